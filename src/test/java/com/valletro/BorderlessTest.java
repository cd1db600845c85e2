/*
 * Checks that, with borderless on, F11 puts the game in fullscreen without a fullscreen display at
 * the desktop size, and that turning the option off hands real fullscreen back to the game. The
 * first test drives the launcher inside this JVM through its static methods; the others run it as
 * a child process in a temporary game directory and compare the status lines it printed.
 */
package com.valletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Arrays;

import launcher.Launcher;
import net.minecraft.client.Minecraft;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.opengl.Display;

public class BorderlessTest {
    /**
     * Status prefix for the windowed state: game, option and display all not fullscreen, at the
     * game's starting 854x480.
     */
    private static final String WINDOW = "fullscreen=false option=false display-fullscreen=false display=854x480";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void fullscreenBecomesBorderlessAtTheDesktopSize() throws Exception {
        // The in-process launcher reads config from the working directory, so the old file is
        // removed and the config fields keep their defaults.
        new File("config/borderless.cfg").delete();
        Launcher.load();
        Launcher.command("f11");
        assertFalse(Display.isFullscreen());
        assertEquals(1600, Minecraft.func_71410_x().width);
        assertEquals(900, Minecraft.func_71410_x().height);

        Display.setFullscreen(true);
        // tick 0 still runs one tick, because each command runs one tick plus N; that single tick
        // must drop the forced fullscreen again.
        Launcher.command("tick 0");
        assertFalse(Display.isFullscreen());
    }

    @Test
    public void secondF11ReturnsToTheWindow() throws Exception {
        // Both statuses match: the second F11 restores the window, and 21 more ticks do not bring
        // borderless back.
        assertEquals(Arrays.asList(WINDOW + " pause-on-focus-loss=true screen=none", WINDOW + " pause-on-focus-loss=true screen=none"),
                Game.statuses(Game.play(dir.getRoot(), "f11", "f11", "status", "tick 20", "status")));
    }

    @Test
    public void borderlessOffWhileFullscreenGivesRealFullscreenAndOnBringsItBack() throws Exception {
        // Turning borderless off gives real fullscreen at the size it had; turning it on again
        // drops the display's fullscreen while the game still counts as fullscreen.
        assertEquals(Arrays.asList(
                "fullscreen=true option=true display-fullscreen=true display=1600x900 pause-on-focus-loss=true screen=none",
                "fullscreen=true option=true display-fullscreen=false display=1600x900 pause-on-focus-loss=true screen=none"),
                Game.statuses(Game.play(dir.getRoot(), "f11", "config Enable Borderless false", "tick 20", "status",
                        "config Enable Borderless true", "status")));
    }

    @Test
    public void borderlessOffLeavesTheGamesFullscreenAlone() throws Exception {
        // With borderless off before F11, the display keeps the game's own 854x480 rather than the
        // desktop size.
        assertEquals(Arrays.asList("fullscreen=true option=true display-fullscreen=true display=854x480 pause-on-focus-loss=true screen=none"),
                Game.statuses(Game.play(dir.getRoot(), "config Enable Borderless false", "f11", "tick 20", "status")));
    }
}
