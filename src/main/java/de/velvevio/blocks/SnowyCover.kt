/*
 * Holds the property and the snow test that the snowy slab and stairs both use.
 */
package de.velvevio.blocks

import net.minecraft.class_2680
import net.minecraft.class_2741
import net.minecraft.class_2746
import net.minecraft.class_3481

object SnowyCover {
    val SNOWY: class_2746 = class_2741.field_12512

    fun isSnow(state: class_2680) = state.method_26164(class_3481.field_29823)
}
