// Stand-in for the NeoForge/FML launcher: finds the mods on the class path, constructs them and runs the stand-in game.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import net.minecraft.StandIn;
import net.minecraft.class_1269;
import net.minecraft.class_310;
import net.minecraft.class_5455;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.lifecycle.ClientStartedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.GameData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInLauncher {
    private static final Logger LOG = LoggerFactory.getLogger("StandInLauncher");
    private static final String TOML = "META-INF/neoforge.mods.toml";
    private static final String MOD_DESCRIPTOR = "Lnet/neoforged/fml/common/Mod;";
    private static Game game;

    /** A running stand-in game: a server, and on the client side a client too. */
    public static final class Game {
        private final Dist dist;
        private final MinecraftServer server;
        private final class_310 client;
        private boolean stopped;

        private Game(Dist dist, MinecraftServer server, class_310 client) {
            this.dist = dist;
            this.server = server;
            this.client = client;
        }

        public MinecraftServer server() { return server; }
        /** The client, or null on a dedicated server. */
        public class_310 client() { return client; }

        /** One server tick, then one client tick. */
        public void tick() {
            server.tick();
            if (client != null) client.tick();
        }

        public synchronized void stop() {
            if (stopped) return;
            stopped = true;
            server.stop();
        }
    }

    /** Arguments: --client | --server (default), --ticks N (default 20), --gameDir DIR (default the working directory). */
    public static void main(String[] args) {
        boolean client = false;
        int ticks = 20;
        Path gameDir = Path.of("");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--server" -> client = false;
                case "--ticks" -> ticks = Integer.parseInt(args[++i]);
                case "--gameDir" -> gameDir = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("Unknown argument: " + args[i]);
            }
        }
        Game started = start(client, gameDir);
        for (int i = 0; i < ticks; i++) started.tick();
        started.stop();
        System.out.println("Stand-in game stopped after " + ticks + " ticks");
    }

    /** Starts the game once per JVM: a second start of the same side returns the same game, of the other side fails. */
    public static synchronized Game start(boolean client, Path gameDir) {
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        if (game != null) {
            if (game.dist != dist) throw new IllegalStateException("A " + game.dist + " game already runs in this JVM");
            return game;
        }
        gameDir = gameDir.toAbsolutePath().normalize();
        FMLEnvironment.dist = dist;
        FMLPaths.gameDir = gameDir;
        StandIn.bootstrap();
        GameData.freezeData();
        class_310 minecraft = client ? new class_310(gameDir) : null;
        List<ModContainer> mods = new ArrayList<>();
        installHooks(mods);

        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = StandInLauncher.class.getClassLoader();
        Map<ModContainer, List<Class<?>>> entryClasses = new HashMap<>();
        for (ModList.ModFile file : findModFiles(loader)) {
            List<ModContainer> inFile = new ArrayList<>();
            for (Map<String, String> entry : readMods(file.root())) {
                String id = entry.get("modId");
                if (mods.stream().anyMatch(m -> m.getModId().equals(id))) {
                    LOG.warn("Mod {} found again in {}, ignored", id, file.root());
                    continue;
                }
                String version = entry.getOrDefault("version", "1");
                if (version.equals("${file.jarVersion}")) version = jarVersion(file.root());
                ModList.ModInfo info = new ModList.ModInfo(id, version, entry.getOrDefault("displayName", id), file);
                ModContainer container = new ModContainer(info, BusBuilder.builder().build());
                LOG.info("Found mod {} {} in {}", id, info.getVersion(), file.root().toUri());
                mods.add(container);
                inFile.add(container);
                entryClasses.put(container, new ArrayList<>());
            }
            for (Class<?> type : modClasses(file.root(), loader)) {
                String id = type.getAnnotation(Mod.class).value();
                inFile.stream().filter(m -> m.getModId().equals(id)).findFirst().ifPresentOrElse(
                        m -> entryClasses.get(m).add(type),
                        () -> LOG.warn("{} names mod {}, which {} does not declare", type.getName(), id, file.root().toUri()));
            }
        }
        ModList.set(new ModList(mods));

        for (ModContainer mod : mods) {
            for (Class<?> type : entryClasses.get(mod)) {
                if (!Arrays.asList(type.getAnnotation(Mod.class).dist()).contains(dist)) continue;
                try {
                    type.getConstructor(IEventBus.class).newInstance(mod.getEventBus());
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Constructing " + type.getName() + " of mod " + mod.getModId() + " failed", e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(type.getName() + " needs a public constructor (IEventBus)", e);
                }
                LOG.info("Constructed {} of mod {} ({})", type.getName(), mod.getModId(), dist);
            }
        }

        List<Runnable> work = new ArrayList<>();
        for (ModContainer mod : mods) mod.getEventBus().post(new FMLCommonSetupEvent(work));
        for (Runnable task : work) task.run();
        if (minecraft != null) {
            for (ModContainer mod : mods) mod.getEventBus().post(new RegisterColorHandlersEvent.BlockTintSources(minecraft.method_1505()));
        }

        MinecraftServer server = new MinecraftServer(gameDir);
        game = new Game(dist, server, minecraft);
        server.start();
        if (minecraft != null) minecraft.start();
        return game;
    }

    /** The game's hand-over points post the NeoForge events (mod bus events go to every mod of the list). */
    private static void installHooks(List<ModContainer> mods) {
        IEventBus bus = NeoForge.EVENT_BUS;
        StandIn.END_SERVER_TICK.add(server -> bus.post(new ServerTickEvent.Post(server)));
        StandIn.BLOCK_BROKEN.add((world, player, pos, state, blockEntity) -> bus.post(new BreakBlockEvent(world, player, pos, state)));
        StandIn.ATTACK_BLOCK.add((player, world, hand, pos, side) -> bus.post(new PlayerInteractEvent.LeftClickBlock(
                player, world, pos, side, PlayerInteractEvent.LeftClickBlock.Action.START)).isCanceled() ? class_1269.field_5814 : class_1269.field_5811);
        StandIn.ITEM_TOOLTIP.add((stack, flags, lines) -> bus.post(new ItemTooltipEvent(stack, lines, () -> class_5455.BUILT_IN, flags)));
        StandIn.CLIENT_STARTED.add(client -> bus.post(new ClientStartedEvent(client)));
        StandIn.TAB_CONTENTS.add((key, tab, entries) -> postToMods(mods, () -> new BuildCreativeModeTabContentsEvent(key, tab, entries)));
    }

    private static void postToMods(List<ModContainer> mods, java.util.function.Supplier<Event> event) {
        for (ModContainer mod : mods) mod.getEventBus().post(event.get());
    }

    /** Every directory or jar on the class path with a neoforge.mods.toml, as the root of its files. */
    private static List<ModList.ModFile> findModFiles(ClassLoader loader) {
        List<ModList.ModFile> files = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources(TOML))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                        // opened before
                    }
                }
                files.add(new ModList.ModFile(Path.of(uri).getParent().getParent()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }

    /** The [[mods]] tables of a toml: modId, version, displayName and the other plain key = value lines. */
    static List<Map<String, String>> readMods(Path root) {
        List<Map<String, String>> mods = new ArrayList<>();
        Map<String, String> table = null;
        String multiLine = null;
        try {
            for (String raw : Files.readAllLines(root.resolve(TOML))) {
                String line = raw.strip();
                if (multiLine != null) {
                    if (line.contains(multiLine)) multiLine = null;
                    continue;
                }
                if (line.startsWith("#") || line.isEmpty()) continue;
                if (line.startsWith("[")) {
                    table = line.startsWith("[[mods]]") ? new HashMap<>() : null;
                    if (table != null) mods.add(table);
                    continue;
                }
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String value = line.substring(eq + 1).strip();
                for (String quotes : List.of("'''", "\"\"\"")) {
                    if (value.startsWith(quotes) && value.indexOf(quotes, 3) < 0) multiLine = quotes;
                }
                if (multiLine != null) continue;
                if (value.startsWith("\"") || value.startsWith("'")) value = value.substring(1, Math.max(1, value.indexOf(value.charAt(0), 1)));
                if (table != null) table.put(line.substring(0, eq).strip(), value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static String jarVersion(Path root) {
        try (var in = Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))) {
            String version = new Manifest(in).getMainAttributes().getValue("Implementation-Version");
            return version != null ? version : "0.0NONE";
        } catch (IOException e) {
            return "0.0NONE";
        }
    }

    /** The @Mod classes under a root, by name; only class files naming the annotation are loaded (not initialised). */
    private static List<Class<?>> modClasses(Path root, ClassLoader loader) {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> paths = Files.walk(root)) {
            for (Path path : (Iterable<Path>) paths.filter(p -> p.toString().endsWith(".class")).sorted()::iterator) {
                if (!new String(Files.readAllBytes(path), StandardCharsets.ISO_8859_1).contains(MOD_DESCRIPTOR)) continue;
                String relative = root.relativize(path).toString();
                String name = relative.substring(0, relative.length() - 6).replace(path.getFileSystem().getSeparator(), ".");
                try {
                    Class<?> type = Class.forName(name, false, loader);
                    if (type.isAnnotationPresent(Mod.class)) classes.add(type);
                } catch (ClassNotFoundException | LinkageError e) {
                    LOG.debug("Skipping {}: {}", name, e.toString());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        classes.sort(Comparator.comparing((Class<?> c) -> c.getAnnotation(Mod.class).dist().length == 2 ? 0 : 1).thenComparing(Class::getName));
        return classes;
    }

    private StandInLauncher() {}
}
