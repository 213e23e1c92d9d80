// Stand-in for Minecraft 1.16.5's Screen, with FocusableGui and IGuiEventListener's defaults in one (the host,
// not rebuilt here): nothing renders.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

import org.lwjgl.glfw.GLFW;

public class Screen extends AbstractGui implements IGuiEventListener {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected FontRenderer field_230712_o_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
    private IGuiEventListener focused;
    private boolean dragging;

    protected Screen(ITextComponent title) {
        field_230704_d_ = title;
    }

    /**
     * Unlike Minecraft's Screen, which also clears the focused child here, this stub keeps the old
     * focus across a re-init.
     */
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        field_230705_e_.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    protected <T extends Widget> T func_230480_a_(T button) {
        field_230710_m_.add(button);
        field_230705_e_.add(button);
        return button;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    public boolean func_231177_au__() {
        return true;
    }

    public List<? extends IGuiEventListener> func_231039_at__() {
        return field_230705_e_;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        field_230710_m_.forEach(button -> button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks));
    }

    public void func_230446_a_(MatrixStack matrixStack) {
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        for (IGuiEventListener child : func_231039_at__()) {
            if (child.func_231044_a_(mouseX, mouseY, button)) {
                focused = child;
                dragging = button == 0;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Minecraft forwards a drag only for button 0; this stub forwards drags from any button.
        return dragging && focused != null && focused.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        dragging = false;
        IGuiEventListener child = childAt(mouseX, mouseY);
        return child != null && child.func_231048_c_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double amount) {
        IGuiEventListener child = childAt(mouseX, mouseY);
        return child != null && child.func_231043_a_(mouseX, mouseY, amount);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Escape closes the screen here even when func_231177_au__ returns false, and Tab does not
        // move focus. Minecraft's Screen checks that method first and cycles focus on Tab.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            func_231175_as__();
            return true;
        }
        return focused != null && focused.func_231046_a_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean func_231042_a_(char codePoint, int modifiers) {
        return focused != null && focused.func_231042_a_(codePoint, modifiers);
    }

    private IGuiEventListener childAt(double mouseX, double mouseY) {
        for (IGuiEventListener child : func_231039_at__()) {
            if (child.func_231047_b_(mouseX, mouseY)) {
                return child;
            }
        }
        return null;
    }
}
