package net.minecraftforge.fml.common.event;

/** Stand-in for the mod loader's second lifecycle event. */
public class FMLInitializationEvent {
}
