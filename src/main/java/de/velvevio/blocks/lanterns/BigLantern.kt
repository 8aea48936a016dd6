/*
 * Gives a class_3749 block the big lantern outline: method_9530 reads the hanging flag from the
 * state and returns one of two shapes that LanternShapes builds once.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_1922
import net.minecraft.class_2338
import net.minecraft.class_265
import net.minecraft.class_2680
import net.minecraft.class_3726
import net.minecraft.class_3749
import net.minecraft.class_4970

open class BigLantern(settings: class_4970.class_2251) : class_3749(settings) {
    override fun method_9530(
        state: class_2680,
        blockGetter: class_1922,
        blockPos: class_2338,
        collisionContext: class_3726,
    ): class_265 {
        return if (state.method_11654(class_3749.field_16545)) LanternShapes.BIG_HANGING
        else LanternShapes.BIG_STANDING
    }
}
