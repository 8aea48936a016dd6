// Stand-in for Fabric Loader's Knot launcher: starts the Minecraft stand-in and runs the mods' entrypoints.
package net.fabricmc.loader.impl.launch;

import static net.fabricmc.loader.impl.FabricLoaderImpl.INSTANCE;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.api.*;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.StandIn;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;
import org.slf4j.*;

public final class StandInLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger("StandInLauncher");
    private static Game game;

    public static void main(String[] args) throws InterruptedException {
        boolean client = false;
        int ticks = 20;
        Path dir = INSTANCE.getGameDir();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--server" -> client = false;
                case "--ticks" -> ticks = Integer.parseInt(args[++i]);
                case "--gameDir" -> dir = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]
                        + "; usage: [--client | --server] [--ticks N] [--gameDir DIR]");
            }
        }
        Game started = start(client, dir);
        for (int i = 0; i < ticks; i++) { started.tick(); Thread.sleep(50); } // the game's 20 ticks a second
        started.stop();
        System.out.println("Stand-in game stopped after " + started.server().method_3780() + " ticks");
    }

    // one game per JVM, as the registries are global
    public static synchronized Game start(boolean client, Path gameDir) {
        if (game != null) {
            if ((game.client() != null) == client) return game;
            throw new IllegalStateException("A " + (client ? "server" : "client") + " game already runs in this JVM");
        }
        INSTANCE.setGameDir(FabricLoaderImpl.mkdirs(gameDir));
        Path dir = INSTANCE.getGameDir();
        LOGGER.info("Starting stand-in {} in {} with mods {}", client ? "client" : "server", dir, INSTANCE.mods().values());
        StandIn.bootstrap();
        class_310 minecraft = client ? new class_310(dir) : null;
        run("main", ModInitializer.class, ModInitializer::onInitialize);
        if (client) run("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer(dir);
        server.start();
        if (client) minecraft.start();
        return game = new Game(server, minecraft);
    }

    private static <T> void run(String key, Class<T> type, Consumer<T> call) {
        for (FabricLoaderImpl.Mod mod : INSTANCE.mods().values()) {
            for (Object entry : mod.entrypoints.getOrDefault(key, List.of())) {
                // a class name or {"adapter": ..., "value": name}
                String name = String.valueOf(entry instanceof Map<?, ?> map ? map.get("value") : entry);
                LOGGER.info("Running {} entrypoint {} of {}", key, name, mod.getId());
                call.accept(create(name, type));
            }
        }
    }

    private static <T> T create(String name, Class<T> type) {
        try {
            // A value of the form Class::member, which Fabric Loader's default adapter accepts,
            // fails here as an unknown class.
            Class<?> cls = Class.forName(name, true, Thread.currentThread().getContextClassLoader());
            for (Field field : cls.getFields()) // a Kotlin object's INSTANCE or a new one
                if (field.getName().equals("INSTANCE") && field.getType() == cls) return type.cast(field.get(null));
            return type.cast(cls.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Could not create the entrypoint " + name, e);
        }
    }

    private StandInLauncher() {}
}
