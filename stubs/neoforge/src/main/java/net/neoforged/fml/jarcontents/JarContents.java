// Stand-in for FML's JarContents: where a mod file's contents lie.
package net.neoforged.fml.jarcontents;

import java.nio.file.Path;
import java.util.List;

public interface JarContents {
    List<Path> getContentRoots();
}
