package de.velvevio

import de.velvevio.blocks.BlockRegistry
import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ItemRegistry
import de.velvevio.items.ToolItem
import de.velvevio.platform.clientPlatform

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry
import net.minecraft.class_124
import net.minecraft.class_1887
import net.minecraft.class_1890
import net.minecraft.class_1921
import net.minecraft.class_2561
import net.minecraft.class_326
import net.minecraft.class_5321
import net.minecraft.class_7923

/**
 * Platform-independent client-side glue shared by the loader modules, called
 * from each module's client entrypoint.
 */
object AdditionsClient {
    fun onInitializeClient() {
        registerCutoutRenderLayers()
        clientPlatform.registerGrassTint { BlockRegistry.registeredGrassBlocks }

        // Only layer 0 is tinted, with the copper colour 0xFF9567; -1 leaves other layers
        // untinted.
        ColorProviderRegistry.ITEM.register(
            class_326 { stack, layer -> if (layer == 0) 0xFF9567 else -1 },
            ItemRegistry.copperNugget
        )

        registerEnchantmentTooltips()

        // Refresh the mod's translations once the client has started.
        clientPlatform.onClientStarted { ModTranslations.update() }
    }

    /**
     * Add description lines to the tooltips of items carrying the Wide Reach
     * or Magnetism enchantments.
     */
    private fun registerEnchantmentTooltips() {
        clientPlatform.onItemTooltip { stack, _, lines ->
            val enchantments = class_1890.method_8222(stack)

            // A missing enchantment gives level 0, so a stack without it adds no line.
            fun levelOf(key: class_5321<class_1887>): Int =
                enchantments[class_7923.field_41176.method_29107(key)] ?: 0

            // Every description line is styled the same, with the formatting applied here.
            fun addLine(key: String, vararg args: Any?) =
                lines.add(class_2561.method_43469(key, *args).method_27692(class_124.field_1080))

            val wideReach = levelOf(ToolItem.WIDE_REACH)
            if (wideReach > 0) {
                // The level is passed as a format argument, so the translation can show it.
                addLine("enchantment.additions.wide_reach.desc", wideReach)
            }

            val magnetism = levelOf(MagnetHelper.MAGNETISM)
            if (magnetism > 0) {
                addLine("enchantment.additions.magnetism.desc")
                // Level 2 and above adds a second line for the experience part; level 1 shows only
                // the base description.
                if (magnetism >= 2) addLine("enchantment.additions.magnetism.desc.xp")
            }
        }
    }

    private fun registerCutoutRenderLayers() {
        // Mark all blocks that need the CUTOUT layer for transparent textures:
        // grass variants, chains, lanterns, ore variants and the supplied
        // copper lanterns and chains.
        val cutoutBlocks = buildList {
            // Keys are taken from the lantern and ore variant maps, so only the blocks themselves
            // get the layer, not the mapped values.
            addAll(BlockRegistry.registeredGrassBlocks)
            addAll(BlockRegistry.registeredChains)
            addAll(BlockRegistry.registeredLanterns.keys)
            addAll(BlockRegistry.registeredOreVariants.keys)
            addAll(BlockRegistry.suppliedCopperLanterns)
            addAll(BlockRegistry.suppliedCopperChains)
        }
        // All blocks go into one call; the list may be empty, which then registers nothing.
        BlockRenderLayerMap.INSTANCE.putBlocks(
            class_1921.method_23581(),
            *cutoutBlocks.toTypedArray()
        )
    }
}
