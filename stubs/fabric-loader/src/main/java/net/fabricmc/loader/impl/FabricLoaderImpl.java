// Stand-in for Fabric Loader's FabricLoaderImpl: finds the mods by the fabric.mod.json files on the class path,
// answers the loader API from them and creates their entrypoint instances.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");

    /** A mod found by its fabric.mod.json: container, metadata and version in one. */
    public record Mod(String id, String name, String version, List<Path> rootPaths, JsonObject entrypoints)
            implements ModContainer, ModMetadata, Version {
        @Override public ModMetadata getMetadata() { return this; }
        @Override public List<Path> getRootPaths() { return rootPaths; }
        @Override public String getId() { return id; }
        @Override public String getName() { return name; }
        @Override public Version getVersion() { return this; }
        @Override public String getFriendlyString() { return version; }

        /** The class names (or "Class::field" references) listed for an entrypoint key. */
        public List<String> entrypoints(String key) {
            List<String> names = new ArrayList<>();
            JsonElement list = entrypoints == null ? null : entrypoints.get(key);
            for (JsonElement entry : list == null ? new JsonArray() : list.getAsJsonArray()) {
                // a plain class name, or {"adapter": "kotlin", "value": "..."}
                names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
            }
            return names;
        }

        @Override public String toString() { return id + " " + version; }
    }

    private Path gameDir;
    private Map<String, Mod> mods;
    private final Map<String, Object> instances = new HashMap<>();

    private FabricLoaderImpl() {}

    /** Sets the game directory (the launcher does, before any mod runs). */
    public synchronized void setGameDir(Path dir) { gameDir = dir.toAbsolutePath().normalize(); }

    @Override public synchronized Path getGameDir() {
        if (gameDir == null) setGameDir(Path.of(System.getProperty("fabric.gameDir", ".")));
        return gameDir;
    }

    @Override public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
    @Override public boolean isModLoaded(String id) { return mods().containsKey(id); }
    @Override public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods().get(id)); }
    @Override public Collection<ModContainer> getAllMods() { return Collections.unmodifiableCollection(mods().values()); }

    /** The mods in class-path order, found on first use. */
    public synchronized Map<String, Mod> mods() {
        if (mods != null) return mods;
        Map<String, Mod> found = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(classLoader().getResources("fabric.mod.json"))) {
                JsonObject json;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                String id = json.get("id").getAsString();
                String version = json.has("version") ? json.get("version").getAsString() : "0.0.0";
                String name = json.has("name") ? json.get("name").getAsString() : id;
                Mod mod = new Mod(id, name, version, List.of(root(url)), json.getAsJsonObject("entrypoints"));
                if (found.putIfAbsent(id, mod) != null) LOGGER.warn("Mod {} found twice, ignoring {}", id, url);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the fabric.mod.json files", e);
        }
        return mods = Collections.unmodifiableMap(found);
    }

    /** The instance behind an entrypoint: a static field for "Class::field" or a Kotlin object, else a new one. */
    public synchronized <T> T entrypoint(String name, Class<T> type) throws ReflectiveOperationException {
        Object instance = instances.get(name);
        if (instance == null) {
            String[] parts = name.split("::", 2);
            Class<?> cls = Class.forName(parts[0], true, classLoader());
            Field field = parts.length == 2 ? cls.getField(parts[1]) : instanceField(cls);
            instance = field != null ? field.get(null) : cls.getDeclaredConstructor().newInstance();
            instances.put(name, instance);
        }
        return type.cast(instance);
    }

    private static Field instanceField(Class<?> cls) {
        try {
            Field field = cls.getField("INSTANCE");
            return Modifier.isStatic(field.getModifiers()) && field.getType() == cls ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static ClassLoader classLoader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : FabricLoaderImpl.class.getClassLoader();
    }

    /** The directory holding a fabric.mod.json, or the root of its jar opened as a zip file system. */
    private static Path root(URL url) throws Exception {
        URI uri = url.toURI();
        if (!"jar".equals(uri.getScheme())) return Path.of(uri).getParent();
        String spec = uri.toString();
        Path jar = Path.of(URI.create(spec.substring("jar:".length(), spec.indexOf("!/"))));
        return FileSystems.newFileSystem(jar).getPath("/");
    }
}
