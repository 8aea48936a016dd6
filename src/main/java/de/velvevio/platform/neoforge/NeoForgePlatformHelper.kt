package de.velvevio.platform.neoforge

import de.velvevio.platform.PlatformHelper
import de.velvevio.platform.TabOutput
import java.nio.file.Files
import java.nio.file.Path
import kotlin.Pair
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.HolderLookup
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.neoforged.fml.ModList
import net.neoforged.fml.loading.FMLEnvironment
import net.neoforged.fml.loading.FMLPaths
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent
import net.neoforged.neoforge.event.level.block.BreakBlockEvent
import net.neoforged.neoforge.event.tick.ServerTickEvent

class NeoForgePlatformHelper : PlatformHelper {
    override val isNeoForge: Boolean = true

    override val isDevelopmentEnvironment: Boolean
        get() = !FMLEnvironment.isProduction()

    override fun isModLoaded(modId: String): Boolean = ModList.get().isLoaded(modId)

    override fun modVersion(modId: String): String? {
        val modInfo = ModList.get().getModContainerById(modId).orElse(null)?.modInfo ?: return null
        // The version is read through a reflective call to getVersion(); any failure yields null.
        return runCatching {
            // Only a public, zero-argument method named getVersion is taken; if none exists, first
            // throws and runCatching turns that into null.
            modInfo::class.java.methods.first { it.name == "getVersion" && it.parameterCount == 0 }
                .invoke(modInfo)
                ?.toString()
        }.getOrNull()
    }

    override val gameDir: Path
        get() = FMLPaths.GAMEDIR.get()

    override val configDir: Path
        get() = FMLPaths.CONFIGDIR.get()

    override fun findModResource(modId: String, path: String): Path? {
        val modFile = ModList.get().getModContainerById(modId).orElse(null)?.modInfo?.owningFile?.file
            ?: return null
        // A mod file with no readable contents yields null instead of throwing.
        val contentRoots = modFile.contents?.contentRoots ?: return null
        // Content roots are searched in order and the first root holding an existing file at that
        // path wins; null when no root has it.
        return contentRoots.firstNotNullOfOrNull { root ->
            root.resolve(path).takeIf(Files::exists)
        }
    }

    override fun <T> register(registry: Registry<T>, key: ResourceKey<T>, value: T): T {
        val registered = Registry.register(registry, key, value)
        // Every possible state is given its cached data right after registration, so state lookups
        // made before the normal cache pass find it filled.
        if (value is Block) value.stateDefinition.possibleStates.forEach(BlockState::initCache)
        // putIfAbsent keeps the first item mapped to a block; a later BlockItem for the same block
        // does not replace it in the block-to-item lookup.
        if (value is BlockItem) Item.BY_BLOCK.putIfAbsent(value.block, value)
        return registered
    }

    override fun registerWeatheringCopper(oxidation: Map<Block, Block>, waxing: Map<Block, Block>) {
        // No-op on NeoForge.
    }

    override fun createCreativeTab(
        key: ResourceKey<CreativeModeTab>,
        title: Component,
        icon: () -> ItemStack,
        displayItems: (HolderLookup.Provider, (ItemStack) -> Unit) -> Unit,
    ) {
        // Every tab built here sits in the top row at column 0.
        val tab = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
            .title(title)
            .icon(icon)
            .displayItems { params, output ->
                displayItems(params.holders()) { output.accept(it) }
            }
            .build()
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, key, tab)
    }

    private val tabModifiers = mutableListOf<Pair<ResourceKey<CreativeModeTab>, (TabOutput) -> Unit>>()

    override fun modifyCreativeTab(tab: ResourceKey<CreativeModeTab>, listener: (TabOutput) -> Unit) {
        // Listeners are kept in registration order and are only run when applyTabModifiers is
        // called with a matching tab event.
        tabModifiers += tab to listener
    }

    internal fun applyTabModifiers(event: BuildCreativeModeTabContentsEvent) {
        // More than one listener may target the same tab; each one runs against the same event.
        tabModifiers.forEach { (tab, listener) ->
            if (tab != event.tabKey) return@forEach
            listener(object : TabOutput {
                override fun getDisplayStacks(): List<ItemStack> = event.parentEntries.toList()

                override fun addEntryAfter(parent: Item, item: Item) {
                    val stack = ItemStack(item)
                    // An item that makes an empty stack, such as air, is never inserted.
                    if (stack.isEmpty) return
                    // The parent is matched by item alone, so the first entry of that item is
                    // used; if the parent is not in the tab, nothing is added.
                    val target = event.parentEntries.firstOrNull { it.item == parent } ?: return
                    event.insertAfter(target, stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)
                }
            })
        }
    }

    override fun onAttackBlock(handler: (Player, Level, BlockPos, Direction) -> Unit) {
        NeoForge.EVENT_BUS.addListener(PlayerInteractEvent.LeftClickBlock::class.java) { event ->
            if (event.level.isClientSide) return@addListener
            // Only the first tick of a left click is passed on, not the repeated hold or abort
            // actions.
            if (event.action != PlayerInteractEvent.LeftClickBlock.Action.START) return@addListener
            val direction = event.face ?: return@addListener
            handler(event.entity, event.level, event.pos, direction)
        }
    }

    override fun onBlockBreakAfter(handler: (ServerLevel, Player, BlockPos, BlockState) -> Unit) {
        NeoForge.EVENT_BUS.addListener(BreakBlockEvent::class.java) { event ->
            val level = event.level as? ServerLevel ?: return@addListener
            handler(level, event.player, event.pos, event.state)
        }
    }

    override fun onEndServerTick(handler: (MinecraftServer) -> Unit) {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post::class.java) { event ->
            handler(event.server)
        }
    }

    internal fun onItemTooltip(handler: (ItemStack, HolderLookup.Provider, MutableList<Component>) -> Unit) {
        NeoForge.EVENT_BUS.addListener(ItemTooltipEvent::class.java) { event ->
            val provider = event.context.registries() ?: return@addListener
            handler(event.itemStack, provider, event.toolTip)
        }
    }
}
