// Stand-in for FML's ModList: the loaded mods by id, filled by the StandInLauncher.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.neoforged.fml.jarcontents.JarContents;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.language.IModInfo;
import net.neoforged.neoforgespi.locating.IModFile;

public final class ModList {
    private static volatile ModList instance = new ModList(List.of());
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public ModList(Collection<ModContainer> containers) {
        for (ModContainer container : containers) mods.putIfAbsent(container.getModId(), container);
    }

    public static ModList get() { return instance; }

    /** Stand-in only: the launcher installs the list of the running game. */
    public static void set(ModList list) { instance = list; }

    public boolean isLoaded(String modId) { return mods.containsKey(modId); }
    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }
    public Collection<ModContainer> getMods() { return mods.values(); }

    /** A [[mods]] entry of a neoforge.mods.toml. The system property "MODID.version" overrides its version at run time. */
    public record ModInfo(String modId, String version, String displayName, ModFile file) implements IModInfo {
        @Override public String getModId() { return modId; }
        @Override public String getVersion() { return System.getProperty(modId + ".version", version); }
        @Override public String getDisplayName() { return displayName; }
        @Override public IModFileInfo getOwningFile() { return file; }
    }

    /** The directory or jar holding a neoforge.mods.toml; its root is a directory or the root of the jar's file system. */
    public record ModFile(Path root) implements IModFileInfo, IModFile, JarContents {
        @Override public IModFile getFile() { return this; }
        @Override public JarContents getContents() { return this; }
        @Override public List<Path> getContentRoots() { return List.of(root); }
    }
}
