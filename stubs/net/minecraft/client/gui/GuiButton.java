package net.minecraft.client.gui;

/** Stand-in for the game's button. */
public class GuiButton extends Gui {
    public int field_146127_k;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected final String text;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    /**
     * Unlike the game's button, there is no enabled or visible check.
     */
    public boolean mousePressed(int mouseX, int mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void draw() {
        System.out.printf("button %d,%d %dx%d: %s%n", x, y, width, height, text);
    }
}
