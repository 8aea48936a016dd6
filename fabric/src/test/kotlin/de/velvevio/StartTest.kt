/*
 * Checks that starting the Fabric game registers sample blocks, items and enchantments under the
 * additions namespace, and that the mod's seven creative tabs appear in a fixed order.
 */
package de.velvevio

import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the Fabric start registers the blocks, items, enchantments and creative tabs`() {
        // Reading the lazy game starts it if no earlier test in this JVM has done so.
        TestGame.game
        for (id in listOf("grass_slab", "waxed_oxidized_copper_redstone_chain", "granite_iron_ore"))
            assertTrue(class_7923.field_41175.containsId(class_2960("additions", id)), id)
        for (id in listOf("grass_slab", "granite_iron_ore", "netherite_scythe", "lodestar_charm", "copper_nugget", "wooden_handle"))
            assertTrue(class_7923.field_41178.containsId(class_2960("additions", id)), id)
        for (id in listOf("wide_reach", "magnetism"))
            assertTrue(class_7923.field_41176.containsId(class_2960("additions", id)), id)
        // Keeps only tab ids in the additions namespace; the expected list depends on the order in
        // which the tab registry iterates.
        val tabs = class_7923.field_44687.map { class_7923.field_44687.method_10221(it) }.filter { it.method_12836() == "additions" }
        assertEquals(listOf("blocks", "lanterns", "trapdoors", "ore_variants", "tools", "magics", "materials"), tabs.map { it.method_12832() })
    }
}
