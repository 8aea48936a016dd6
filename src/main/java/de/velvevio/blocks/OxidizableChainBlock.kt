/*
 * A class_5172 chain block that also implements class_5955 with a level fixed at construction.
 * method_9514 forwards all its arguments unchanged to class_5955's method_33621.
 */
package de.velvevio.blocks

import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_4970
import net.minecraft.class_5172
import net.minecraft.class_5819
import net.minecraft.class_5955

class OxidizableChainBlock(
    private val oxidationLevel: class_5955.class_5811,
    settings: class_4970.class_2251,
) : class_5172(settings),
    class_5955 {
    override fun method_9514(
        state: class_2680,
        world: class_3218,
        pos: class_2338,
        random: class_5819,
    ) {
        method_33621(state, world, pos, random)
    }

    /**
     * True only when class_5955.method_34737 returns a present Optional for this block, so a block
     * with no entry reports false.
     */
    override fun method_9542(state: class_2680): Boolean =
        class_5955.method_34737(state.method_26204()).isPresent

    fun getAge(): class_5955.class_5811 = this.oxidationLevel

    /**
     * Both accessors read the same constructor field, so they always agree.
     */
    override fun method_33622(): class_5955.class_5811 = getAge()
}
