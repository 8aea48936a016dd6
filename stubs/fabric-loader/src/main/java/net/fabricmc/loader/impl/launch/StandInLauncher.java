// Stand-in for Fabric Loader's Knot launcher: boots the Minecraft stand-in, runs the mods' main (and client)
// entrypoints, starts the server (and client) and ticks it. One game per JVM, as the registries are global.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.StandIn;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger("StandInLauncher");
    private static Game game;

    /** Usage: [--client | --server] [--ticks N] [--gameDir DIR]; defaults: server, 20 ticks, current directory. */
    public static void main(String[] args) {
        boolean client = false;
        int ticks = 20;
        Path gameDir = Path.of(System.getProperty("fabric.gameDir", "."));
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--server" -> client = false;
                case "--ticks" -> ticks = Integer.parseInt(args[++i]);
                case "--gameDir" -> gameDir = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]
                        + "; usage: [--client | --server] [--ticks N] [--gameDir DIR]");
            }
        }
        Game started = start(client, gameDir);
        for (int i = 0; i < ticks; i++) started.tick();
        started.stop();
        System.out.println("Stand-in game stopped after " + started.server().method_3780() + " ticks");
    }

    /**
     * Starts the game: bootstrap, the client (if any), the mods' main then client entrypoints, then the server
     * and the client's start. A second call with the same side returns the same game; the other side throws.
     */
    public static synchronized Game start(boolean client, Path gameDir) {
        if (game != null) {
            if ((game.client() != null) == client) return game;
            throw new IllegalStateException("A " + (client ? "server" : "client") + " game already runs in this JVM");
        }
        try {
            Files.createDirectories(gameDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        loader.setGameDir(gameDir);
        LOGGER.info("Starting stand-in {} in {}", client ? "client" : "server", loader.getGameDir());
        LOGGER.info("Found {} mods: {}", loader.mods().size(),
                loader.mods().values().stream().map(FabricLoaderImpl.Mod::toString).collect(Collectors.joining(", ")));
        StandIn.bootstrap();
        class_310 minecraft = client ? new class_310(loader.getGameDir()) : null;
        runEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        if (client) runEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer(loader.getGameDir());
        server.start();
        if (minecraft != null) minecraft.start();
        return game = new Game(server, minecraft);
    }

    private static <T> void runEntrypoints(String key, Class<T> type, Consumer<T> call) {
        for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.mods().values()) {
            for (String name : mod.entrypoints(key)) {
                LOGGER.info("Running {} entrypoint {} of {}", key, name, mod.id());
                T instance;
                try {
                    instance = FabricLoaderImpl.INSTANCE.entrypoint(name, type);
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new IllegalStateException("Could not create the " + key + " entrypoint " + name + " of " + mod.id(), e);
                }
                call.accept(instance);
            }
        }
    }

    private StandInLauncher() {}
}
