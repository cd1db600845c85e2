package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the mod loader's mod annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String name();

    String version();

    String acceptedMinecraftVersions();

    /** Marks a method the loader calls with its lifecycle events. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }

    /** Marks a class whose static @SubscribeEvent methods the loader registers. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        String modid();
    }
}
