/*
 * Checks that the mod keeps the game's pause-on-focus-loss option equal to its Auto Pause setting,
 * and that opening the pause menu with it on shows an explanation screen until its box is ticked
 * and Continue pressed. Tests that touch ModConfig, Minecraft or the event bus directly use the
 * launcher loaded into this JVM once.
 */
package com.valletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import launcher.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.opengl.Display;

public class PauseTest {
    /**
     * Inside the checkbox, which the explanation puts at 367,260 with height 11.
     */
    private static final String CHECKBOX = "click 370 262";
    /**
     * Inside the Continue button at 327,285, 200 by 20.
     */
    private static final String CONTINUE = "click 330 290";

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void loadInThisProcess() throws Exception {
        // The in-process launcher uses the working directory, not the temporary folder, so an old
        // config file is removed first.
        new File("config/borderless.cfg").delete();
        Launcher.load();
    }

    @Test
    public void altTabPausesOnlyWhileAutoPauseIsOn() throws Exception {
        // The launcher ignores alttab while the option is off, so only the last alttab opens a
        // screen.
        List<String> statuses = Game.statuses(Game.play(dir.getRoot(), "config Auto Pause on Alt-Tab false", "status", "alttab",
                "status", "config Auto Pause on Alt-Tab true", "alttab", "status"));
        assertEquals(Arrays.asList("pause-on-focus-loss=false screen=none", "pause-on-focus-loss=false screen=none",
                "pause-on-focus-loss=true screen=GuiPauseExplanation"), tails(statuses));
    }

    @Test
    public void aChangeMadeElsewhereToPauseOnFocusLossIsUndoneOnTheNextTick() throws Exception {
        // Set the game's option against the mod's setting; the one tick that follows must copy the
        // setting back.
        Minecraft.func_71410_x().field_71474_y.field_82881_y = !ModConfig.autoPause;
        Launcher.command("tick 0");
        assertEquals(ModConfig.autoPause, Minecraft.func_71410_x().field_71474_y.field_82881_y);
    }

    @Test
    public void explanationIsDrawnOverThePauseMenuAndOnlyItsButtonsAct() throws Exception {
        List<String> out = Game.play(dir.getRoot(), "esc", "draw", "click 0 0", CHECKBOX, "status", "draw");
        // Index 0 is the launcher's Loaded banner; the next eight lines are the one draw, pause
        // menu first and the explanation panel over it.
        assertEquals(Arrays.asList("rect 0,0 to 854,480 colour C0101010",
                "text centred at 427,40 colour FFFFFF: Game menu",
                "rect 267,180 to 587,320 colour F0000000",
                "text centred at 427,200 colour FFFFFF: Borderless Windowed: Auto-pause is ENABLED.",
                "text centred at 427,220 colour AAAAAA: When you alt-tab, the game will pause by default.",
                "text centred at 427,240 colour AAAAAA: You can disable this anytime in Mod Options.",
                "checkbox 367,260 [ ] Don't show this again",
                "button 327,285 200x20: Continue"), out.subList(1, 9));
        // click 0 0 hit no button and the checkbox click only ticked the box, so the explanation
        // is still open.
        assertEquals(Collections.singletonList("pause-on-focus-loss=true screen=GuiPauseExplanation"), tails(Game.statuses(out)));
        // The last draw prints the checkbox and then the button, so the line before last shows the
        // box ticked.
        assertEquals("checkbox 367,260 [x] Don't show this again", out.get(out.size() - 2));
    }

    @Test
    public void continueReturnsToThePauseMenuAndTheExplanationStaysOn() throws Exception {
        // Continue swaps in the plain pause menu; Esc closes it, and the next Esc brings the
        // explanation back because the box was not ticked.
        assertEquals(Arrays.asList("pause-on-focus-loss=true screen=GuiIngameMenu", "pause-on-focus-loss=true screen=GuiPauseExplanation"),
                tails(Game.statuses(Game.play(dir.getRoot(), "esc", CONTINUE, "status", "esc", "esc", "status"))));
    }

    @Test
    public void continueWithTheBoxTickedTurnsTheExplanationOffForGood() throws Exception {
        assertEquals(Arrays.asList("pause-on-focus-loss=true screen=GuiIngameMenu", "pause-on-focus-loss=true screen=GuiIngameMenu"),
                tails(Game.statuses(Game.play(dir.getRoot(), "esc", CHECKBOX, CONTINUE, "status", "esc", "esc", "status"))));
        // The choice is written to the temporary game directory, and the next run started there
        // reads it at load.
        assertTrue(Files.readAllLines(new File(dir.getRoot(), "config/borderless.cfg").toPath()).contains("Show Pause Explanation=false"));
        assertEquals(Collections.singletonList("pause-on-focus-loss=true screen=GuiIngameMenu"),
                tails(Game.statuses(Game.play(dir.getRoot(), "esc", "status"))));
    }

    @Test
    public void configChangesForThisModApplyAtOnceAndOthersChangeNothing() throws Exception {
        Launcher.command("f11");
        ConfigManager.edit(BorderlessMod.MODID, "Enable Borderless", "false");
        // The edit alone only queues the value; posting the changed event for this mod's id
        // applies it and writes the file.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(BorderlessMod.MODID));
        assertFalse(ModConfig.enabled);
        assertTrue(Display.isFullscreen());
        assertTrue(Files.readAllLines(new File("config/borderless.cfg").toPath()).contains("Enable Borderless=false"));

        ConfigManager.edit(BorderlessMod.MODID, "Enable Borderless", "true");
        // An event for another mod id leaves the queued edit unapplied, so both the field and the
        // file stay false.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertFalse(ModConfig.enabled);
        assertTrue(Display.isFullscreen());
        assertTrue(Files.readAllLines(new File("config/borderless.cfg").toPath()).contains("Enable Borderless=false"));
    }

    /** The pause and screen parts of status lines. */
    private static List<String> tails(List<String> statuses) {
        // Rewrites the list in place and returns that same list; every status line contains
        // pause-on.
        statuses.replaceAll(line -> line.substring(line.indexOf("pause-on")));
        return statuses;
    }
}
