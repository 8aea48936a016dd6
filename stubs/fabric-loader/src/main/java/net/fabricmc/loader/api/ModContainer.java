// Stand-in for Fabric Loader's ModContainer: a found mod, its metadata and where its files are.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.metadata.ModMetadata;

public interface ModContainer {
    ModMetadata getMetadata();

    /** The directory, or the root of the jar (a zip file system), that holds the mod's fabric.mod.json. */
    List<Path> getRootPaths();
}
