package net.minecraftforge.fml.common.event;

/** Stand-in for the mod loader's first lifecycle event. */
public class FMLPreInitializationEvent {
}
