package de.velvevio.platform.neoforge

import de.velvevio.platform.ClientPlatformHelper
import de.velvevio.platform.Platform

import net.minecraft.client.color.block.BlockTintSource
import net.minecraft.client.renderer.BiomeColors
import net.minecraft.client.renderer.block.BlockAndTintGetter
import net.minecraft.core.BlockPos
import net.minecraft.core.HolderLookup
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent
import net.neoforged.neoforge.client.event.lifecycle.ClientStartedEvent
import net.neoforged.neoforge.common.NeoForge

/**
 * Grass-tinted blocks are only collected here; they reach the game when applyGrassTints handles
 * the tint registration event.
 */
class NeoForgeClientPlatformHelper : ClientPlatformHelper {
    private val grassTintBlocks = mutableListOf<Block>()

    override fun onClientStarted(action: () -> Unit) {
        NeoForge.EVENT_BUS.addListener(ClientStartedEvent::class.java) { action() }
    }

    /**
     * Delegates to the NeoForge common helper; the cast throws ClassCastException if Platform is
     * any other implementation.
     */
    override fun onItemTooltip(handler: (ItemStack, HolderLookup.Provider, MutableList<Component>) -> Unit) {
        (Platform as NeoForgePlatformHelper).onItemTooltip(handler)
    }

    /**
     * Blocks registered after applyGrassTints has run are never tinted.
     */
    override fun registerGrassTint(blocks: List<Block>) {
        grassTintBlocks.addAll(blocks)
    }

    internal fun applyGrassTints(event: RegisterColorHandlersEvent.BlockTintSources) {
        // Skips registering an empty source when no blocks were added.
        if (grassTintBlocks.isEmpty()) return
        val source = object : BlockTintSource {
            // Blocks without the SNOWY property are treated as not snowy.
            private fun isSnowy(state: BlockState): Boolean =
                state.hasProperty(BlockStateProperties.SNOWY) && state.getValue(BlockStateProperties.SNOWY)

            // Fixed grass color when no world position is available
            override fun color(state: BlockState): Int = if (isSnowy(state)) 0xFFFFFF else 0x91BD59

            // Snowy states stay white; others take the biome grass color averaged around pos.
            override fun colorInWorld(state: BlockState, level: BlockAndTintGetter, pos: BlockPos): Int =
                if (isSnowy(state)) 0xFFFFFF else BiomeColors.getAverageGrassColor(level, pos)
        }
        // One shared tint source covers every collected block; duplicates are passed as given.
        event.register(listOf(source), *grassTintBlocks.toTypedArray())
    }
}
