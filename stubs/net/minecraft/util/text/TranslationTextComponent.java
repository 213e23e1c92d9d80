// Stand-in for Minecraft 1.16.5's TranslationTextComponent (the host, not rebuilt here): no language is
// loaded, so it reads as its key, as the game shows a key it has no text for.
package net.minecraft.util.text;

public class TranslationTextComponent implements ITextComponent {
    private final String key;

    public TranslationTextComponent(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return key;
    }
}
