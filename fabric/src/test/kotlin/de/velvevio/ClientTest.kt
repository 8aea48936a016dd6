/*
 * Checks client-side registrations and the translation pack in the running test game. The first
 * test reads render layers, block and item tints and enchantment tooltip lines straight from the
 * client. The second calls ModTranslations.update repeatedly and watches files under the game
 * directory together with the test server's request count. It polls with until, because results
 * appear only after later ticks.
 */
package de.velvevio

import de.velvevio.TestGame.block
import de.velvevio.TestGame.stack
import de.velvevio.config.AdditionsConfig
import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ToolItem
import java.nio.file.Files
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1921
import net.minecraft.class_1933
import net.minecraft.class_2741
import net.minecraft.class_4696
import net.minecraft.class_5250
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assertions.fail
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class ClientTest {
    companion object {
        @JvmStatic @BeforeAll fun start() { TestGame.game }
    }

    /**
     * A getter, so TestGame.game.client() is looked up on every use.
     */
    private val client get() = TestGame.game.client()

    @Test
    fun `the client start sets cutout layers, grass and nugget tints and enchantment tooltips`() {
        for (id in listOf("grass_slab", "redstone_chain", "big_iron_lantern", "granite_iron_ore", "copper_lantern"))
            // Each listed block's default state must map to the layer from
            // class_1921.method_23581; the id is the failure message.
            assertEquals(class_1921.method_23581(), class_4696.method_23679(block("additions:$id").method_9564()), id)
        val slab = block("additions:grass_slab").method_9564()
        val pos = TestGame.area()
        val world = client.field_1687
        world.setGrassColor(pos, 0x123456)
        val colors = client.method_1505()
        // With field_12512 true the slab tint is 0xFFFFFF, otherwise it is the grass colour set at
        // pos, and without a world and position it is the value of class_1933.method_49724.
        assertEquals(0xFFFFFF, colors.method_1697(slab.method_11657(class_2741.field_12512, true), world, pos, 0))
        assertEquals(0x123456, colors.method_1697(slab, world, pos, 0))
        assertEquals(class_1933.method_49724(), colors.method_1697(slab, null, null, 0))
        val nugget = class_1799(TestGame.item("additions:copper_nugget"))
        // The nugget is tinted 0xFF9567 at tint index 0 and untinted (-1) at index 1.
        assertEquals(0xFF9567, client.getItemColors().method_1704(nugget, 0))
        assertEquals(-1, client.getItemColors().method_1704(nugget, 1))

        // Keeps only translatable tooltip parts whose key starts with enchantment.additions, each
        // paired with its arguments.
        fun lines(stack: class_1799) = stack.method_7950(null, class_1836.BASIC).filterIsInstance<class_5250>()
            .filter { it.key()?.startsWith("enchantment.additions") == true }.map { it.key() to it.args().toList() }
        assertEquals(listOf("enchantment.additions.wide_reach.desc" to listOf<Any>(2)), lines(stack("additions:iron_scythe", ToolItem.WIDE_REACH to 2)))
        // Magnetism level 2 adds the .xp line after the description; level 1 shows only the
        // description.
        assertEquals(listOf("enchantment.additions.magnetism.desc", "enchantment.additions.magnetism.desc.xp"),
            lines(stack("additions:iron_scythe", MagnetHelper.MAGNETISM to 2)).map { it.first })
        assertEquals(listOf("enchantment.additions.magnetism.desc"), lines(stack("additions:iron_scythe", MagnetHelper.MAGNETISM to 1)).map { it.first })
    }

    private fun until(what: String, condition: () -> Boolean) {
        // Up to 400 checks, with a tick and a 10 ms sleep between them, give a condition roughly
        // four seconds plus tick time before the test fails.
        repeat(400) { if (condition()) return; TestGame.tick(); Thread.sleep(10) }
        fail<Unit>("timed out waiting for $what")
    }

    @Test
    fun `community translations are installed as a resource pack when due, and removed when turned off`() {
        val dir = TestGame.gameDir
        val pack = dir.resolve("resourcepacks/handwerk-translations")
        val options = dir.resolve("options.txt")
        // The pack counts as enabled once options.txt lists file/handwerk-translations.
        val enabled = { Files.exists(options) && Files.readString(options).contains("file/handwerk-translations") }
        until("the pack to be enabled", enabled)
        assertTrue(Files.exists(pack.resolve("assets/additions/lang/de_de.json")) && Files.exists(pack.resolve("assets/additions/lang/fr_fr.json")))
        assertTrue(Files.readString(pack.resolve("assets/additions/lang/fr_fr.json")).contains("additions"))
        assertTrue(Files.readString(pack.resolve("pack.mcmeta")).contains("\"pack_format\": 15"))
        assertTrue(Files.exists(pack.resolve("pack.png")))
        val counter = dir.resolve("config/additions-translation-counter.properties")
        assertTrue(Files.readString(counter).contains("launchCount=1"))

        val requests = TestGame.cdn.requestCount()
        ModTranslations.update()
        until("the second launch to be counted") { Files.readString(counter).contains("launchCount=2") }
        // The pause lets any request from this update arrive before the count is compared: the
        // second launch must not contact the server.
        Thread.sleep(200)
        assertEquals(requests, TestGame.cdn.requestCount())
        val written = Files.getLastModifiedTime(pack.resolve("pack.mcmeta"))
        // The short wait helps make the rewritten pack.mcmeta's modification time differ from the
        // recorded one.
        Thread.sleep(20)
        ModTranslations.update()
        until("the third launch to download") { Files.getLastModifiedTime(pack.resolve("pack.mcmeta")) != written }
        Thread.sleep(200)
        // The third launch downloads again, adding exactly three requests to the count taken
        // before the second launch.
        assertEquals(requests + 3, TestGame.cdn.requestCount())

        // With translations turned off in withConfig, the update deletes the pack directory and
        // removes it from options.txt.
        TestGame.withConfig({ AdditionsConfig.EnabledTranslation = false }) {
            ModTranslations.update()
            until("the pack to be removed") { !Files.exists(pack) }
        }
        assertFalse(enabled())

        // Without the manifest the next download fails; after the manifest request and a few
        // ticks, no pack.mcmeta exists and the pack stays disabled.
        Files.delete(TestGame.cdnRoot.resolve("YOUR_CROWDIN_DISTRIBUTION_HASH/manifest.json"))
        val failed = TestGame.cdn.requestCount()
        ModTranslations.update()
        until("the manifest to be asked for") { TestGame.cdn.requestCount() > failed }
        Thread.sleep(200)
        TestGame.tick(3)
        assertFalse(Files.exists(pack.resolve("pack.mcmeta")))
        assertFalse(enabled())
    }
}
