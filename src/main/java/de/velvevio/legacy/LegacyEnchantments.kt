/*
 * Defines two ModEnchantment entries and adds them to the class_7923.field_41176 registry under
 * the keys held by ToolItem.WIDE_REACH and MagnetHelper.MAGNETISM. Each ModEnchantment works out
 * its two costs with the same linear formula, which grows by costPerLevel for each level above 1.
 */
package de.velvevio.legacy

import de.velvevio.helper.IdentifierHelper
import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ToolItem
import net.minecraft.class_1304
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1886
import net.minecraft.class_1887
import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.minecraft.class_7923
import net.minecraft.class_7924

object LegacyEnchantments {
    /**
     * Built from IdentifierHelper.mod("radius_tools"). Only WIDE_REACH receives it, which limits
     * that entry to the stacks that match this key.
     */
    private val RADIUS_TOOLS: class_6862<class_1792> = class_6862.method_40092(class_7924.field_41197, IdentifierHelper.mod("radius_tools"))

    fun register() {
        register(ToolItem.WIDE_REACH, ModEnchantment(20, 60, 10, RADIUS_TOOLS))
        register(MagnetHelper.MAGNETISM, ModEnchantment(15, 55, 9, null))
    }

    /**
     * Uses key.method_29177() as the registry name, so the entry is stored under the key's
     * identifier and not under the key object itself.
     */
    private fun register(key: class_5321<class_1887>, enchantment: class_1887) {
        class_2378.method_10230(class_7923.field_41176, key.method_29177(), enchantment)
    }

    class ModEnchantment(
        private val minCostBase: Int,
        private val maxCostBase: Int,
        private val costPerLevel: Int,
        private val allowedItems: class_6862<class_1792>?
    ) : class_1887(class_1887.class_1888.field_9090, class_1886.field_9069, arrayOf(class_1304.field_6173)) {

        override fun method_8183(): Int {
            return 2
        }

        override fun method_8182(level: Int): Int {
            // For WIDE_REACH, level 1 gives 20 and level 2 gives 20 + 1 * 10 = 30. For MAGNETISM,
            // level 2 gives 15 + 9 = 24.
            return this.minCostBase + (level - 1) * this.costPerLevel
        }

        override fun method_20742(level: Int): Int {
            // This follows the same step as method_8182, so the gap between the two results stays
            // fixed at maxCostBase - minCostBase: 40 for both entries, for example 30 and 70 at
            // level 2 of WIDE_REACH.
            return this.maxCostBase + (level - 1) * this.costPerLevel
        }

        override fun method_8192(stack: class_1799): Boolean {
            // A null allowedItems, as MAGNETISM has, falls back to the superclass check. A
            // non-null one replaces that check completely.
            if (this.allowedItems != null) {
                return stack.method_31573(this.allowedItems)
            }
            return super.method_8192(stack)
        }
    }
}
