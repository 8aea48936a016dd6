package de.velvevio

import com.swacky.ohmega.api.AccessoryHelper
import de.velvevio.blocks.CopperDataMaps
import de.velvevio.items.ToolItem
import java.nio.file.Files
import java.nio.file.Path
import net.minecraft.StandIn
import net.minecraft.class_1268
import net.minecraft.class_1542
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2561
import net.minecraft.class_2741
import net.minecraft.class_2960
import net.minecraft.class_3222
import net.minecraft.class_3417
import net.minecraft.class_5250
import net.minecraft.class_5321
import net.minecraft.class_5953
import net.minecraft.class_5955
import net.minecraft.class_7706
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.neoforged.fml.loading.StandInLauncher
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Tag
import org.junit.jupiter.api.Test

/** The NeoForge start of this JVM: the stand-in FML constructs the mod as a client, mixins applied by the agent. */
object NeoGame {
    /**
     * The path comes from the neoforge.gameDir system property and is deleted when NeoGame is
     * first used, so the start writes its config files fresh.
     */
    val gameDir: Path = Path.of(System.getProperty("neoforge.gameDir")).also { it.toFile().deleteRecursively() }
    val game by lazy { StandInLauncher.start(true, gameDir) }
    val world get() = game.server().method_30002()
    private var area = 0
    /**
     * The counter is incremented before use, so the first area is at x 1000, the next at x 2000,
     * always at height 64.
     */
    fun area() = class_2338(1000 * ++area, 64, 0)
    fun stack(id: String) = class_1799(class_7923.field_41178.method_10223(class_2960(id)))
    fun block(id: String) = class_7923.field_41175.method_10223(class_2960(id))

    /** The chat lines each new player gets over a few ticks. */
    fun warnings(): List<List<String>> {
        // Two players join, so the check covers every new player and not only the first.
        val players = listOf(game.server().addPlayer("first"), game.server().addPlayer("second"))
        // Five ticks give messages sent after the join time to arrive before they are read.
        repeat(5) { game.tick() }
        // Each message is cast to class_5250 and reduced to its key, so a message of another type
        // throws ClassCastException.
        return players.map { p -> p.messages.map { (it as class_5250).key() } }
    }
}

class NeoForgeTest {
    @Test
    fun `FML constructs the mod with its content registered and the registries frozen again`() {
        NeoGame.game
        // The mod's block must be present and the registry frozen once the start is over.
        assertTrue(class_7923.field_41175.containsId(class_2960("additions", "grass_slab")) && class_7923.field_41175.isFrozen())
        // Adding an item after the start must throw IllegalStateException, because the registry is
        // frozen again.
        assertThrows(IllegalStateException::class.java) {
            class_7923.field_41178.add(class_5321.method_29179(class_7924.field_41197, class_2960("additions", "late")), NeoGame.stack("minecraft:book").method_7909())
        }
        assertTrue(Files.readString(NeoGame.gameDir.resolve("config/additions.json")).contains("LeafDecayDelay"))
        StandIn.buildCreativeTabs()
        // Item ids are reduced to their path, so vanilla hoes and the mod's scythes can be matched
        // by material name.
        val tools = class_7923.field_44687.method_29107(class_7706.field_41060).method_47313().map { class_7923.field_41178.method_10221(it.method_7909()).method_12832() }
        for (material in listOf("wooden", "stone", "iron", "golden", "diamond", "netherite"))
            // Each scythe's index must be its hoe's index plus one; for example a hoe at 10 needs
            // its scythe at 11, and a missing hoe (-1) would need the scythe at 0.
            assertEquals(tools.indexOf("${material}_hoe") + 1, tools.indexOf("${material}_scythe"), material)
    }

    @Test
    fun `the client start adds tooltip lines and grass tints through NeoForge's events`() {
        val client = NeoGame.game.client()
        // Wide reach at level 2 on an iron scythe; the tooltip must contain the enchantment's
        // description key.
        val scythe = NeoGame.stack("additions:iron_scythe").also { it.method_7978(class_7923.field_41176.method_29107(ToolItem.WIDE_REACH), 2) }
        assertTrue(scythe.method_7950(null, class_1836.BASIC).any { (it as class_5250).key() == "enchantment.additions.wide_reach.desc" })
        val slab = NeoGame.block("additions:grass_slab").method_9564()
        val pos = NeoGame.area()
        // The slab's default state must take the grass color set for this position, while the
        // state with class_2741.field_12512 set to true must get 0xFFFFFF instead.
        client.field_1687.setGrassColor(pos, 0x2A6B1C)
        assertEquals(0x2A6B1C, client.method_1505().method_1697(slab, client.field_1687, pos, 0))
        assertEquals(0xFFFFFF, client.method_1505().method_1697(slab.method_11657(class_2741.field_12512, true), client.field_1687, pos, 0))
    }

