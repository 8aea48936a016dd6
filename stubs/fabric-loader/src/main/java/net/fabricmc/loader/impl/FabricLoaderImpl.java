// Stand-in for Fabric Loader's FabricLoaderImpl: the mods are the fabric.mod.json files on the class path.
package net.fabricmc.loader.impl;

import com.google.gson.Gson;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.loader.api.*;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private Path gameDir = Path.of(System.getProperty("fabric.gameDir", "."));
    private Map<String, Mod> mods;

    public static final class Mod implements ModContainer, ModMetadata, Version {
        String id, name, version = "0.0.0";
        public Map<String, List<Object>> entrypoints = Map.of();
        transient Path root;

        public ModMetadata getMetadata() { return this; }
        public List<Path> getRootPaths() { return List.of(root); }
        public String getId() { return id; }
        public String getName() { return name != null ? name : id; }
        public Version getVersion() { return this; }
        public String getFriendlyString() { return version; }
        public String toString() { return id + " " + version; }
    }

    public synchronized void setGameDir(Path dir) { gameDir = dir; }
    public synchronized Path getGameDir() { return gameDir.toAbsolutePath().normalize(); }

    public Path getConfigDir() { return mkdirs(getGameDir().resolve("config")); }
    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
    public boolean isModLoaded(String id) { return mods().containsKey(id); }
    public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods().get(id)); }
    public Collection<ModContainer> getAllMods() { return Collections.unmodifiableCollection(mods().values()); }

    public static Path mkdirs(Path dir) {
        try { return Files.createDirectories(dir); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    // in class-path order; the first of an id wins
    public synchronized Map<String, Mod> mods() {
        if (mods != null) return mods;
        Map<String, Mod> found = new LinkedHashMap<>();
        try {
            // Only class-path fabric.mod.json files count; Fabric Loader also scans the mods
            // folder and reports builtin mods such as minecraft and java.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("fabric.mod.json"))) {
                // in a jar: the root of its zip file system
                Path root = url.getProtocol().equals("jar") ? FileSystems.newFileSystem(Path.of(new URI(url.getPath()
                        .replaceFirst("!/.*", "")))).getPath("/") : Path.of(url.toURI()).getParent();
                // Keys such as depends are ignored, so dependencies go unchecked, unlike in Fabric
                // Loader.
                Mod mod = new Gson().fromJson(Files.readString(root.resolve("fabric.mod.json")), Mod.class);
                mod.root = root;
                found.putIfAbsent(mod.id, mod);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the fabric.mod.json files", e);
        }
        return mods = found;
    }
}
