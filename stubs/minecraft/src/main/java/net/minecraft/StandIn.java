// Part of the Minecraft stand-in, not a Minecraft class: the bootstrap of the vanilla content and the points
// where the game hands over to the loaders (their event hooks live here in place of the loaders' own mixins).
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraft.server.MinecraftServer;

public final class StandIn {
    public interface BreakListener { void broken(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
    public interface AttackListener { class_1269 attack(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 side); }
    public interface TooltipListener { void tooltip(class_1799 stack, class_1836 context, List<class_2561> lines); }
    public interface TabListener { void modify(class_5321<class_1761> key, class_1761 tab, List<class_1799> entries); }

    /**
     * Listeners run in the order added, without the phases or priorities that Fabric and NeoForge
     * events use to order them.
     */
    public static final List<Consumer<MinecraftServer>> SERVER_STARTING = new CopyOnWriteArrayList<>();
    public static final List<Consumer<MinecraftServer>> SERVER_STARTED = new CopyOnWriteArrayList<>();
    public static final List<Consumer<MinecraftServer>> END_SERVER_TICK = new CopyOnWriteArrayList<>();
    public static final List<Consumer<MinecraftServer>> SERVER_STOPPING = new CopyOnWriteArrayList<>();
    public static final List<Consumer<MinecraftServer>> SERVER_STOPPED = new CopyOnWriteArrayList<>();
    public static final List<BreakListener> BLOCK_BROKEN = new CopyOnWriteArrayList<>();
    public static final List<AttackListener> ATTACK_BLOCK = new CopyOnWriteArrayList<>();
    public static final List<TooltipListener> ITEM_TOOLTIP = new CopyOnWriteArrayList<>();
    public static final List<TabListener> TAB_CONTENTS = new CopyOnWriteArrayList<>();
    public static final List<Consumer<class_310>> CLIENT_STARTED = new CopyOnWriteArrayList<>();

    private static boolean bootstrapped;

    /** Loads the vanilla blocks, items, shovel paths and creative tabs, as the game's bootstrap does. */
    public static synchronized void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        class_1802.field_8162.method_8389();
        for (class_2248 soil : List.of(class_2246.field_10219, class_2246.field_10566, class_2246.field_10520, class_2246.field_10253,
                class_2246.field_10402, class_2246.field_28685)) {
            class_1821.field_8912.put(soil, class_2246.field_10194.method_9564());
        }
        class_7706.field_40195.method_29177();
        // the game's bootstrap loads the advancement criteria and, on its first ticks, the enchantment helper
        class_174.ITEM_USED_ON_BLOCK.getClass();
        class_1890.method_8222(class_1799.field_8037);
    }

    /** Builds the entries of every registered creative tab, as opening the creative inventory does. */
    public static void buildCreativeTabs() {
        class_1761.class_8128 context = new class_1761.class_8128(null, false, class_5455.BUILT_IN);
        for (class_1761 tab : class_7923.field_44687) tab.method_47306(context);
    }

    private StandIn() {}
}
