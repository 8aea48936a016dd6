/*
 * Tests behaviour the mod adds to vanilla game code: leaf decay timing, extra shovel actions,
 * enchanting table offers and wax advancements. Each scenario works at a fresh area. decayLeaf and
 * shovel return plain values, so the same helper can be rerun inside TestGame.withConfig to
 * compare against a changed setting.
 */
package de.velvevio

import de.velvevio.TestGame.block
import de.velvevio.TestGame.set
import de.velvevio.TestGame.stack
import de.velvevio.TestGame.state
import de.velvevio.TestGame.world
import de.velvevio.config.AdditionsConfig
import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ToolItem
import net.minecraft.class_1268
import net.minecraft.class_1890
import net.minecraft.class_2350
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class MixinTest {
    companion object {
        @JvmStatic @BeforeAll fun start() { TestGame.game }
    }

    /** Places a leaf, changes a neighbour and returns when its tick is due and whether it was decayed after that. */
    private fun decayLeaf(): Pair<Long, Boolean> {
        val pos = TestGame.area()
        set(pos, "minecraft:oak_leaves")
        set(pos.method_10084(), "minecraft:dirt")
        // Setting the neighbour must schedule exactly one tick at the leaf; due is the number of
        // ticks left until it runs.
        val due = world.scheduledTicks().single { it.pos == pos }.time - world.time
        TestGame.tick(due.toInt())
        // Decayed means the position is now air and an oak leaves drop lies there.
        val removed = state(pos).method_26215() && TestGame.drops(pos).any { it.method_6983().method_7909() == TestGame.item("minecraft:oak_leaves") }
        return due to removed
    }

    @Test
    fun `fast leaf decay schedules after the delay and removes an isolated leaf with its drops`() {
        // The default gives a tick due in 5 and removal; a delay of 0 gives a tick due in 1; with
        // fast decay off the tick is still due in 1, but the leaf stays.
        assertEquals(5L to true, decayLeaf())
        assertEquals(1L to true, TestGame.withConfig({ AdditionsConfig.LeafDecayDelay = 0 }) { decayLeaf() })
        assertEquals(1L to false, TestGame.withConfig({ AdditionsConfig.EnableFastLeafDecay = false }) { decayLeaf() })
    }

    @Test
    fun `a leaf next to a log or an unloaded chunk does not decay fast`() {
        val pos = TestGame.area()
        set(pos.method_10074(), "minecraft:oak_log")
        set(pos, "minecraft:oak_leaves")
        set(pos.method_10084(), "minecraft:dirt")
        TestGame.tick(5)
        // Next to the log, the leaf's field_11199 must be 1 after five ticks.
        assertEquals(1, state(pos).method_11654(net.minecraft.class_2397.field_11199))
        // once the log is gone, the tick that raises the distance to the maximum decays the leaf
        set(pos.method_10074(), "minecraft:air")
        TestGame.tick(5)
        assertTrue(state(pos).method_26215())
        // x = 16 * 300 + 15 = 4815 is the last column of chunk 300, so with chunk 301 unloaded the
        // leaf has an unloaded neighbour toward positive first axis and must survive five ticks.
        val edge = net.minecraft.class_2338(16 * 300 + 15, 64, 0)
        world.unloadChunk(301, 0)
        set(edge, "minecraft:oak_leaves")
        set(edge.method_10084(), "minecraft:dirt")
        TestGame.tick(5)
        assertFalse(state(edge).method_26215())
    }

    private fun shovel(blockId: String, sneaking: Boolean = false): Pair<String, class_3222> {
        val pos = TestGame.area()
        set(pos, blockId)
        // The digger holds an iron shovel and sneaks when asked; the result is the id of the block
        // afterwards, returned together with the player.
        val player = TestGame.player("digger", stack("minecraft:iron_shovel")).also { it.method_5660(sneaking) }
        player.useOnBlock(class_1268.field_5808, pos, class_2350.field_11036)
        return class_7923.field_41175.method_10221(state(pos).method_26204()).toString() to player
    }

    @Test
    fun `the shovel reverts paths when sneaking and flattens the dirt-like blocks vanilla does not`() {
        // Sneaking on a path gives dirt; mud and grass become paths; with EnabledShovelMixin off,
        // mud stays mud.
        assertEquals("minecraft:dirt", shovel("minecraft:dirt_path", sneaking = true).first)
        assertEquals("minecraft:dirt_path", shovel("minecraft:mud").first)
        assertEquals("minecraft:dirt_path", shovel("minecraft:grass_block").first)
        assertEquals("minecraft:mud", TestGame.withConfig({ AdditionsConfig.EnabledShovelMixin = false }) { shovel("minecraft:mud").first })
        // on Fabric the vanilla flatten sound (heard by the others) is the only one
        val sounds = world.sounds.size
        shovel("minecraft:moss_block")
        // Every sound from flattening moss must be class_3417.field_14616 and carry a player.
        assertTrue(world.sounds.drop(sounds).all { it.sound == class_3417.field_14616 && it.player != null })
    }

    @Test
    fun `the enchanting table offers the mod enchantments only to stacks that take them`() {
        // offered runs class_1890.method_8229 at 65 on the stack and maps each entry's enchantment
        // id to its level.
        fun offered(id: String) = class_1890.method_8229(65, stack(id), false).associate { class_7923.field_41176.method_10221(it.field_9093) to it.field_9094 }
        val wideReach = class_7923.field_41176.method_10221(class_7923.field_41176.method_29107(ToolItem.WIDE_REACH))
        val magnetism = class_7923.field_41176.method_10221(class_7923.field_41176.method_29107(MagnetHelper.MAGNETISM))
        assertEquals(2, offered("additions:lodestar_charm")[wideReach])
        assertEquals(2, offered("additions:iron_scythe")[wideReach])
        assertFalse(wideReach in offered("minecraft:iron_pickaxe"))
        // Wide reach is offered at level 2 to the charm, the scythe and the book but not the
        // pickaxe, and magnetism is not offered to the pickaxe.
        assertEquals(2, offered("minecraft:book")[wideReach])
        assertEquals(null, offered("minecraft:iron_pickaxe")[magnetism])
        // At 20 the pickaxe must get exactly one enchantment, at level 1.
        assertEquals(1, class_1890.method_8229(20, stack("minecraft:iron_pickaxe"), false).single().field_9094)
    }

    @Test
    fun `waxing and scraping a mod copper block grants wax on and wax off`() {
        val pos = TestGame.area()
        set(pos.method_10074(), "minecraft:dirt")
        set(pos, "additions:copper_lantern")
        // Honeycomb on the lantern must wax it and grant only wax_on; an iron axe then reverts it
        // and grants wax_off.
        val player = TestGame.player("waxer", stack("minecraft:honeycomb"))
        val tracker = player.method_14236()
        fun granted(path: String) = tracker.grantedCriteria(class_2960("minecraft", "husbandry/$path"))
        player.useOnBlock(class_1268.field_5808, pos, class_2350.field_11036)
        assertEquals(block("additions:waxed_copper_lantern"), state(pos).method_26204())
        assertEquals(setOf("wax_on"), granted("wax_on"))
        player.method_6122(class_1268.field_5808, stack("minecraft:iron_axe"))
        player.useOnBlock(class_1268.field_5808, pos, class_2350.field_11036)
        assertEquals(block("additions:copper_lantern"), state(pos).method_26204())
        assertEquals(setOf("wax_off"), granted("wax_off"))

        val other = TestGame.player("other", stack("minecraft:honeycomb"))
        set(pos, "minecraft:copper_block")
        // The test expects a second player who waxes a vanilla copper block here to get no wax_on
        // criterion.
        other.useOnBlock(class_1268.field_5808, pos, class_2350.field_11036)
        assertTrue(other.method_14236().grantedCriteria(class_2960("minecraft", "husbandry/wax_on")).isEmpty())
    }
}
