/*
 * Checks, against the shared TestGame, that the settings start at the defaults written into the
 * config file, follow a rewritten file once Settings.bindMidnightLib runs again, and follow direct
 * edits of AdditionsConfig fields. It also checks that the creative tabs list the mod's items in a
 * fixed order. The settings test rewrites the config file and puts the original text back in a
 * finally block, then binds again, so other tests in this JVM keep the start values. The tab test
 * builds the tabs first, then compares item ids by their position through small list helpers.
 */
package de.velvevio

import de.velvevio.config.AdditionsConfig
import de.velvevio.config.Defaults
import de.velvevio.config.Settings
import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ToolItem
import java.nio.file.Files
import net.minecraft.class_1761
import net.minecraft.class_2960
import net.minecraft.class_7706
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class SettingsAndTabsTest {
    companion object {
        /**
         * Reading the lazy TestGame.game starts the shared game once before any test here, so the
         * registries and the config file exist when the tests run.
         */
        @JvmStatic @BeforeAll fun start() { TestGame.game }
    }

    @Test
    fun `settings start at their defaults, come from the config file and follow live edits`() {
        // TestGame wipes its game directory at start, so this file holds exactly what the start
        // wrote.
        val file = TestGame.gameDir.resolve("config/additions.json")
        val written = Files.readString(file)
        assertTrue(written.contains("\"LeafDecayDelay\": ${Defaults.LEAF_DECAY_DELAY}"))
        // The expected values pair up with the properties by position; for example the sixth, 5,
        // is leafDecayDelay and the seventh, 192, is maxVeinBlocksAmount.
        assertEquals(listOf(true, true, 3, false, true, 5, 192, true), with(Settings) {
            listOf(enabledShovelMixin, enabledTranslation, translationCounter, detailedLogging, enableFastLeafDecay, leafDecayDelay, maxVeinBlocksAmount, scytheConsumesSeed)
        })
        try {
            // Only these two keys are written, and only these two are asserted after the rebind.
            Files.writeString(file, """{"LeafDecayDelay": 9, "ScytheConsumesSeed": false}""")
            Settings.bindMidnightLib("additions")
            assertEquals(9, Settings.leafDecayDelay)
            assertEquals(false, Settings.scytheConsumesSeed)
            // Writing the MidnightLib field directly must show through Settings at once, without
            // another bind.
            AdditionsConfig.LeafDecayDelay = 4
            assertEquals(4, Settings.leafDecayDelay)
        } finally {
            // These steps run even when an assertion above fails, so a broken test cannot leave
            // the edited values behind for later tests.
            Files.writeString(file, written)
            Settings.bindMidnightLib("additions")
        }
    }

    /**
     * Turns a tab's display stacks into item id strings, in display order.
     */
    private fun ids(tab: class_1761) = tab.method_47313().map { class_7923.field_41178.method_10221(it.method_7909()).toString() }
    private fun tab(id: String) = ids(class_7923.field_44687.method_10223(class_2960(id)))
    /**
     * True only when child sits directly after parent; if parent is missing its index is -1, so a
     * child at index 0 would pass the first check, which the parent >= 0 check rules out.
     */
    private fun List<String>.follows(parent: String, child: String) = indexOf(child) == indexOf(parent) + 1 && indexOf(parent) >= 0

    @Test
    fun `the mod tabs list their items and the vanilla tabs get them after their parents`() {
        // Builds the creative tab contents before any of them is read.
        TestGame.creativeTabs()
        val lanterns = tab("additions:lanterns")
        assertTrue(lanterns.follows("minecraft:lantern", "additions:iron_redstone_lantern"))
        assertTrue(lanterns.follows("minecraft:chain", "additions:redstone_chain"))
        // Covers all eight copper variants, unwaxed and waxed in four states; the message names
        // the failing prefix pair.
        for (wax in listOf("", "waxed_")) for (state in listOf("", "exposed_", "weathered_", "oxidized_"))
            assertTrue(lanterns.follows("additions:$wax${state}copper_lantern", "additions:$wax${state}copper_redstone_lantern"), "$wax$state")

        // The tab is read as stacks rather than ids, because its enchanted books are told apart
        // only by their enchantment and level.
        val magics = class_7923.field_44687.method_10223(class_2960("additions:magics")).method_47313()
        assertEquals("additions:lodestar_charm", class_7923.field_41178.method_10221(magics[0].method_7909()).toString())
        // single() fails unless every stack after the charm carries exactly one enchantment; each
        // stack is reduced to an enchantment path and level pair.
        val books = magics.drop(1).map { it.enchantments().entries.single().let { (e, level) -> class_7923.field_41176.method_10221(e).method_12832() to level } }
        val (wideReach, magnetism) = listOf(ToolItem.WIDE_REACH, MagnetHelper.MAGNETISM).map { it.method_29177().method_12832() }
        // Wide reach at levels 1 and 2 comes first, then magnetism at levels 1 and 2.
        assertEquals(listOf(wideReach to 1, wideReach to 2, magnetism to 1, magnetism to 2), books)
        assertEquals(listOf("wooden", "stone", "iron", "golden", "diamond", "netherite").map { "additions:${it}_handle" }, tab("additions:materials"))

        val tools = ids(class_7923.field_44687.method_29107(class_7706.field_41060))
        // Each scythe must sit directly after the hoe of the same material in that vanilla tab;
        // the failure message names the scythe.
        for ((hoe, scythe) in listOf("wooden" to "wooden", "stone" to "stone", "iron" to "iron", "golden" to "golden", "diamond" to "diamond", "netherite" to "netherite"))
            assertTrue(tools.follows("minecraft:${hoe}_hoe", "additions:${scythe}_scythe"), scythe)
        val natural = ids(class_7923.field_44687.method_29107(class_7706.field_40743))
        // The grass slab must follow the grass block, and the stairs must follow the slab
        // directly, so all three stay together.
        assertTrue(natural.follows("minecraft:grass_block", "additions:grass_slab") && natural.follows("additions:grass_slab", "additions:grass_stairs"))
    }
}
