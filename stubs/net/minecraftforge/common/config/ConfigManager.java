package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the mod loader's config binding: the static fields of each @Config class live in
 * config/NAME.cfg under the game's directory, one "key=value" line a field, keyed by @Config.Name.
 */
public class ConfigManager {
    private static final Map<String, List<Class<?>>> classes = new HashMap<>();
    /** Values edited through the mod options screen and not yet synced. */
    private static final Map<Field, String> edits = new HashMap<>();

    /** The loader's part: binds a @Config class to its mod and reads its file into the fields, where it exists. */
    public static void load(Class<?> cls) throws IOException {
        Config config = cls.getAnnotation(Config.class);
        classes.computeIfAbsent(config.modid(), modid -> new ArrayList<>()).add(cls);
        File file = file(config);
        if (!file.exists()) return;
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            Field field = line.startsWith("#") || eq < 0 ? null : field(cls, line.substring(0, eq).trim());
            if (field != null) set(field, line.substring(eq + 1).trim());
        }
    }

    /** The mod options screen's part: false when the mod's config has no value of that name. */
    public static boolean edit(String modid, String name, String value) {
        for (Class<?> cls : classes.getOrDefault(modid, new ArrayList<>())) {
            Field field = field(cls, name);
            if (field != null) {
                edits.put(field, value);
                return true;
            }
        }
        return false;
    }

    /** Copies the edited values into the fields, then writes all fields of the mod's config classes to their files. */
    public static void sync(String modid, Config.Type type) {
        for (Class<?> cls : classes.getOrDefault(modid, new ArrayList<>())) {
            StringBuilder text = new StringBuilder();
            for (Field field : fields(cls)) {
                String edited = edits.remove(field);
                if (edited != null) set(field, edited);
                Config.Comment comment = field.getAnnotation(Config.Comment.class);
                if (comment != null) text.append("# ").append(comment.value()).append('\n');
                try {
                    text.append(name(field)).append('=').append(field.get(null)).append('\n');
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            File file = file(cls.getAnnotation(Config.class));
            try {
                Files.createDirectories(file.getParentFile().toPath());
                Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static File file(Config config) {
        return new File("config", config.name() + ".cfg");
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field field : cls.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) fields.add(field);
        }
        return fields;
    }

    private static String name(Field field) {
        Config.Name name = field.getAnnotation(Config.Name.class);
        return name != null ? name.value() : field.getName();
    }

    private static Field field(Class<?> cls, String name) {
        for (Field field : fields(cls)) {
            if (name(field).equals(name)) return field;
        }
        return null;
    }

    private static void set(Field field, String value) {
        try {
            field.set(null, field.getType() == boolean.class ? (Object) Boolean.parseBoolean(value) : value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
