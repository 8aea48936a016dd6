// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.*;
import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * Fabric Loader's interface also has getEntrypoints and getEnvironmentType.
 */
public interface FabricLoader {
    static FabricLoader getInstance() { return FabricLoaderImpl.INSTANCE; }
    boolean isDevelopmentEnvironment();
    boolean isModLoaded(String id);
    Optional<ModContainer> getModContainer(String id);
    Collection<ModContainer> getAllMods();
    Path getGameDir();
    Path getConfigDir();
}