    @Test
    fun `a charm worn in an Ohmega slot pulls items, and players are warned about this Ohmega version once`() {
        val pos = NeoGame.area()
        // The player stands at the area's center, so the item spawned beside it can be pulled
        // toward that point.
        val player: class_3222 = NeoGame.game.server().addPlayer("wearer").also { it.method_33574(pos.center()) }
        AccessoryHelper.equip(player, NeoGame.stack("additions:lodestar_charm"))
        // The dirt item spawns at corner x + 5.5; after three ticks its x must be below corner x +
        // 5.0, so it has moved toward the player.
        val item = class_1542(NeoGame.world, pos.method_10263() + 5.5, pos.method_10264().toDouble(), pos.method_10260() + 0.5, NeoGame.stack("minecraft:dirt"))
        NeoGame.world.method_8649(item)
        repeat(3) { NeoGame.game.tick() }
        assertTrue(item.method_19538().field_1352 < pos.method_10263() + 5.0)

        // Each warned player must get the message line, then the hint line.
        val hint = listOf("message.additions.ohmega_slot_bug", "message.additions.ohmega_slot_bug.hint")
        // Both new players must get the same two lines.
        assertEquals(listOf(hint, hint), NeoGame.warnings())
    }

    @Test
    fun `a shovel conversion vanilla does not make plays the flatten sound on the server`() {
        val pos = NeoGame.area()
        NeoGame.world.method_8652(pos, NeoGame.block("minecraft:mud").method_9564(), 3)
        val player = NeoGame.game.server().addPlayer("digger").also { it.method_6122(class_1268.field_5808, NeoGame.stack("minecraft:iron_shovel")) }
        // Using the shovel on the top face must turn the mud into a dirt path.
        player.useOnBlock(class_1268.field_5808, pos, class_2350.field_11036)
        assertEquals(NeoGame.block("minecraft:dirt_path"), NeoGame.world.method_8320(pos).method_26204())
        // The flatten sound must be recorded at this position with a null player.
        assertTrue(NeoGame.world.sounds.any { it.pos == pos && it.sound == class_3417.field_14616 && it.player == null })
    }

    @Test
    fun `copper weathers, is waxed and unwaxed through the mod's data maps`() {
        val pos = NeoGame.area()
        NeoGame.world.method_8652(pos, NeoGame.block("additions:copper_chain").method_9564(), 3)
        var ticks = 0
        // Random ticks are forced until the chain changes; the cap of 2000 ends the loop if it
        // never does, and the next assertion then fails.
        while (NeoGame.world.method_8320(pos).method_26204() == NeoGame.block("additions:copper_chain") && ticks++ < 2000) NeoGame.world.randomTick(pos)
        assertEquals(NeoGame.block("additions:exposed_copper_chain"), NeoGame.world.method_8320(pos).method_26204())
        val player = NeoGame.game.server().addPlayer("waxer").also { it.method_6122(class_1268.field_5808, NeoGame.stack("minecraft:honeycomb")) }
        // Honeycomb on the exposed chain must give the waxed chain of the same state.
        player.useOnBlock(class_1268.field_5808, pos, class_2350.field_11036)
        assertEquals(NeoGame.block("additions:waxed_exposed_copper_chain"), NeoGame.world.method_8320(pos).method_26204())
        // Waxing must grant exactly the wax_on criterion of that advancement.
        assertEquals(setOf("wax_on"), player.method_14236().grantedCriteria(class_2960("minecraft", "husbandry/wax_on")))
        player.method_6122(class_1268.field_5808, NeoGame.stack("minecraft:iron_axe"))
        // The axe removes the wax, and the chain must keep its exposed state.
        player.useOnBlock(class_1268.field_5808, pos, class_2350.field_11036)
        assertEquals(NeoGame.block("additions:exposed_copper_chain"), NeoGame.world.method_8320(pos).method_26204())

        // Keeps only the entries whose key block is in the additions namespace, so vanilla entries
        // in the same tables are ignored.
        fun mod(table: Map<class_2248, class_2248>) = table.filterKeys { class_7923.field_41175.method_10221(it).method_12836() == "additions" }
        // The vanilla weathering and waxing tables must hold exactly the entries of the mod's data
        // maps.
        assertEquals(CopperDataMaps.oxidation, mod(class_5955.OXIDATION))
        assertEquals(CopperDataMaps.waxing, mod(class_5953.WAXING))
    }
}

/** Runs in its own JVM with Ohmega at another version (surefire execution "bare"). */
@Tag("bare")
class OtherOhmegaVersionTest {
    @Test
    fun `with another Ohmega version nobody is warned`() {
        // Neither new player may get any chat line.
        assertEquals(listOf(emptyList<String>(), emptyList()), NeoGame.warnings())
    }
}
