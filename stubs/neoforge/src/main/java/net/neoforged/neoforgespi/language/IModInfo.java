// Stand-in for NeoForge SPI's IModInfo: one mod's metadata from its neoforge.mods.toml.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();

    /** The version text from the toml (the real type is a version object; its toString() is the same text). */
    String getVersion();

    String getDisplayName();

    IModFileInfo getOwningFile();
}
