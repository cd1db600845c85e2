/*
 * Switches the game window between a borderless, monitor-sized window and its normal state, and
 * re-checks this at the end of every client tick. The trigger is the fullscreen request (wantFull)
 * combined with ModConfig.enabled. refresh holds all the logic: it records windowed geometry while
 * windowed, periodically confirms the border is still gone, and calls WindowsPlatform to strip or
 * restore the frame. It then pushes the resulting client size into the game through syncSize. The
 * static active flag and the last-seen geometry are shared by init, the tick handler and
 * ModConfig's change hook, all of which call refresh.
 */
package com.valletro;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.opengl.Display;

@Mod(modid = BorderlessMod.MODID, name = BorderlessMod.NAME, version = BorderlessMod.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class BorderlessMod {
    public static final String MODID = "borderlesswindowed";
    public static final String NAME = "Borderless Windowed";
    public static final String VERSION = "3.0";

    /**
     * Set once borderless has been applied; cleared when leaving borderless or when a reappearing
     * border is detected, so the next refresh re-applies the style.
     */
    private static boolean active = false;
    /**
     * Counts refresh calls while borderless is both wanted and active, and is zeroed in every
     * other case.
     */
    private static int borderCheckTimer = 0;

    // Last seen window geometry, so windowed bounds are only re-tracked when something changed
    private static int lastWindowWidth = 0;
    private static int lastWindowHeight = 0;
    /**
     * Starting x and y at MIN_VALUE means the first windowed refresh sees a change and records
     * bounds, even for a window placed at the origin.
     */
    private static int lastWindowX = Integer.MIN_VALUE;
    private static int lastWindowY = Integer.MIN_VALUE;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Registering the instance is what delivers onTick and onGuiOpen.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Applies the configured state once at startup, before any tick arrives.
        refresh();
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        // On each tick's END phase the game's field_82881_y flag is forced back to
        // ModConfig.autoPause, so the config overrides any change made elsewhere; then the window
        // state is re-evaluated.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc != null && mc.field_71474_y != null && mc.field_71474_y.field_82881_y != ModConfig.autoPause) {
                mc.field_71474_y.field_82881_y = ModConfig.autoPause;
            }
            refresh();
        }
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // Continue reopens the wrapped menu from the explanation; that one is left unwrapped.
        if (event.getGui() instanceof GuiIngameMenu && !(Minecraft.func_71410_x().field_71462_r instanceof GuiPauseExplanation)) {
            if (ModConfig.showPauseExplanation) {
                // The original menu is handed over so the explanation can draw it underneath and
                // reopen it on Continue.
                event.setGui(new GuiPauseExplanation((GuiIngameMenu) event.getGui()));
            }
        }
    }

    /**
     * When the desired state already matches active, a call only tracks geometry and checks the
     * border. It returns early until the client and its field_71474_y exist.
     */
    public static void refresh() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71474_y == null) return;

        boolean wantFull = mc.func_71372_G() || mc.field_71474_y.field_74353_u;
        // Borderless needs both a fullscreen request and the config switch; with enabled false, a
        // fullscreen request is left to the game's own fullscreen.
        boolean wantBorderless = wantFull && ModConfig.enabled;

        // Only update tracked window bounds when not in borderless mode
        // and only when something has actually changed (cheap comparison).
        if (!active && !wantFull) {
            int curW = Display.getWidth();
            int curH = Display.getHeight();
            int curX = Display.getX();
            int curY = Display.getY();

            // Display.wasResized also triggers tracking, so a resize reported by LWJGL is recorded
            // even when the numbers match.
            if (curW != lastWindowWidth || curH != lastWindowHeight
                    || curX != lastWindowX || curY != lastWindowY
                    || Display.wasResized()) {

                lastWindowWidth = curW;
                lastWindowHeight = curH;
                lastWindowX = curX;
                lastWindowY = curY;

                WindowsPlatform.trackWindowedBounds();
            }
        }

        // Throttle border check (every 10 calls) when in borderless mode
        if (wantBorderless && active) {
            // Since refresh runs once per tick, the native style is read on every tenth tick. If a
            // frame came back, active is cleared and the branch below re-applies borderless within
            // this same call.
            borderCheckTimer++;
            if (borderCheckTimer >= 10) {
                borderCheckTimer = 0;
                if (WindowsPlatform.hasBorder()) {
                    active = false;
                }
            }
        } else {
            borderCheckTimer = 0;
        }

        if (wantBorderless) {
            if (!active) {
                // Exclusive fullscreen is switched off first because the borderless window
                // replaces it; failures are ignored.
                if (Display.isFullscreen()) {
                    try { Display.setFullscreen(false); } catch (Exception e) {}
                }

                int[] dims = WindowsPlatform.enableBorderless();
                // active is set even when dims is null (for example off Windows), so this branch
                // isn't retried every tick; the desktop mode size is used instead.
                active = true;

                if (dims != null && dims.length == 2) {
                    syncSize(mc, dims[0], dims[1]);
                } else {
                    syncSize(mc, Display.getDesktopDisplayMode().getWidth(), Display.getDesktopDisplayMode().getHeight());
                }
            } else {
                // While borderless is active, a switch to exclusive fullscreen made elsewhere is
                // undone on the next refresh.
                if (Display.isFullscreen()) {
                    try { Display.setFullscreen(false); } catch (Exception e) {}
                }
            }
        } else if (active) {
            active = false;

            int[] restoredDims = WindowsPlatform.disableBorderless();

            // If fullscreen is still wanted, borderless was turned off in config, so exclusive
            // fullscreen is restored; otherwise the game is resized to the restored client size,
            // or a fixed fallback.
            if (!wantFull) {
                if (restoredDims != null && restoredDims.length == 2) {
                    syncSize(mc, restoredDims[0], restoredDims[1]);
                } else {
                    syncSize(mc, 854, 480);
                }
            } else {
                try { Display.setFullscreen(true); } catch (Exception e) {}
            }
        }
    }

    /**
     * Calls the game's private two-int method by reflection, trying the name resize first and then
     * func_71370_a. Any failure, including both names missing, is swallowed and the game keeps its
     * old size.
     */
    private static void syncSize(Minecraft mc, int w, int h) {
        try {
            Method m;
            try {
                m = mc.getClass().getDeclaredMethod("resize", int.class, int.class);
            } catch (NoSuchMethodException e) {
                m = mc.getClass().getDeclaredMethod("func_71370_a", int.class, int.class);
            }
            m.setAccessible(true);
            m.invoke(mc, w, h);
        } catch (Exception e) {}
    }
}
