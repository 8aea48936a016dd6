/*
 * Works like SmallOxidizableLantern, but on top of SmallRedstoneLantern. Random ticks go to
 * method_33621, and they are enabled only when method_34737 yields a value for the block.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_4970
import net.minecraft.class_5819
import net.minecraft.class_5955

class SmallOxidizableRedstoneLantern(
    private val oxidationLevel: class_5955.class_5811,
    settings: class_4970.class_2251,
) : SmallRedstoneLantern(settings), class_5955 {

    override fun method_9514(state: class_2680, world: class_3218, pos: class_2338, random: class_5819)
            = method_33621(state, world, pos, random)

    override fun method_9542(state: class_2680) = class_5955.method_34737(state.method_26204()).isPresent

    val age : class_5955.class_5811 get() = oxidationLevel

    /**
     * method_33622 reports the constructor's level through the public age property.
     */
    override fun method_33622() = age
}
