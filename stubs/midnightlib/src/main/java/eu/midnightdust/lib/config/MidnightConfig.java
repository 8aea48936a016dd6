// Stand-in for MidnightLib's MidnightConfig: loads/saves @Entry static fields from <configDir>/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.*;
import java.lang.annotation.*;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Marks a static config field: boolean, int, double or String. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {}

    protected MidnightConfig() {}

    /**
     * Only static fields with a bare Entry are read or written; MidnightLib's Entry also carries
     * settings such as min and max, which this stub neither has nor checks.
     */
    public static void init(String modid, Class<?> config) {
        var fields = new ArrayList<Field>();
        for (Field f : config.getDeclaredFields()) {
            if (f.isAnnotationPresent(Entry.class) && Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        Path file = configDir().resolve(modid + ".json");
        try {
            if (Files.exists(file)) read(file, fields);
            else {
                JsonObject obj = new JsonObject();
                for (Field f : fields) obj.add(f.getName(), GSON.toJsonTree(f.get(null)));
                Files.createDirectories(file.toAbsolutePath().getParent());
                Files.writeString(file, GSON.toJson(obj) + "\n");
            }
        } catch (Exception e) {
            System.err.println("[midnightlib] config " + file + ": " + e);
        }
    }

    private static void read(Path file, List<Field> fields) throws Exception {
        JsonElement root = JsonParser.parseString(Files.readString(file));
        if (!root.isJsonObject()) {
            System.err.println("[midnightlib] " + file + " is not a JSON object, ignored");
            return;
        }
        for (Field f : fields) {
            JsonElement v = root.getAsJsonObject().get(f.getName());
            if (v == null) continue;
            Object value = convert(f.getType(), v);
            if (value == null) System.err.println("[midnightlib] " + file + ": wrong type for " + f.getName() + ": " + v);
            else try {
                f.set(null, value);
            } catch (IllegalAccessException e) {
                System.err.println("[midnightlib] cannot set " + f.getName() + ": " + e);
            }
        }
    }

    private static Object convert(Class<?> type, JsonElement v) {
        if (!(v instanceof JsonPrimitive p)) return null;
        if (type == boolean.class || type == Boolean.class) return p.isBoolean() ? p.getAsBoolean() : null;
        if (type == String.class) return p.isString() ? p.getAsString() : null;
        if (!p.isNumber()) return null;
        double d = p.getAsDouble();
        if (type == double.class || type == Double.class) return d;
        return (type == int.class || type == Integer.class) && d == (int) d ? (Object) (int) d : null;
    }

    static Path configDir() {
        for (String name : List.of("net.fabricmc.loader.api.FabricLoader", "net.neoforged.fml.loading.FMLPaths")) {
            try {
                Class<?> c = Class.forName(name);
                return (Path) (name.endsWith("FMLPaths") ? c.getMethod("get").invoke(c.getField("CONFIGDIR").get(null))
                        : c.getMethod("getConfigDir").invoke(c.getMethod("getInstance").invoke(null)));
            } catch (ClassNotFoundException ignored) {
            } catch (Exception e) {
                System.err.println("[midnightlib] " + name.substring(name.lastIndexOf('.') + 1) + " config dir unavailable: " + e);
            }
        }
        return Path.of("config");
    }
}
