/*
 * Defines an item that appends a translated description to its tooltip and gives a pull radius
 * that grows with its enchantment level, computed from the server level's registry access and the
 * stack.
 */
package de.velvevio.items

import de.velvevio.helper.enchantmentLevel

import net.minecraft.class_124
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_3218

open class LodestarCharmItem(properties: class_1792.class_1793) : class_1792(properties) {

    override fun method_7851(stack: class_1799, level: class_1937?, tooltip: MutableList<class_2561>, flag: class_1836) {
        // Inherited lines are added first, so the description line always ends up last.
        super.method_7851(stack, level, tooltip, flag)
        val description = class_2561.method_43471("tooltip.additions.lodestar_charm.description")
            .method_27692(class_124.field_1080)
        tooltip.add(description)
    }

    /**
     * Returns true for every stack, ignoring its contents.
     */
    override fun method_7870(stack: class_1799): Boolean {
        return true
    }

    override fun method_7837(): Int {
        return 15
    }

    companion object {
        private const val RADIUS = 6.0
        private const val RADIUS_PER_LEVEL = 2.0

        // Base pull radius, widened by each level of the wide reach enchantment
        fun pullRadius(level: class_3218, stack: class_1799): Double {
            // Level 0 gives 6.0, and level 2 gives 6 + 2 × 2 = 10.0.
            return RADIUS + enchantmentLevel(level.method_30349(), ToolItem.WIDE_REACH, stack) * RADIUS_PER_LEVEL
        }
    }
}
