package net.minecraft.client.gui;

/** Stand-in for the game's font renderer: Gui writes text to standard output. */
public class FontRenderer {
}
