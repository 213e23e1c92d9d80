// Stand-in for Minecraft 1.16.5's AbstractSlider (the host, not rebuilt here).
package net.minecraft.client.gui.widget;

import net.minecraft.util.text.ITextComponent;

/**
 * Unlike Minecraft's slider, this stub takes no arrow-key input, so only clicks and drags move the
 * value.
 */
public abstract class AbstractSlider extends Widget {
    protected double field_230683_b_;

    public AbstractSlider(int x, int y, int width, int height, ITextComponent message, double value) {
        super(x, y, width, height, message);
        field_230683_b_ = value;
    }

    protected abstract void func_230979_b_();

    protected abstract void func_230972_a_();

    @Override
    public void func_230982_a_(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }

    @Override
    protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {
        setValueFromMouse(mouseX);
    }

    private void setValueFromMouse(double mouseX) {
        double old = field_230683_b_;
        field_230683_b_ = Math.max(0.0D, Math.min(1.0D,
                (mouseX - (field_230690_l_ + 4)) / (field_230688_j_ - 8)));
        if (old != field_230683_b_) {
            func_230972_a_();
        }
        func_230979_b_();
    }
}
