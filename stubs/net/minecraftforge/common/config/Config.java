package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the mod loader's config annotation: ConfigManager binds the class's static fields. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    String name();

    Type type();

    enum Type {
        INSTANCE
    }

    /** The key of a field in the config file. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Name {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @interface Comment {
        String value();
    }
}
