// Stand-in for Minecraft 1.16.5's ITextComponent (the host, not rebuilt here).
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
