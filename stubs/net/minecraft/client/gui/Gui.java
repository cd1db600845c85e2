package net.minecraft.client.gui;

/** Stand-in for the game's drawing: each rectangle and text is a line on standard output. */
public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int colour) {
        System.out.printf("rect %d,%d to %d,%d colour %08X%n", left, top, right, bottom, colour);
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int colour) {
        System.out.printf("text centred at %d,%d colour %06X: %s%n", x, y, colour, text);
    }
}
