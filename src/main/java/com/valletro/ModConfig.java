/*
 * Holds the mod's three user settings as static fields that Forge's config system loads and saves.
 * It also reacts to edits made in the config screen: after a change for this mod it syncs the
 * fields and calls BorderlessMod.refresh, so the window follows at once rather than on the next
 * tick.
 */
package com.valletro;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = BorderlessMod.MODID, name = "borderless", type = Config.Type.INSTANCE)
@Mod.EventBusSubscriber(modid = BorderlessMod.MODID)
public class ModConfig {

    @Config.Name("Enable Borderless")
    @Config.Comment("Toggle between borderless windowed and default fullscreen.")
    public static boolean enabled = true;

    @Config.Name("Auto Pause on Alt-Tab")
    @Config.Comment("If true, the game will pause when you alt-tab.")
    public static boolean autoPause = true;

    @Config.Name("Show Pause Explanation")
    @Config.Comment("Whether to show the one-time explanation about pausing when alt-tabbing.")
    public static boolean showPauseExplanation = true;

    @SubscribeEvent
    public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Change events for other mods are ignored.
        if (event.getModID().equals(BorderlessMod.MODID)) {
            ConfigManager.sync(BorderlessMod.MODID, Config.Type.INSTANCE);
            // Apply the change immediately when the user modifies it
            BorderlessMod.refresh();
        }
    }
}
