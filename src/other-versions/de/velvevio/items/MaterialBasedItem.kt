/*
 * Builds copies of the built-in tool materials with tripled durability and every other attribute
 * copied unchanged, keeps them in a name-keyed map, and exposes each as a named constant; the open
 * item class only stores the material it is given.
 */
package de.velvevio.items

import net.minecraft.world.item.Item
import net.minecraft.world.item.ToolMaterial

open class MaterialBasedItem(properties: Properties, val material: ToolMaterial) : Item(properties) {

    companion object {
        const val UNKNOWN_MATERIAL_MSG = "Fallback -> Unknown material used in ToolItem"
        private const val DURABILITY_MULTIPLIER = 3f
        /**
         * Durability is multiplied as a float and then truncated by toInt, so a base durability of
         * 59 becomes 177.
         */
        private fun ToolMaterial.withBoostedDurability(): ToolMaterial = ToolMaterial(this.incorrectBlocksForDrops(), (this.durability() * DURABILITY_MULTIPLIER).toInt(), this.speed(), this.attackDamageBonus(), this.enchantmentValue(), this.repairItems())

        val materials = mapOf(
            "wood"      to ToolMaterial.WOOD.withBoostedDurability(),
            "stone"     to ToolMaterial.STONE.withBoostedDurability(),
            "iron"      to ToolMaterial.IRON.withBoostedDurability(),
            "diamond"   to ToolMaterial.DIAMOND.withBoostedDurability(),
            "gold"      to ToolMaterial.GOLD.withBoostedDurability(),
            "netherite" to ToolMaterial.NETHERITE.withBoostedDurability(),
        )

        /**
         * Each key matches an entry in the map above, so these non-null assertions hold; a key
         * renamed in only one place would throw when the companion initializes.
         */
        val C_WOOD: ToolMaterial = materials["wood"]!!
        val C_STONE: ToolMaterial = materials["stone"]!!
        val C_IRON: ToolMaterial = materials["iron"]!!
        val C_DIAMOND: ToolMaterial = materials["diamond"]!!
        val C_GOLD: ToolMaterial = materials["gold"]!!
        val C_NETHERITE: ToolMaterial = materials["netherite"]!!
    }
}
