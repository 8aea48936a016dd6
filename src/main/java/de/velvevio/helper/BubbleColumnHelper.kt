package de.velvevio.helper

import net.minecraft.class_2246
import net.minecraft.class_2258
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218

/**
 * Shared bubble column drag propagation: refreshes the dragging bubble column above [pos].
 */
fun updateBubbleColumnAbove(world: class_3218, pos: class_2338, state: class_2680) {
    // Only the block above pos is refreshed, using a dragging column state as the source; the
    // state parameter is not read.
    class_2258.method_34267(
        world,
        pos.method_10084(),
        world.method_8320(pos.method_10084()),
        class_2246.field_10422.method_9564().method_11657(class_2258.field_10680, true)
    )
}
