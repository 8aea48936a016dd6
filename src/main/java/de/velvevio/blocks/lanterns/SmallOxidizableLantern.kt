/*
 * A small lantern that also implements class_5955 at the fixed level given to its constructor. Its
 * random tick is handed to the interface's method_33621, and random ticking is requested only for
 * blocks that method_34737 knows.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_4970
import net.minecraft.class_5819
import net.minecraft.class_5955

class SmallOxidizableLantern(
    private val oxidationLevel : class_5955.class_5811,
    settings: class_4970.class_2251,
) : SmallLantern(settings), class_5955 {

    override fun method_9514(state : class_2680, world : class_3218, pos : class_2338, random : class_5819)
            = method_33621(state, world, pos, random)

    /**
     * True only when the Optional from method_34737 holds a value for this state's block.
     */
    override fun method_9542(state : class_2680) = class_5955.method_34737(state.method_26204()).isPresent

    val age : class_5955.class_5811 get() = oxidationLevel

    override fun method_33622() = age
}
