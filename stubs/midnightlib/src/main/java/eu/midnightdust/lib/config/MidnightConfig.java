// Stand-in for MidnightLib's MidnightConfig: loads/saves @Entry static fields from <configDir>/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Marks a public static config field (boolean, int, double or String). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {}

    protected MidnightConfig() {}

    /** Reads {@code <configDir>/<modid>.json} into the @Entry fields, or writes the defaults if missing. */
    public static void init(String modid, Class<?> config) {
        List<Field> fields = entries(config);
        Path file = configDir().resolve(modid + ".json");
        try {
            if (Files.exists(file)) {
                read(file, fields);
            } else {
                write(file, fields);
            }
        } catch (IOException | RuntimeException e) {
            System.err.println("[midnightlib] config " + file + ": " + e);
        }
    }

    private static List<Field> entries(Class<?> config) {
        List<Field> out = new ArrayList<>();
        for (Field f : config.getDeclaredFields()) {
            if (f.isAnnotationPresent(Entry.class) && Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static void read(Path file, List<Field> fields) throws IOException {
        JsonElement root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
        if (!root.isJsonObject()) {
            System.err.println("[midnightlib] " + file + " is not a JSON object, ignored");
            return;
        }
        JsonObject obj = root.getAsJsonObject();
        for (Field f : fields) {
            JsonElement v = obj.get(f.getName());
            if (v == null) continue;
            Object value = convert(f.getType(), v);
            if (value == null) {
                System.err.println("[midnightlib] " + file + ": wrong type for " + f.getName() + ": " + v);
                continue;
            }
            try {
                f.set(null, value);
            } catch (IllegalAccessException e) {
                System.err.println("[midnightlib] cannot set " + f.getName() + ": " + e);
            }
        }
    }

    private static Object convert(Class<?> type, JsonElement v) {
        if (!v.isJsonPrimitive()) return null;
        JsonPrimitive p = v.getAsJsonPrimitive();
        if (type == boolean.class || type == Boolean.class) return p.isBoolean() ? p.getAsBoolean() : null;
        if (type == String.class) return p.isString() ? p.getAsString() : null;
        if (!p.isNumber()) return null;
        double d = p.getAsDouble();
        if (type == double.class || type == Double.class) return d;
        if ((type == int.class || type == Integer.class) && d == Math.rint(d)
                && d >= Integer.MIN_VALUE && d <= Integer.MAX_VALUE) return (int) d;
        return null;
    }

    private static void write(Path file, List<Field> fields) throws IOException {
        JsonObject obj = new JsonObject();
        for (Field f : fields) {
            try {
                obj.add(f.getName(), GSON.toJsonTree(f.get(null)));
            } catch (IllegalAccessException e) {
                System.err.println("[midnightlib] cannot read " + f.getName() + ": " + e);
            }
        }
        Path parent = file.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
        Files.writeString(file, GSON.toJson(obj) + "\n", StandardCharsets.UTF_8);
    }

    /** Asks whichever loader is present (by reflection), else falls back to ./config. */
    static Path configDir() {
        try {
            Class<?> fabric = Class.forName("net.fabricmc.loader.api.FabricLoader");
            Object loader = fabric.getMethod("getInstance").invoke(null);
            return (Path) fabric.getMethod("getConfigDir").invoke(loader);
        } catch (ClassNotFoundException ignored) {
            // not on Fabric
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.err.println("[midnightlib] FabricLoader config dir unavailable: " + e);
        }
        try {
            Class<?> paths = Class.forName("net.neoforged.fml.loading.FMLPaths");
            Object configDir = paths.getField("CONFIGDIR").get(null);
            return (Path) paths.getMethod("get").invoke(configDir);
        } catch (ClassNotFoundException ignored) {
            // not on NeoForge
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.err.println("[midnightlib] FMLPaths config dir unavailable: " + e);
        }
        return Path.of("config");
    }
}
