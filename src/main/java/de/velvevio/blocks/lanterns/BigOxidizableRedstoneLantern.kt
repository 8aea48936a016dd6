/*
 * Big redstone lantern that also ages through class_5955. Random ticks are passed to the
 * interface's method_33621, while the delayed switching off still runs on the scheduled ticks
 * inherited from RedstoneLantern.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_4970
import net.minecraft.class_5819
import net.minecraft.class_5955

class BigOxidizableRedstoneLantern(
    private val oxidationLevel: class_5955.class_5811,
    settings: class_4970.class_2251,
) : BigRedstoneLantern(settings), class_5955 {
    override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819) =
        method_33621(state, world, pos, random)

    /**
     * False when class_5955.method_34737 finds no next block, so that block never gets random
     * ticks.
     */
    override fun method_9542(state: class_2680) = class_5955.method_34737(state.method_26204()).isPresent

    fun getAge(): class_5955.class_5811 = oxidationLevel

    override fun method_33622(): class_5955.class_5811 = getAge()
}
