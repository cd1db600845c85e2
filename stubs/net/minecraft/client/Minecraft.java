package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;

/** Stand-in for the game client: the members the mod calls, and the display state the launcher drives. */
public class Minecraft {
    private static Minecraft instance;

    public GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public FontRenderer fontRenderer = new FontRenderer();
    public int width = 854;
    public int height = 480;
    private boolean fullscreen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public boolean func_71372_G() {
        return fullscreen;
    }

    /** Posts a GuiOpenEvent while the old screen is current, then shows the event's screen. */
    public void func_147108_a(GuiScreen screen) {
        GuiOpenEvent event = new GuiOpenEvent(screen);
        MinecraftForge.EVENT_BUS.post(event);
        field_71462_r = event.getGui();
        if (field_71462_r != null) field_71462_r.func_146280_a(this, width, height);
    }

    private void resize(int w, int h) {
        width = w;
        height = h;
        if (field_71462_r != null) field_71462_r.func_146280_a(this, w, h);
    }

    /** The F11 key. */
    public void toggleFullscreen() throws LWJGLException {
        fullscreen = !fullscreen;
        field_71474_y.field_74353_u = fullscreen;
        Display.setFullscreen(fullscreen);
    }
}
