// Stand-in for NeoForge SPI's IModFile: a located mod file (directory or jar).
package net.neoforged.neoforgespi.locating;

import net.neoforged.fml.jarcontents.JarContents;

public interface IModFile {
    JarContents getContents();
}
