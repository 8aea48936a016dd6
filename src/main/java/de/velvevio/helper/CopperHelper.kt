/*
 * Maps a copper weather state to blocks: copperBlockFor uses a fixed table, while lantern and
 * chain lookups search BlockRegistry's supplied lists through pickCopper, matching on state and
 * waxed flag.
 */
package de.velvevio.helper

import de.velvevio.blocks.BlockRegistry

import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_5955

/**
 * Any state without its own branch falls to the else block, so this lookup never fails.
 */
fun copperBlockFor(state: class_5955.class_5811): class_2248 = when (state) {
    class_5955.class_5811.field_28705 -> class_2246.field_27118
    class_5955.class_5811.field_28706 -> class_2246.field_27117
    class_5955.class_5811.field_28707 -> class_2246.field_27116
    else -> class_2246.field_27119
}

fun copperLanternFor(state: class_5955.class_5811, waxed: Boolean) =
    pickCopper(BlockRegistry.suppliedCopperLanterns, state, waxed)

fun copperChainFor(state: class_5955.class_5811, waxed: Boolean) =
    pickCopper(BlockRegistry.suppliedCopperChains, state, waxed)

/** Picks the block with the given weather state whose id prefix matches the waxed flag. */
private fun pickCopper(blocks: List<class_2248>, state: class_5955.class_5811, waxed: Boolean): class_2248 =
    blocks.first {
        // first throws when nothing matches, so every state and waxed pairing needs a block in the
        // list and an entry in copperWeatherStates.
        BlockRegistry.copperWeatherStates[it] == state &&
            IdentifierHelper.getId(it).method_12832().startsWith("waxed_") == waxed
    }
