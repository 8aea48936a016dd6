// Stand-in for NeoForge SPI's IModFile.
package net.neoforged.neoforgespi.locating;

import net.neoforged.fml.jarcontents.JarContents;

public interface IModFile {
    JarContents getContents();
}
