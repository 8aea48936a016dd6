/*
 * Implements PlatformHelper on Fabric. Loader queries go to FabricLoader.getInstance() on each
 * access. Registry and copper calls write their entries immediately. The event methods wrap each
 * handler in a Fabric callback that adapts or filters the arguments. No state is kept, so calling
 * an event method twice registers two callbacks.
 */
package de.velvevio.platform.fabric

import de.velvevio.platform.PlatformHelper
import de.velvevio.platform.TabOutput
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.AttackBlockCallback
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.fabricmc.fabric.api.registry.OxidizableBlocksRegistry
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1269
import net.minecraft.class_1657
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
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Path

class FabricPlatformHelper : PlatformHelper {
    override val isNeoForge: Boolean
        get() = false

    override val isDevelopmentEnvironment: Boolean
        get() = FabricLoader.getInstance().isDevelopmentEnvironment

    override fun isModLoaded(modId: String): Boolean {
        return FabricLoader.getInstance().isModLoaded(modId)
    }

    override fun modVersion(modId: String): String? {
        // Returns null when modId is not loaded. Otherwise it returns the metadata's
        // friendlyString.
        return FabricLoader.getInstance().getModContainer(modId)
            .map { modContainer -> modContainer.metadata.version.friendlyString }
            .orElse(null)
    }

    override val gameDir: Path
        get() = FabricLoader.getInstance().gameDir

    override val configDir: Path
        get() = FabricLoader.getInstance().configDir

    override fun openModResource(modId: String, path: String): InputStream? {
        // Returns null when the mod is absent or its rootPaths is null.
        val container = FabricLoader.getInstance().getModContainer(modId).orElse(null) ?: return null
        // Roots are searched in order, and the first root that contains path wins. Example: if
        // both roots hold path, the stream comes from the first one.
        for (rootPath in container.rootPaths ?: return null) {
            val entry = rootPath.resolve(path)
            if (Files.exists(entry)) {
                return Files.newInputStream(entry)
            }
        }
        return null
    }

    override fun <T : Any> register(registry: class_2378<T>, key: class_5321<T>, value: T): T {
        // method_39197 returns value, so callers can assign the registered object directly.
        return class_2378.method_39197(registry, key, value)
    }

    override fun registerWeatheringCopper(oxidation: Map<class_2248, class_2248>, waxing: Map<class_2248, class_2248>) {
        // Each map entry becomes one pair. Oxidation maps a block to its next stage, and waxing
        // maps an unwaxed block to its waxed form. Pairs are added in the maps' iteration order.
        for ((from, next) in oxidation) {
            OxidizableBlocksRegistry.registerOxidizableBlockPair(from, next)
        }
        for ((unwaxed, waxed) in waxing) {
            OxidizableBlocksRegistry.registerWaxableBlockPair(unwaxed, waxed)
        }
    }

    override fun createCreativeTab(
        key: class_5321<class_1761>,
        title: class_2561,
        icon: () -> class_1799,
        displayItems: (class_7225.class_7874, (class_1799) -> Unit) -> Unit
    ) {
        // The built group is registered under key in class_7923.field_44687, so key has to be
        // unused there.
        class_2378.method_39197(
            class_7923.field_44687, key,
            FabricItemGroup.builder()
                .method_47321(title)
                .method_47320 { icon() }
                .method_47317 { enabledFeatures, entries ->
                    displayItems(enabledFeatures.comp_1253(), { stack -> entries.method_45420(stack) })
                }
                .method_47324()
        )
    }

    override fun modifyCreativeTab(tab: class_5321<class_1761>, listener: (TabOutput) -> Unit) {
        ItemGroupEvents.modifyEntriesEvent(tab).register(ItemGroupEvents.ModifyEntries { itemGroup ->
            listener(object : TabOutput {
                override fun addEntryAfter(parent: class_1792, item: class_1792) {
                    itemGroup.addAfter(parent, item)
                }

                override val displayStacks: MutableList<class_1799>
                    get() = itemGroup.displayStacks
            })
        })
    }

    override fun onAttackBlock(handler: (class_1657, class_1937, class_2338, class_2350) -> Unit) {
        AttackBlockCallback.EVENT.register(AttackBlockCallback { player, world, hand, pos, direction ->
            if (!world.field_9236) {
                handler(player, world, pos, direction)
            }
            // This value is returned whether or not handler ran, so handler cannot change the
            // callback's result.
            class_1269.field_5811
        })
    }

    override fun onBlockBreakAfter(handler: (class_3218, class_1657, class_2338, class_2680) -> Unit) {
        PlayerBlockBreakEvents.AFTER.register(PlayerBlockBreakEvents.After { world, player, pos, state, blockEntity ->
            if (world is class_3218) {
                handler(world, player, pos, state)
            }
        })
    }

    override fun onEndServerTick(handler: (MinecraftServer) -> Unit) {
        // handler runs once per END_SERVER_TICK event, receiving the ticking server.
        ServerTickEvents.END_SERVER_TICK.register(ServerTickEvents.EndTick { server ->
            handler(server)
        })
    }

    override fun onServerStopped(handler: () -> Unit) {
        // The server argument is dropped, and handler runs on each SERVER_STOPPED event.
        ServerLifecycleEvents.SERVER_STOPPED.register(ServerLifecycleEvents.ServerStopped { server ->
            handler()
        })
    }
}
