// Stand-in for Minecraft 1.16.5's DialogTexts (the host, not rebuilt here).
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DialogTexts {
    public static final ITextComponent field_240633_d_ = new TranslationTextComponent("gui.cancel");
    public static final ITextComponent field_240632_c_ = new TranslationTextComponent("gui.done");
}
