/*
 * Keeps RedstoneLantern's power-driven LIT behavior but swaps in the big outline, choosing
 * BIG_HANGING or BIG_STANDING by the same hanging flag that placement sets.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_1922
import net.minecraft.class_2338
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_3726
import net.minecraft.class_3749
import net.minecraft.class_4970

open class BigRedstoneLantern(settings: class_4970.class_2251) : RedstoneLantern(settings) {
    override fun method_9530(
        state: class_2680,
        world: class_1922,
        pos: class_2338,
        context: class_3726,
    ): class_265 {
        return if (state.method_11654(class_3749.field_16545)) LanternShapes.BIG_HANGING
        else LanternShapes.BIG_STANDING
    }
}
