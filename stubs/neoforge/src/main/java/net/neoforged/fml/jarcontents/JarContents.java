// Stand-in for FML's JarContents.
package net.neoforged.fml.jarcontents;

import java.nio.file.Path;
import java.util.List;

public interface JarContents {
    List<Path> getContentRoots();
}
