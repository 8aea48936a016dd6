// Stand-in for FML's FMLPaths.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    static Path gameDir = Path.of("").toAbsolutePath();

    public Path get() {
        try {
            return this == GAMEDIR ? gameDir : Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
