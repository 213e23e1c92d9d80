// Stand-in for Minecraft 1.16.5's StringTextComponent (the host, not rebuilt here).
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    public static final StringTextComponent field_240750_d_ = new StringTextComponent("");
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
