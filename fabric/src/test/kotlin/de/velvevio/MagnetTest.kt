/*
 * Tests the magnetism enchantment and the lodestar charm by measuring how far items and experience
 * orbs move toward a player over a number of ticks. mine and items build the scenes, and flat
 * measures progress as horizontal distance, which ignores vertical motion. In one scene the
 * server-stopped event fires first, and its drop must then stay where it is.
 */
package de.velvevio

import de.velvevio.TestGame.set
import de.velvevio.TestGame.stack
import de.velvevio.TestGame.world
import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ToolItem
import dev.emi.trinkets.api.TrinketsApi
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.minecraft.class_1268
import net.minecraft.class_1297
import net.minecraft.class_1303
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_243
import net.minecraft.class_2397
import net.minecraft.class_3222
import net.minecraft.class_5250
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class MagnetTest {
    companion object {
        @JvmStatic @BeforeAll fun start() { TestGame.game }
    }

    /**
     * Horizontal distance: Math.hypot of the first and third components of the difference between
     * the two positions.
     */
    private fun flat(entity: class_1297, player: class_3222) =
        entity.method_19538().method_1020(player.method_19538()).let { Math.hypot(it.field_1352, it.field_1350) }

    /** A player five blocks away breaks a leaf block with [tool]; an orb appears with the drop. */
    private fun mine(tool: class_1799, stopServer: Boolean = false): Triple<class_3222, class_1542, class_1303> {
        val pos = TestGame.area()
        set(pos.method_10074(), "minecraft:dirt")
        set(pos, "minecraft:oak_leaves") { it.method_11657(class_2397.field_11200, true) }
        // The player stands five blocks along the first axis and half a block below the leaf's
        // centre.
        val player = TestGame.player("magnet", tool).also { it.method_33574(pos.center().method_1031(5.0, -0.5, 0.0)) }
        player.breakBlock(pos)
        // An orb worth 7 is spawned after the break, so collection at level 2 shows as the
        // player's field_7495 reaching 7.
        val orb = class_1303(world, pos.center(), 7).also { world.method_8649(it) }
        // Firing SERVER_STOPPED runs the registered stop handlers while the world keeps ticking.
        if (stopServer) ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(TestGame.game.server())
        return Triple(player, TestGame.drops(pos).single(), orb)
    }

    @Test
    fun `magnetism drops fly to the player tick by tick, level 2 also brings the experience`() {
        val (player, drop, orb) = mine(stack("additions:iron_scythe", MagnetHelper.MAGNETISM to 1))
        val orbDistance = flat(orb, player)
        // reach is the full distance from the drop to a point 0.9 above the player's position;
        // 1.25 or less counts as arrived.
        val reach = { drop.method_19538().method_1022(player.method_19538().method_1031(0.0, 0.9, 0.0)) }
        TestGame.tick()
        var ticks = 0
        // Capped at 40 ticks, and each tick the drop must get strictly closer horizontally.
        while (reach() > 1.25 && ticks++ < 40) {
            val before = flat(drop, player)
            TestGame.tick()
            assertTrue(flat(drop, player) < before)
        }
        assertTrue(reach() <= 1.25)
        // Level 1 leaves the orb's horizontal distance unchanged to within 1e-9.
        assertEquals(orbDistance, flat(orb, player), 1e-9)

        val (collector, _, pulled) = mine(stack("additions:iron_scythe", MagnetHelper.MAGNETISM to 2))
        TestGame.tick(60)
        assertTrue(!pulled.method_5805() && collector.field_7495 == 7)

        // Neither a scythe without magnetism nor a magnetism scythe after the stop event may move
        // its drop within 10 ticks.
        for ((plain, left, _) in listOf(mine(stack("additions:iron_scythe")), mine(stack("additions:iron_scythe", MagnetHelper.MAGNETISM to 1), stopServer = true))) {
            val before = flat(left, plain)
            TestGame.tick(10)
            assertEquals(before, flat(left, plain), 1e-9)
        }
    }

    /** Items four, six and eight blocks away, and one still under its pickup delay, around a fresh player. */
    private fun items(holder: (class_3222) -> Unit): List<Double> {
        val pos = TestGame.area()
        val player = TestGame.player("holder").also { it.method_33574(pos.center()); holder(it) }
        // Items at +6 and +8 get method_6975, and the item at -6 gets method_6988; index 2 is as
        // far away as index 0, so any difference between them comes from that call.
        val items = listOf(6.0, 8.0, -6.0).map { dx ->
            class_1542(world, pos.method_10263() + 0.5 + dx, pos.method_10264().toDouble(), pos.method_10260() + 0.5, stack("minecraft:dirt"))
                .also { if (dx > 0) it.method_6975() else it.method_6988(); world.method_8649(it) }
        }
        val before = items.map { flat(it, player) }
        TestGame.tick(3)
        // Each result is how much closer the item got in three ticks, in the order +6, +8, -6; 0.0
        // means it did not move.
        return items.mapIndexed { i, it -> before[i] - flat(it, player) }
    }

    @Test
    fun `a held or worn charm pulls the items within its radius`() {
        val plain = items { it.method_6122(class_1268.field_5810, stack("additions:lodestar_charm")) }
        // A plain charm in the field_5810 hand pulls only the item at 6, and wide reach extends
        // the pull to the item at 8.
        assertTrue(plain[0] > 0.5 && plain[1] == 0.0 && plain[2] == 0.0, plain.toString())
        val wide = items { it.method_6122(class_1268.field_5808, stack("additions:lodestar_charm", ToolItem.WIDE_REACH to 1)) }
        assertTrue(wide[1] > 0.5, wide.toString())
        // Equipped in the Trinkets charm slot, the charm pulls the item at 6 but not the one at 8.
        val worn = items { TrinketsApi.equip(it, "charm", stack("additions:lodestar_charm")) }
        assertTrue(worn[0] > 0.5 && worn[1] == 0.0, worn.toString())

        val charm = stack("additions:lodestar_charm")
        assertTrue(charm.method_7950(null, class_1836.BASIC).any { (it as class_5250).key() == "tooltip.additions.lodestar_charm.description" })
        assertTrue(charm.method_7909().method_7870(charm))
        // method_7870 must report true for the charm, and method_7837 must be 15.
        assertEquals(15, charm.method_7909().method_7837())
    }
}
