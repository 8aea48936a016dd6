// Stand-in for Fabric Loader's FabricLoader: the mods found on the class path and the game's directories.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Collection;
import java.util.Optional;
import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() { return FabricLoaderImpl.INSTANCE; }

    /** True when the system property fabric.development is "true", as with the real loader. */
    boolean isDevelopmentEnvironment();

    boolean isModLoaded(String id);

    Optional<ModContainer> getModContainer(String id);

    Collection<ModContainer> getAllMods();

    Path getGameDir();

    /** gameDir/config, created if missing. */
    Path getConfigDir();
}
