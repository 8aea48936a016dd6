/*
 * Connects a shared client platform interface to NeoForge: start callbacks go on the NeoForge
 * event bus, tooltip handlers go to NeoForgePlatformHelper, and grass tint blocks collect in a
 * list that applyGrassTints registers. Blocks must be added before that event runs.
 */
package de.velvevio.platform.neoforge

import de.velvevio.platform.ClientPlatformHelper
import de.velvevio.platform.platform

import net.minecraft.client.color.block.BlockTintSource
import net.minecraft.class_1163
import net.minecraft.class_1799
import net.minecraft.class_1920
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_2680
import net.minecraft.class_2741
import net.minecraft.class_7225
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent
import net.neoforged.neoforge.client.event.lifecycle.ClientStartedEvent
import net.neoforged.neoforge.common.NeoForge

class NeoForgeClientPlatformHelper : ClientPlatformHelper {
    /**
     * Filled by registerGrassTint and read by applyGrassTints; duplicates are kept.
     */
    private val grassTintBlocks = mutableListOf<class_2248>()

    override fun onClientStarted(action: () -> Unit) {
        // Each call adds its own listener, so every action runs on each ClientStartedEvent.
        NeoForge.EVENT_BUS.addListener(ClientStartedEvent::class.java) { action() }
    }

    override fun onItemTooltip(handler: (class_1799, class_7225.class_7874, MutableList<class_2561>) -> Unit) {
        (platform as NeoForgePlatformHelper).onItemTooltip(handler)
    }

    override fun registerGrassTint(blocks: () -> List<class_2248>) {
        // The supplier runs now, not when the color event fires.
        grassTintBlocks.addAll(blocks())
    }

    internal fun applyGrassTints(event: RegisterColorHandlersEvent.BlockTintSources) {
        // With no blocks, no tint source is created or registered.
        if (grassTintBlocks.isEmpty()) return
        val source = object : BlockTintSource {
            // The && calls method_11654 only when method_28498 is true for field_12512.
            private fun isSnowy(state: class_2680): Boolean =
                state.method_28498(class_2741.field_12512) && state.method_11654(class_2741.field_12512)

            // Fixed grass color when no world position is available
            override fun color(state: class_2680): Int = if (isSnowy(state)) 0xFFFFFF else 0x91BD59

            override fun colorInWorld(state: class_2680, level: class_1920, pos: class_2338): Int =
                if (isSnowy(state)) 0xFFFFFF else class_1163.method_4962(level, pos)
        }
        // One source serves all collected blocks.
        event.register(listOf(source), *grassTintBlocks.toTypedArray())
    }
}
