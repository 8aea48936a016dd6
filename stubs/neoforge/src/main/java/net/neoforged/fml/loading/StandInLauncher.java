// Stand-in for the FML launcher: loads the mods on the class path and runs the stand-in game.
package net.neoforged.fml.loading;

import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.lifecycle.ClientStartedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.GameData;

public final class StandInLauncher {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger("StandInLauncher");
    private static final String TOML = "META-INF/neoforge.mods.toml";
    private static Game game;

    /** The running game; client is null on a dedicated server. */
    public record Game(MinecraftServer server, class_310 client) {
        public void tick() {
            server.tick();
            if (client != null) client.tick();
        }

        public void stop() {
            if (server.isRunning()) server.stop();
        }
    }

    /** Arguments: --client or --server (default), --ticks N (20), --gameDir DIR (the working directory). */
    public static void main(String[] args) throws InterruptedException {
        List<String> a = List.of(args);
        int ticks = a.contains("--ticks") ? Integer.parseInt(a.get(a.indexOf("--ticks") + 1)) : 20;
        Game started = start(a.contains("--client"), Path.of(a.contains("--gameDir") ? a.get(a.indexOf("--gameDir") + 1) : ""));
        for (int i = 0; i < ticks; i++) { started.tick(); Thread.sleep(50); } // the game's 20 ticks a second
        started.stop();
        System.out.println("Stand-in game stopped after " + ticks + " ticks");
    }

