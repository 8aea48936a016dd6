/*
 * Adapts the shared PlatformHelper contract to NeoForge: mod state, paths and bundled resources
 * come from ModList and FMLPaths, values and creative tabs are registered through
 * class_2378.method_39197, and NeoForge bus events are forwarded to caller-supplied handlers. Tab
 * changes from modifyCreativeTab are only queued in tabModifiers; they take effect when
 * applyTabModifiers receives a BuildCreativeModeTabContentsEvent, so they must be queued before
 * that event fires. Each on* call adds a separate bus listener, so registering the same handler
 * twice runs it twice.
 */
package de.velvevio.platform.neoforge

import de.velvevio.platform.PlatformHelper
import de.velvevio.platform.TabOutput
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.class_1657
import net.minecraft.class_1747
import net.minecraft.class_1761
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_5321
import net.minecraft.class_7225
import net.minecraft.class_7923
import net.minecraft.server.MinecraftServer
import net.neoforged.fml.ModList
import net.neoforged.fml.loading.FMLEnvironment
import net.neoforged.fml.loading.FMLPaths
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
import net.neoforged.neoforge.event.level.block.BreakBlockEvent
import net.neoforged.neoforge.event.server.ServerStoppedEvent
import net.neoforged.neoforge.event.tick.ServerTickEvent

class NeoForgePlatformHelper : PlatformHelper {
    override val isNeoForge: Boolean = true

    override val isDevelopmentEnvironment: Boolean
        get() = !FMLEnvironment.isProduction()

    override fun isModLoaded(modId: String): Boolean = ModList.get().isLoaded(modId)

    override fun modVersion(modId: String): String? {
        // Returns null when no container exists for modId or it has no modInfo.
        val modInfo = ModList.get().getModContainerById(modId).orElse(null)?.modInfo ?: return null
        // The version is read through a reflective call to getVersion(); any failure yields null.
        return runCatching {
            // first throws when no matching method exists; runCatching turns that, and any invoke
            // failure, into null.
            modInfo::class.java.methods.first { it.name == "getVersion" && it.parameterCount == 0 }
                .invoke(modInfo)
                ?.toString()
        }.getOrNull()
    }

    override val gameDir: Path
        get() = FMLPaths.GAMEDIR.get()

    override val configDir: Path
        get() = FMLPaths.CONFIGDIR.get()

    override fun openModResource(modId: String, path: String): InputStream? {
        // Any missing link in this chain, from container to file, yields null.
        val modFile = ModList.get().getModContainerById(modId).orElse(null)?.modInfo?.owningFile?.file
            ?: return null
        val contentRoots = modFile.contents?.contentRoots ?: return null
        // Content roots are tried in order, and the first root where path exists supplies the
        // stream, so earlier roots shadow later ones.
        return contentRoots.firstNotNullOfOrNull { root ->
            root.resolve(path).takeIf(Files::exists)
        }?.let(Files::newInputStream)
    }

    override fun <T : Any> register(registry: class_2378<T>, key: class_5321<T>, value: T): T {
        val registered = class_2378.method_39197(registry, key, value)
        // For class_2248 values, method_26200 runs on every entry of method_9595().method_11662(),
        // after the registry call above.
        if (value is class_2248) value.method_9595().method_11662().forEach(class_2680::method_26200)
        // putIfAbsent keeps any entry already stored under the same method_7711() key, so the
        // first registered value wins.
        if (value is class_1747) class_1792.field_8003.putIfAbsent(value.method_7711(), value)
        return registered
    }

    override fun registerWeatheringCopper(oxidation: Map<class_2248, class_2248>, waxing: Map<class_2248, class_2248>) {
        // No-op on NeoForge.
    }

    override fun createCreativeTab(
        key: class_5321<class_1761>,
        title: class_2561,
        icon: () -> class_1799,
        displayItems: (class_7225.class_7874, (class_1799) -> Unit) -> Unit,
    ) {
        // The tab is built from field_41049 and 0, and the displayItems callback receives
        // params.comp_1253() plus a sink that passes each stack to output.method_45420.
        val tab = class_1761.method_47307(class_1761.class_7915.field_41049, 0)
            .method_47321(title)
            .method_47320(icon)
            .method_47317 { params, output ->
                displayItems(params.comp_1253()) { output.method_45420(it) }
            }
            .method_47324()
        // Nothing is returned, so the tab is reachable only through class_7923.field_44687 under
        // key.
        class_2378.method_39197(class_7923.field_44687, key, tab)
    }

    /**
     * Entries are appended in call order and never removed, so duplicate keys or listeners each
     * run.
     */
    private val tabModifiers = mutableListOf<Pair<class_5321<class_1761>, (TabOutput) -> Unit>>()

    override fun modifyCreativeTab(tab: class_5321<class_1761>, listener: (TabOutput) -> Unit) {
        tabModifiers += tab to listener
    }

    /**
     * Only pairs whose key equals event.tabKey run, in the order they were queued.
     */
    internal fun applyTabModifiers(event: BuildCreativeModeTabContentsEvent) {
        tabModifiers.forEach { (tab, listener) ->
            if (tab != event.tabKey) return@forEach
            listener(object : TabOutput {
                // Each read builds a fresh copy of parentEntries, so changes to the returned list
                // do not reach the event.
                override val displayStacks: MutableList<class_1799> get() = event.parentEntries.toMutableList()

                override fun addEntryAfter(parent: class_1792, item: class_1792) {
                    val stack = class_1799(item)
                    // Stacks for which method_7960 is true are skipped.
                    if (stack.method_7960()) return
                    // The first parent entry whose item is parent is the anchor; without one,
                    // nothing is inserted.
                    val target = event.parentEntries.firstOrNull { it.method_7909() == parent } ?: return
                    event.insertAfter(target, stack, class_1761.class_7705.field_40191)
                }
            })
        }
    }

    override fun onAttackBlock(handler: (class_1657, class_1937, class_2338, class_2350) -> Unit) {
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.LeftClickBlock::class.java) { event ->
            if (event.level.field_9236) return@addListener
            if (event.action != PlayerInteractEvent.LeftClickBlock.Action.START) return@addListener
            // A left click without a face is ignored.
            val direction = event.face ?: return@addListener
            handler(event.entity, event.level, event.pos, direction)
        }
    }

    override fun onBlockBreakAfter(handler: (class_3218, class_1657, class_2338, class_2680) -> Unit) {
        NeoForge.EVENT_BUS.addListener(BreakBlockEvent::class.java) { event ->
            val level = event.level as? class_3218 ?: return@addListener
            handler(level, event.player, event.pos, event.state)
        }
    }

    override fun onEndServerTick(handler: (MinecraftServer) -> Unit) {
        // The Post phase runs handler once per server tick, after that tick's processing.
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post::class.java) { event ->
            handler(event.server)
        }
    }

    override fun onServerStopped(handler: () -> Unit) {
        NeoForge.EVENT_BUS.addListener(ServerStoppedEvent::class.java) { handler() }
    }

    internal fun onItemTooltip(handler: (class_1799, class_7225.class_7874, MutableList<class_2561>) -> Unit) {
        NeoForge.EVENT_BUS.addListener(ItemTooltipEvent::class.java) { event ->
            val provider = event.context.registries() ?: return@addListener
            handler(event.itemStack, provider, event.toolTip)
        }
    }
}
