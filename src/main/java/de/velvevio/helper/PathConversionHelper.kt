package de.velvevio.helper

import de.velvevio.blocks.ModBlockTags
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2680

/**
 * The shovel's extra conversions: blocks tagged dirt-like become dirt paths, path variants turn
 * back into dirt.
 */
object PathConversionHelper {
    /**
     * Only blocks in DirtLikeBlockTag can be turned into paths.
     */
    @JvmStatic
    fun isPathable(state: class_2680): Boolean = state.method_26164(ModBlockTags.DirtLikeBlockTag)

    /**
     * The argument is not read; every pathable block gets the same target state.
     */
    @JvmStatic
    fun getPathTargetState(state: class_2680): class_2680 = class_2246.field_10194.method_9564()

    /** Path variants become dirt; any other state comes back unchanged. */
    @JvmStatic
    fun revertToDirtState(state: class_2680): class_2680 =
        if (state.method_26164(ModBlockTags.DirtPathVariantTag)) class_2246.field_10566.method_9564() else state

    /** Entities standing in the block space are lifted when the new state is taller than the old one. */
    @JvmStatic
    fun applyEntityFix(level: class_1937, pos: class_2338, newState: class_2680) {
        // Reads the state still in the world as the old one, so this must run before newState is
        // placed.
        class_2248.method_9582(level.method_8320(pos), newState, level, pos)
    }
}
