// Stand-in for NeoForge SPI's IModInfo.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();

    // the real one returns an ArtifactVersion whose toString() is this text
    String getVersion();

    String getDisplayName();

    IModFileInfo getOwningFile();
}
