package de.velvevio.helper

import net.minecraft.class_1766
import net.minecraft.class_1799
import net.minecraft.class_2680

/**
 * Access to the mining behavior of a tool item for one specific stack.
 */
class ToolData(
    private val stack: class_1799,
    private val item: class_1766
) {
    /** Durability points consumed for one broken block. */
    fun damagePerBlock(): Int {
        // Always 1, whatever block or stack is involved.
        return 1
    }

    fun isCorrectForDrops(state: class_2680): Boolean {
        return item.method_7856(state)
    }

    fun getMiningSpeed(state: class_2680): Float {
        return item.method_7865(stack, state)
    }

    fun defaultMiningSpeed(): Float {
        // A constant 1.0 that ignores the stack and the block state.
        return 1.0f
    }
}
