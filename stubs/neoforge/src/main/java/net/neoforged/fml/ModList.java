// Stand-in for FML's ModList, filled by the StandInLauncher.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.fml.jarcontents.JarContents;
import net.neoforged.neoforgespi.language.*;
import net.neoforged.neoforgespi.locating.IModFile;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new HashMap<>();

    public static ModList get() { return INSTANCE; }

    // stand-in only: the launcher adds the mods it found; the first of an id wins
    public void add(ModContainer mod) { mods.putIfAbsent(mod.getModId(), mod); }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

    /** A [[mods]] entry of the toml under root; also the mod file and its contents. */
    public record ModInfo(String modId, String version, String displayName, Path root) implements IModInfo, IModFileInfo, IModFile, JarContents {
        public String getModId() { return modId; }
        // the system property MODID.version overrides the toml's version
        public String getVersion() { return System.getProperty(modId + ".version", version); }
        public String getDisplayName() { return displayName; }
        public IModFileInfo getOwningFile() { return this; }
        public IModFile getFile() { return this; }
        public JarContents getContents() { return this; }
        public List<Path> getContentRoots() { return List.of(root); }
    }
}
