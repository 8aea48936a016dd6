/*
 * Exercises the mod's blocks in the shared test world. Each scenario takes a fresh position from
 * TestGame.area, sets up neighbours with set, acts through a player or through world ticks, and
 * then reads back block states, particles or sounds. The private place helper is the common path
 * for player placement, so the hit point and look it computes decide which half, corner or face a
 * placed block takes. Particle and sound checks read only the entries appended after a recorded
 * list size, which ignores anything left by earlier actions.
 */
package de.velvevio

import de.velvevio.TestGame.block
import de.velvevio.TestGame.set
import de.velvevio.TestGame.stack
import de.velvevio.TestGame.state
import de.velvevio.TestGame.world
import de.velvevio.blocks.CopperDataMaps
import de.velvevio.blocks.lanterns.RedstoneLantern
import net.minecraft.class_1268
import net.minecraft.class_1799
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2390
import net.minecraft.class_243
import net.minecraft.class_2465
import net.minecraft.class_2482
import net.minecraft.class_2510
import net.minecraft.class_2680
import net.minecraft.class_2741
import net.minecraft.class_2771
import net.minecraft.class_2778
import net.minecraft.class_3726
import net.minecraft.class_3749
import net.minecraft.class_5953
import net.minecraft.class_5955
import net.minecraft.class_8177
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class BlocksTest {
    companion object {
        /**
         * Evaluating TestGame.game before any test makes sure the game is running; the value
         * itself is discarded.
         */
        @JvmStatic @BeforeAll fun start() { TestGame.game }
    }

    /** A player places [item] by clicking [side] of [clicked] at the given hit height, looking along [look]. */
    private fun place(item: String, clicked: class_2338, side: class_2350, hitY: Double = 0.5, look: class_243 = class_243(0.0, 0.0, 1.0)) {
        // The player named builder holds a single stack of item, and its look is set before the
        // use so that look-dependent placement such as stairs follows it.
        val player = TestGame.player("builder", class_1799(TestGame.item(item))).also { it.setLook(look) }
        // The hit starts at the clicked block's centre and moves half a block along each of side's
        // three components; the second offset also adds hitY - 0.5. Example: on a side whose
        // second component is 1, the default hitY 0.5 gives +0.5, the middle of that face; on a
        // side whose second component is 0, hitY 0.75 gives +0.25, the upper part of that face.
        val hit = clicked.center().method_1031(side.method_10148() * 0.5, hitY - 0.5 + side.method_10164() * 0.5, side.method_10165() * 0.5)
        player.useOnBlock(class_1268.field_5808, clicked, side, hit)
    }

    @Test
    fun `copper chains weather one stage at a time keeping their axis, waxed ones never`() {
        val pos = TestGame.area()
        set(pos, "additions:copper_chain") { it.method_11657(class_2465.field_11459, class_2350.class_2351.field_11048) }
        // Random ticks are fired until the block changes, capped at 2000 so a chain that never
        // weathers fails the assertion instead of looping forever; the axis field_11048 set at the
        // start must survive every stage.
        for (next in listOf("exposed_copper_chain", "weathered_copper_chain", "oxidized_copper_chain")) {
            val before = state(pos).method_26204()
            var ticks = 0
            while (state(pos).method_26204() == before && ticks++ < 2000) world.randomTick(pos)
            assertEquals(block("additions:$next"), state(pos).method_26204())
            assertEquals(class_2350.class_2351.field_11048, state(pos).method_11654(class_2465.field_11459))
        }
        repeat(2000) { world.randomTick(pos) }
        assertEquals(block("additions:oxidized_copper_chain"), state(pos).method_26204())
        set(pos, "additions:waxed_copper_chain")
        // Once oxidized, and when waxed, 2000 random ticks must leave the block unchanged.
        repeat(2000) { world.randomTick(pos) }
        assertEquals(block("additions:waxed_copper_chain"), state(pos).method_26204())
        // The counts pin the sizes of the mod's tables, and each pair is then looked up through
        // the game's own oxidation and waxing lookups, so every entry must be registered there as
        // well.
        assertEquals(24, CopperDataMaps.oxidation.size)
        assertEquals(32, CopperDataMaps.waxing.size)
        CopperDataMaps.oxidation.forEach { (from, to) -> assertEquals(to, class_5955.method_34737(from).get()) }
        CopperDataMaps.waxing.forEach { (from, to) -> assertEquals(to, class_5953.WAXING[from]) }
    }

    @Test
    fun `breaking an ore variant with the right tool in survival grants the advancement`() {
        // breaks has a player named miner break the block in survival or creative mode, holding
        // the tool or the empty stack for null, and returns the criteria granted for
        // additions:blocks/ore_variant.
        fun breaks(block: String, tool: String?, creative: Boolean = false): Set<String> {
            val pos = TestGame.area()
            set(pos, block)
            val player = TestGame.player("miner", tool?.let { stack(it) } ?: class_1799.field_8037).also { it.setCreative(creative) }
            player.breakBlock(pos)
            return player.method_14236().grantedCriteria(net.minecraft.class_2960("additions", "blocks/ore_variant"))
        }
        // Only a survival break of the mod ore with a pickaxe grants obtained; creative mode, a
        // bare hand and the vanilla ore grant nothing.
        assertEquals(setOf("obtained"), breaks("additions:granite_iron_ore", "minecraft:iron_pickaxe"))
        assertEquals(emptySet<String>(), breaks("additions:granite_iron_ore", "minecraft:iron_pickaxe", creative = true))
        assertEquals(emptySet<String>(), breaks("additions:granite_iron_ore", null))
        assertEquals(emptySet<String>(), breaks("minecraft:iron_ore", "minecraft:iron_pickaxe"))
    }

    @Test
    fun `redstone lanterns light at once, go out four ticks after the power, hang and waterlog`() {
        val lantern = block("additions:iron_redstone_lantern")
        val pos = TestGame.area()
        set(pos, "minecraft:dirt")
        set(pos.method_10084().method_10069(1, 0, 0), "minecraft:redstone_block")
        // The redstone block sits beside the spot the lantern will take, so the lantern is powered
        // the moment it is placed.
        place("additions:iron_redstone_lantern", pos, class_2350.field_11036)
        val at = pos.method_10084()
        assertEquals(lantern, state(at).method_26204())
        assertTrue(state(at).method_11654(RedstoneLantern.LIT))
        // Removing the power starts the delay: after three ticks the lantern is still lit, and the
        // fourth tick puts it out.
        world.method_8650(at.method_10069(1, 0, 0), false)
        TestGame.tick(3)
        assertTrue(state(at).method_11654(RedstoneLantern.LIT))
        TestGame.tick(1)
        assertFalse(state(at).method_11654(RedstoneLantern.LIT))

        val ceiling = TestGame.area()
        set(ceiling, "minecraft:dirt")
        // Clicking the underside of the dirt places the lantern below it, where
        // class_3749.field_16545 must be true; placing into water must set field_26441.
        place("additions:iron_redstone_lantern", ceiling, class_2350.field_11033)
        assertTrue(state(ceiling.method_10074()).method_11654(class_3749.field_16545))

        val ground = TestGame.area()
        set(ground, "minecraft:dirt")
        set(ground.method_10084(), "minecraft:water")
        place("additions:iron_redstone_lantern", ground, class_2350.field_11036)
        assertTrue(state(ground.method_10084()).method_11654(class_3749.field_26441))

        val big = block("additions:big_iron_lantern")
        fun shape(hanging: Boolean) = big.method_9530(big.method_9564().method_11657(class_3749.field_16545, hanging), world, pos, class_3726.method_16194())
        // The shape with field_16545 true must equal the false shape offset by 1/16 along the
        // second axis.
        assertEquals(shape(false).method_1096(0.0, 1.0 / 16, 0.0), shape(true))
    }

    @Test
    fun `redstone chains carry power along their axis, one less per link`() {
        val source = TestGame.area()
        set(source, "minecraft:redstone_block")
        // Each chain is placed on the field_11034 face of the previous block, starting at the
        // redstone block, so the five links sit at offsets 1 to 5 on the first axis.
        var last = source
        repeat(5) {
            place("additions:redstone_chain", last, class_2350.field_11034)
            last = last.method_10069(1, 0, 0)
        }
        val line = (1..5).map { state(source.method_10069(it, 0, 0)) }
        // Power drops by one per link: 15 next to the block, then 14, 13 and 12, down to 11 at the
        // fifth link.
        assertEquals(listOf(15, 14, 13, 12, 11), line.map { it.method_11654(class_2741.field_12511) })
        assertTrue(line.all { it.method_11654(class_2741.field_12484) })
        // A chain placed off the second link through its field_11043 face lies across the line and
        // must get power 0.
        place("additions:redstone_chain", source.method_10069(2, 0, 0), class_2350.field_11043)
        assertEquals(0, state(source.method_10069(2, 0, 0).method_10069(0, 0, -1)).method_11654(class_2741.field_12511))

        fun scales(pos: class_2338): Set<Float> {
            val from = world.particles.size
            // Two hundred animation ticks collect the scale of every new particle effect at the
            // position.
            repeat(200) { world.animateTick(pos) }
            return world.particles.drop(from).map { (it.effect as class_2390).scale }.toSet()
        }
        assertEquals(setOf(1.0f), scales(source.method_10069(1, 0, 0)))
        // Scale is 0.5 + power / 15 * 0.5: power 15 gives 1.0, and power 11 gives 0.5 + 11/15 *
        // 0.5, about 0.867.
        assertEquals(setOf(0.5f + 11 / 15f * 0.5f), scales(source.method_10069(5, 0, 0)))
    }

    @Test
    fun `grass slabs and stairs follow the snow above, slab halves and stair corners`() {
        val type = class_2482.field_11501
        val pos = TestGame.area()
        set(pos, "minecraft:dirt")
        set(pos.method_10069(0, 2, 0), "minecraft:snow")
        // The snow sits two above the dirt, directly over the slab, so field_12512 is true after
        // placement and false once that snow is removed.
        place("additions:grass_slab", pos, class_2350.field_11036)
        val slab = pos.method_10084()
        assertTrue(state(slab).method_11654(class_2741.field_12512))
        world.method_8650(slab.method_10084(), false)
        assertFalse(state(slab).method_11654(class_2741.field_12512))
        assertEquals(class_2771.field_12681, state(slab).method_11654(type))
        // A second slab placed on top turns the first into field_12682, and a high click (hitY
        // 0.75) on the field_11034 face of the dirt places a field_12679 slab beside it.
        place("additions:grass_slab", slab, class_2350.field_11036)
        assertEquals(class_2771.field_12682, state(slab).method_11654(type))
        place("additions:grass_slab", pos, class_2350.field_11034, hitY = 0.75)
        assertEquals(class_2771.field_12679, state(pos.method_10069(1, 0, 0)).method_11654(type))

        val east = class_243(1.0, 0.0, 0.0)
        val north = class_243(0.0, 0.0, -1.0)
        val outer = TestGame.area()
        set(outer, "minecraft:dirt")
        set(outer.method_10069(0, 0, -1), "minecraft:dirt")
        // In each pair, a stair looking east is placed next to one looking north; the east stair
        // one step toward negative third axis gives field_12709, one toward positive gives
        // field_12713.
        place("additions:grass_stairs", outer.method_10069(0, 0, -1), class_2350.field_11036, look = east)
        place("additions:grass_stairs", outer, class_2350.field_11036, look = north)
        assertEquals(class_2778.field_12709, state(outer.method_10084()).method_11654(class_2510.field_11565))
        val inner = TestGame.area()
        set(inner, "minecraft:dirt")
        set(inner.method_10069(0, 0, 1), "minecraft:dirt")
        place("additions:grass_stairs", inner.method_10069(0, 0, 1), class_2350.field_11036, look = east)
        place("additions:grass_stairs", inner, class_2350.field_11036, look = north)
        assertEquals(class_2778.field_12713, state(inner.method_10084()).method_11654(class_2510.field_11565))

        for (item in listOf("additions:grass_slab", "additions:grass_stairs")) {
            val wet = TestGame.area()
            set(wet, "minecraft:dirt")
            set(wet.method_10084(), "minecraft:water")
            place(item, wet, class_2350.field_11036)
            assertTrue(state(wet.method_10084()).method_11654(class_2741.field_12508), item)
        }
    }

    @Test
    fun `crying obsidian slabs and stairs drip only from their occupied half`() {
        // drips runs 500 animation ticks on a block set with the given state change and returns
        // each new particle's position relative to the block's corner, so 0 to 1 spans the block.
        fun drips(block: String, state: (class_2680) -> class_2680): List<class_243> {
            val pos = TestGame.area()
            set(pos, block, state)
            val from = world.particles.size
            repeat(500) { world.animateTick(pos) }
            return world.particles.drop(from).map { class_243(it.x - pos.method_10263(), it.y - pos.method_10264(), it.z - pos.method_10260()) }
        }
        val slab = drips("additions:crying_obsidian_slab") { it.method_11657(class_2482.field_11501, class_2771.field_12681) }
        // The isNotEmpty check keeps all from passing on an empty list; every slab drip must lie
        // in the lower half of the height.
        assertTrue(slab.isNotEmpty() && slab.all { it.field_1351 in 0.0..0.5 })
        val stair = drips("additions:crying_obsidian_stairs") { it.method_11657(class_2510.field_11572, net.minecraft.class_2760.field_12619) }
        // For stairs with field_11572 set to field_12619, every drip lies in the upper half and
        // outside the block on the first or third axis.
        assertTrue(stair.isNotEmpty() && stair.all { it.field_1351 in 0.5..1.0 && (it.field_1352 !in 0.0..1.0 || it.field_1350 !in 0.0..1.0) })
    }

    @Test
    fun `material trapdoors play their set's sounds at their own pitch`() {
        val gold = TestGame.area()
        set(gold, "additions:gold_trapdoor")
        var from = world.sounds.size
        set(gold.method_10069(1, 0, 0), "minecraft:redstone_block")
        // Powering the gold trapdoor must produce exactly one sound, the comp_1294 sound of
        // field_42820, at a pitch of 0.9 to 1.0.
        val opened = world.sounds.drop(from).single()
        assertEquals(class_8177.field_42820.comp_1294(), opened.sound)
        assertTrue(opened.pitch in 0.9f..1.0f)

        val stone = TestGame.area()
        set(stone, "additions:stone_trapdoor")
        val player = TestGame.player("opener")
        player.useOnBlock(class_1268.field_5808, stone, class_2350.field_11036)
        // The first use is left unmeasured; only the sound of the second use counts, and it must
        // be the comp_1293 sound of field_42821 at a pitch of 0.5 to 0.6.
        from = world.sounds.size
        player.useOnBlock(class_1268.field_5808, stone, class_2350.field_11036)
        val closed = world.sounds.drop(from).single()
        assertEquals(class_8177.field_42821.comp_1293(), closed.sound)
        assertTrue(closed.pitch in 0.5f..0.6f)
    }
}
