/*
 * Plain class_3749 lantern with the small outline: method_9530 picks SMALL_HANGING when the
 * state's hanging flag is true and SMALL_STANDING otherwise. LanternShapes builds both shapes
 * once.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_1922
import net.minecraft.class_2338
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_3726
import net.minecraft.class_3749
import net.minecraft.class_4970

open class SmallLantern(settings: class_4970.class_2251) : class_3749(settings) {
    override fun method_9530(
        state: class_2680,
        world: class_1922,
        pos: class_2338,
        context: class_3726,
    ): class_265 {
        return if (state.method_11654(class_3749.field_16545)) LanternShapes.SMALL_HANGING
        else LanternShapes.SMALL_STANDING
    }
}
