/*
 * Grants the "obtained" criterion of one fixed advancement for a block state, but only after a
 * chain of guards passes. Each failed guard, or a missing advancement, just returns.
 */
package de.velvevio.blocks

import de.velvevio.helper.IdentifierHelper

import net.minecraft.class_161
import net.minecraft.class_1657
import net.minecraft.class_2680
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_3222

object OreVariantAdvancement {
    /**
     * The advancement is looked up on every call, so if it is absent the award is skipped and
     * nothing is thrown.
     */
    private val ID: class_2960 = IdentifierHelper.mod("blocks/ore_variant")

    fun awardIfOreVariant(level: class_3218, player: class_1657, state: class_2680) {
        // Any other class_1657 returns here. The smart cast lets the final grant call
        // method_14236.
        if (player !is class_3222)
            return
        // Creative players get no award, and neither does a player who cannot harvest the block.
        if (player.method_7337())
            return
        if (!player.method_7305(state))
            return
        // The check uses only the block, so every state of a registered variant's block qualifies.
        if (!BlockRegistry.registeredOreVariants.containsKey(state.method_26204()))
            return
        // A null lookup, e.g. no advancement registered under ID, ends the call silently.
        val advancement: class_161 = level.method_8503().method_3851().method_12896(ID) ?: return
        player.method_14236().method_12878(advancement, "obtained")
    }

}