    /** One game per JVM: starting the same side again returns it, the other side fails. */
    public static synchronized Game start(boolean client, Path gameDir) {
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        if (game != null && FMLEnvironment.dist != dist) throw new IllegalStateException("A " + FMLEnvironment.dist + " game already runs in this JVM");
        if (game != null) return game;
        FMLEnvironment.dist = dist;
        FMLPaths.gameDir = gameDir = gameDir.toAbsolutePath().normalize();
        StandIn.bootstrap();
        GameData.freezeData();
        class_310 mc = client ? new class_310(gameDir) : null;
        Map<ModContainer, List<Class<?>>> mods = new LinkedHashMap<>();
        IEventBus bus = NeoForge.EVENT_BUS;
        StandIn.END_SERVER_TICK.add(s -> bus.post(new ServerTickEvent.Post(s)));
        StandIn.SERVER_STOPPED.add(s -> bus.post(new ServerStoppedEvent(s)));
        StandIn.BLOCK_BROKEN.add((w, p, pos, state, be) -> bus.post(new BreakBlockEvent(w, p, pos, state)));
        StandIn.ATTACK_BLOCK.add((p, w, hand, pos, face) -> bus.post(new PlayerInteractEvent.LeftClickBlock(p, w, pos, face,
                PlayerInteractEvent.LeftClickBlock.Action.START)).isCanceled() ? class_1269.field_5814 : class_1269.field_5811);
        StandIn.ITEM_TOOLTIP.add((stack, flags, lines) -> bus.post(new ItemTooltipEvent(stack, lines, () -> class_5455.BUILT_IN, flags)));
        StandIn.CLIENT_STARTED.add(c -> bus.post(new ClientStartedEvent(c)));
        StandIn.TAB_CONTENTS.add((key, tab, entries) -> mods.keySet().forEach(m -> m.getEventBus().post(new BuildCreativeModeTabContentsEvent(key, entries))));
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (var url : Collections.list(loader.getResources(TOML))) {
                // in a jar: the root of its own zip file system
                Path root = url.getProtocol().equals("jar") ? FileSystems.newFileSystem(Path.of(new java.net.URI(url.getPath()
                        .replaceFirst("!/.*", "")))).getPath("/") : Path.of(url.toURI()).getParent().getParent();
                // this side's @Mod classes, common ones first; only class files naming @Mod are loaded (not initialised)
                List<Class<?>> classes = new ArrayList<>();
                try (var paths = Files.walk(root)) {
                    for (var path : (Iterable<Path>) paths.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        if (!new String(Files.readAllBytes(path), "ISO-8859-1").contains("Lnet/neoforged/fml/common/Mod;")) continue;
                        String name = root.relativize(path).toString().replace(path.getFileSystem().getSeparator(), ".");
                        Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                        Mod mod = type.getAnnotation(Mod.class);
                        if (mod != null && List.of(mod.dist()).contains(dist)) classes.add(type);
                    }
                }
                classes.sort(Comparator.comparing((Class<?> c) -> c.getAnnotation(Mod.class).dist().length < 2).thenComparing(Class::getName));
                for (String table : Files.readString(root.resolve(TOML)).split("(?m)^\\s*\\[")) {
                    if (!table.startsWith("[mods]]")) continue;
                    // one-line entries, unquoted; the first value of a key wins, so one in a later multi-line string is ignored
                    Map<String, String> toml = new HashMap<>();
                    for (String line : table.split("\n")) {
                        int eq = line.indexOf('=');
                        if (eq > 0) toml.putIfAbsent(line.substring(0, eq).strip(), line.substring(eq + 1).strip().replaceFirst("^([\"'])(.*?)\\1.*", "$2"));
                    }
                    String id = toml.get("modId");
                    var mod = new ModContainer(new ModList.ModInfo(id, toml.getOrDefault("version", "1"), toml.getOrDefault("displayName", id), root));
                    LOG.info("Found mod {} {} in {}", id, mod.getModInfo().getVersion(), root.toUri());
                    mods.put(mod, classes.stream().filter(c -> c.getAnnotation(Mod.class).value().equals(id)).toList());
                }
            }
            mods.keySet().forEach(ModList.get()::add);
            for (var mod : mods.keySet()) for (var type : mods.get(mod)) {
                // Only a public constructor taking exactly one IEventBus is found here, unlike
                // FML, which also accepts no-argument constructors and ones taking a ModContainer
                // or Dist.
                type.getConstructor(IEventBus.class).newInstance(mod.getEventBus());
                LOG.info("Constructed {} of mod {} ({})", type.getName(), mod.getModId(), dist);
            }
            for (var mod : mods.keySet()) for (Path root : mod.getModInfo().getOwningFile().getFile().getContents().getContentRoots()) readBlockDataMaps(root);
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
        List<Runnable> work = new ArrayList<>();
        // Posted to each mod bus in turn on this thread, unlike FML, which dispatches this event
        // to mods in parallel; the queued work then runs afterwards in queue order.
        for (var mod : mods.keySet()) mod.getEventBus().post(new FMLCommonSetupEvent(work));
        work.forEach(Runnable::run);
        if (mc != null) for (var mod : mods.keySet()) mod.getEventBus().post(new RegisterColorHandlersEvent.BlockTintSources(mc.method_1505()));
        MinecraftServer server = new MinecraftServer(gameDir);
        game = new Game(server, mc);
        server.start();
        if (mc != null) mc.start();
        return game;
    }

    /** NeoForge's block data maps oxidizables and waxables of a mod, put into the vanilla tables, which they come before. */
    private static void readBlockDataMaps(Path root) throws java.io.IOException {
        if (!Files.isDirectory(root.resolve("data"))) return;
        try (var namespaces = Files.list(root.resolve("data"))) {
            for (Path namespace : namespaces.toList()) {
                readBlockDataMap(namespace.resolve("data_maps/block/oxidizables.json"), "next_oxidation_stage", class_5955.OXIDATION);
                readBlockDataMap(namespace.resolve("data_maps/block/waxables.json"), "waxed", class_5953.WAXING);
            }
        }
    }

    private static void readBlockDataMap(Path file, String field, Map<class_2248, class_2248> table) throws java.io.IOException {
        if (!Files.exists(file)) return;
        var values = com.google.gson.JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("values");
        for (var entry : values.entrySet())
            table.put(block(entry.getKey()), block(entry.getValue().getAsJsonObject().get(field).getAsString()));
    }

    private static class_2248 block(String id) { return class_7923.field_41175.method_10223(new class_2960(id)); }
}
