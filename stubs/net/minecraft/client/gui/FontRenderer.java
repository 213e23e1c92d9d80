// Stand-in for Minecraft 1.16.5's FontRenderer (the host, not rebuilt here): nothing renders, so it draws nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    public int func_243248_b(MatrixStack matrixStack, ITextComponent text, float x, float y, int color) {
        return (int) x;
    }
}
