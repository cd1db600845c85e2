package net.minecraft.client.settings;

/** Stand-in for the game's options. */
public class GameSettings {
    /** Pause when the window loses focus. */
    public boolean field_82881_y = true;
    /** The fullscreen option. */
    public boolean field_74353_u;
}
