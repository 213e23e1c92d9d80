// Stand-in for Minecraft 1.16.5's TextFieldWidget (the host, not rebuilt here): text goes in at its end, and
// nothing renders, so its colour goes nowhere.
package net.minecraft.client.gui.widget;

import java.util.function.Consumer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private Consumer<String> responder;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent message) {
        super(x, y, width, height, message);
    }

    public void func_146203_f(int length) {
        maxLength = length;
    }

    public void func_146180_a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) {
            responder.accept(this.text);
        }
    }

    public String func_146179_b() {
        return text;
    }

    public void func_212954_a(Consumer<String> responder) {
        this.responder = responder;
    }

    public void func_146193_g(int color) {
    }

    public void func_212952_l(int x) {
        field_230690_l_ = x;
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        focused = super.func_231044_a_(mouseX, mouseY, button);
        return focused;
    }

    @Override
    public boolean func_231042_a_(char codePoint, int modifiers) {
        // Unlike Minecraft's field, typed characters pass no allowed-character check or validator
        // here.
        if (!focused || text.length() >= maxLength) {
            return false;
        }
        func_146180_a(text + codePoint);
        return true;
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled; Minecraft's field also handles delete, arrows, home, end and
        // clipboard shortcuts.
        if (!focused || keyCode != 259 || text.isEmpty()) {
            return false;
        }
        func_146180_a(text.substring(0, text.length() - 1));
        return true;
    }
}
