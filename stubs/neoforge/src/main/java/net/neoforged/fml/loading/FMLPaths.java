// Stand-in for FML's FMLPaths: the game directory and its config directory.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    /** The game directory; the launcher sets it (the working directory until then). */
    static volatile Path gameDir = Path.of("").toAbsolutePath();

    public Path get() {
        if (this == GAMEDIR) return gameDir;
        try {
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
