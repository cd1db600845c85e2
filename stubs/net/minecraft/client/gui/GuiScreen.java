package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's screen. */
public class GuiScreen extends Gui {
    protected Minecraft field_146297_k;
    protected int field_146294_l;
    protected int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.fontRenderer;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) button.draw();
    }

    /**
     * Prints one flat rectangle where the game draws a gradient over a world, or a dirt texture
     * without one.
     */
    public void func_146276_q_() {
        func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
    }

    /** A click goes to the button under it. */
    public void click(int x, int y) throws IOException {
        for (GuiButton button : field_146292_n) {
            if (button.mousePressed(x, y)) {
                func_146284_a(button);
                return;
            }
        }
    }
}
