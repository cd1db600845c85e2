package net.minecraftforge.fml.client.config;

import net.minecraft.client.gui.GuiButton;

/** Stand-in for the mod loader's checkbox: an 11-pixel box and its text, 6 pixels a character. */
public class GuiCheckBox extends GuiButton {
    private boolean checked;

    public GuiCheckBox(int id, int x, int y, String text, boolean checked) {
        super(id, x, y, 13 + 6 * text.length(), 11, text);
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean mousePressed(int mouseX, int mouseY) {
        if (!super.mousePressed(mouseX, mouseY)) return false;
        checked = !checked;
        return true;
    }

    @Override
    public void draw() {
        System.out.printf("checkbox %d,%d [%s] %s%n", x, y, checked ? "x" : " ", text);
    }
}
