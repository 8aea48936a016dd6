/*
 * Tests the scythe's harvesting, stalk cutting, leaf shearing, tilling and tooltip, using one
 * right-click use per check. field builds a square of wheat on farmland, use makes a farmer use a
 * stack at a position, and count totals dropped items of one id in a box. Assertions therefore
 * compare drop totals and the damage on the used stack.
 */
package de.velvevio

import de.velvevio.TestGame.block
import de.velvevio.TestGame.item
import de.velvevio.TestGame.set
import de.velvevio.TestGame.stack
import de.velvevio.TestGame.state
import de.velvevio.config.AdditionsConfig
import de.velvevio.items.ToolItem
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2302
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2561
import net.minecraft.class_5250
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class ScytheTest {
    companion object {
        @JvmStatic @BeforeAll fun start() { TestGame.game }
    }

    /**
     * Each call gets a player named farmer holding the given stack, so damage builds up on that
     * stack across calls.
     */
    private fun use(scythe: class_1799, pos: class_2338, side: class_2350 = class_2350.field_11036): class_1269 =
        TestGame.player("farmer", scythe).useOnBlock(class_1268.field_5808, pos, side)

    /** A square of wheat of the given radius around the returned centre, on farmland. */
    private fun field(radius: Int, age: Int = 7): class_2338 {
        val centre = TestGame.area()
        // The square holds (2 * radius + 1)^2 crops: radius 1 gives 9, radius 2 gives 25.
        for (dx in -radius..radius) for (dz in -radius..radius) {
            set(centre.method_10069(dx, -1, dz), "minecraft:farmland")
            set(centre.method_10069(dx, 0, dz), "minecraft:wheat") { it.method_11657(class_2302.field_10835, age) }
        }
        return centre
    }

    /**
     * Sums stack sizes, not entity counts, of the item among drops between the square's two
     * opposite corners.
     */
    private fun count(pos: class_2338, radius: Int, id: String) =
        TestGame.drops(pos.method_10069(-radius, 0, -radius), pos.method_10069(radius, 0, radius))
            .filter { it.method_6983().method_7909() == item(id) }.sumOf { it.method_6983().method_7947() }

    @Test
    fun `a scythe harvests and replants the mature crops of its square, keeping one seed per crop`() {
        val centre = field(1)
        set(centre.method_10069(1, 0, 1), "minecraft:wheat") { it.method_11657(class_2302.field_10835, 3) }
        // One crop was reset to age 3, leaving 8 mature crops in the 3x3 square.
        val scythe = stack("additions:iron_scythe")
        // The use returns field_5812 and costs 8 damage; the young crop keeps age 3 and the centre
        // is replanted at age 0, and the drops hold 8 wheat and 8 seeds.
        assertEquals(class_1269.field_5812, use(scythe, centre))
        assertEquals(8, scythe.method_7919())
        assertEquals(3, state(centre.method_10069(1, 0, 1)).method_11654(class_2302.field_10835))
        assertEquals(0, state(centre).method_11654(class_2302.field_10835))
        assertEquals(8, count(centre, 1, "minecraft:wheat"))
        assertEquals(8, count(centre, 1, "minecraft:wheat_seeds"))

        val kept = field(1)
        TestGame.withConfig({ AdditionsConfig.ScytheConsumesSeed = false }) { use(stack("additions:iron_scythe"), kept) }
        // With ScytheConsumesSeed off, all 9 mature crops are cut and 18 seeds lie in the drops, 2
        // per crop.
        assertEquals(18, count(kept, 1, "minecraft:wheat_seeds"))

        val wide = field(2)
        use(stack("additions:iron_scythe", ToolItem.WIDE_REACH to 1), wide)
        // Wide reach level 1 widens the square to 5x5, so all 25 crops yield wheat.
        assertEquals(25, count(wide, 2, "minecraft:wheat"))
    }

    @Test
    fun `stalks are cut to their base and connected leaves are sheared up to the vein cap`() {
        val cane = TestGame.area()
        for (y in 0..2) set(cane.method_10069(0, y, 0), "minecraft:sugar_cane")
        val scythe = stack("additions:iron_scythe")
        // Using the middle of three sugar cane keeps the base, clears the middle and costs 1
        // damage.
        use(scythe, cane.method_10084())
        assertEquals(block("minecraft:sugar_cane"), state(cane).method_26204())
        assertTrue(state(cane.method_10084()).method_26215())
        assertEquals(1, scythe.method_7919())

        // shear sets length leaves in a row along the first axis, uses a fresh scythe on the first
        // one, and returns how many became air together with the damage taken.
        fun shear(length: Int): Pair<Int, Int> {
            val start = TestGame.area()
            for (x in 0 until length) set(start.method_10069(x, 0, 0), "minecraft:oak_leaves") { it.method_11657(net.minecraft.class_2397.field_11200, true) }
            val tool = stack("additions:iron_scythe")
            use(tool, start)
            return (0 until length).count { state(start.method_10069(it, 0, 0)).method_26215() } to tool.method_7919()
        }
        // By default all 12 leaves go for 9 damage; with MaxVeinBlocksAmount at 5, 6 go for 6
        // damage.
        assertEquals(12 to 9, shear(12))
        assertEquals(6 to 6, TestGame.withConfig({ AdditionsConfig.MaxVeinBlocksAmount = 5 }) { shear(12) })
    }

    @Test
    fun `soil under air is tilled, rooted dirt drops its roots, other blocks fall through`() {
        val pos = TestGame.area()
        set(pos, "minecraft:grass_block")
        set(pos.method_10069(1, 0, 0), "minecraft:rooted_dirt")
        set(pos.method_10069(-1, 0, 0), "minecraft:grass_block")
        set(pos.method_10069(-1, 1, 0), "minecraft:dirt")
        val scythe = stack("additions:iron_scythe")
        // The field_11033 face does nothing (field_5811) and costs no damage, as the later total
        // of 2 confirms.
        assertEquals(class_1269.field_5811, use(scythe, pos, class_2350.field_11033))
        // A top-face use tills the grass and turns the rooted dirt beside it into dirt with one
        // hanging roots drop; the grass under dirt is left alone, so the damage is 2.
        use(scythe, pos)
        assertEquals(block("minecraft:farmland"), state(pos).method_26204())
        assertEquals(block("minecraft:dirt"), state(pos.method_10069(1, 0, 0)).method_26204())
        assertEquals(block("minecraft:grass_block"), state(pos.method_10069(-1, 0, 0)).method_26204())
        assertEquals(1, count(pos, 1, "minecraft:hanging_roots"))
        assertEquals(2, scythe.method_7919())

        val copper = TestGame.area()
        set(copper, "minecraft:copper_block")
        // A copper block gives field_5811, and the damage stays 2.
        assertEquals(class_1269.field_5811, use(scythe, copper))
        assertEquals(2, scythe.method_7919())
    }

    @Test
    fun `the tooltip shows the swept area`() {
        fun area(stack: class_1799) = stack.method_7950(null, class_1836.BASIC).filterIsInstance<class_5250>()
            .single { it.key() == "tooltip.additions.scythe.harvest_description" }.args().single().let { (it as class_2561).getString() }
        // The wooden scythe sweeps 3x3, and wide reach level 1 makes it 5x5.
        assertEquals("3x3", area(stack("additions:wooden_scythe")))
        assertEquals("5x5", area(stack("additions:wooden_scythe", ToolItem.WIDE_REACH to 1)))
    }
}
