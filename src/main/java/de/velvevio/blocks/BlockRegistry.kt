/*
 * Creates every block through register, which stores the block and its block item with the
 * platform and records the pair for itemFor. It also fills the public lists and maps that other
 * code reads: grass blocks, chains, trapdoors, lanterns keyed to the lantern they vary, ore
 * variants keyed to their base ore, and the weather state of each copper block. registerAllBlocks
 * runs the groups in a fixed order. Each group passes its blocks to ItemGroupRegistry together
 * with the vanilla block they should follow. The copper lantern family is built before the other
 * copper lantern families, because each of their blocks is mapped to the copper lantern of the
 * same weather state and wax.
 */
package de.velvevio.blocks

import de.velvevio.blocks.lanterns.BigLantern
import de.velvevio.blocks.lanterns.BigOxidizableLantern
import de.velvevio.blocks.lanterns.BigOxidizableRedstoneLantern
import de.velvevio.blocks.lanterns.BigRedstoneLantern
import de.velvevio.blocks.lanterns.OxidizableLantern
import de.velvevio.blocks.lanterns.OxidizableRedstoneLantern
import de.velvevio.blocks.lanterns.RedstoneLantern
import de.velvevio.blocks.lanterns.SmallLantern
import de.velvevio.blocks.lanterns.SmallOxidizableLantern
import de.velvevio.blocks.lanterns.SmallOxidizableRedstoneLantern
import de.velvevio.blocks.lanterns.SmallRedstoneLantern
import de.velvevio.helper.IdentifierHelper
import de.velvevio.helper.copyProperties
import de.velvevio.helper.withId
import de.velvevio.itemGroups.ItemGroupRegistry
import de.velvevio.platform.platform
import net.minecraft.class_1747
import net.minecraft.class_1792
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_3749
import net.minecraft.class_4970
import net.minecraft.class_5172
import net.minecraft.class_5321
import net.minecraft.class_5955
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.minecraft.class_8177
import org.apache.commons.lang3.function.TriFunction

/**
 * Registers every block of the mod, each with a block item under the same id, and places the
 * block items after their vanilla relatives in the vanilla creative tabs.
 */
object BlockRegistry {
    /** The block items of all registered blocks, in registration order. */
    val registeredBlocks = mutableListOf<class_1792>()
    /**
     * Slab first, then stairs.
     */
    val registeredGrassBlocks = mutableListOf<class_2248>()
    /**
     * The plain redstone chain, then the eight copper redstone chains; plain copper chains go into
     * suppliedCopperChains instead.
     */
    val registeredChains = mutableListOf<class_2248>()

    /** Each lantern of the mod, mapped to the lantern it is a variant of. */
    val registeredLanterns = linkedMapOf<class_2248, class_2248>()

    /** Each ore variant, mapped to its base ore. */
    val registeredOreVariants = linkedMapOf<class_2248, class_2248>()
    val registeredTrapdoors = mutableListOf<class_2248>()

    /** The copper lanterns and chains that the mod supplies in all weather states, waxed and not. */
    val suppliedCopperLanterns = mutableListOf<class_2248>()
    val suppliedCopperChains = mutableListOf<class_2248>()
    /**
     * Holds one entry for each block of the eight copper families, 8 × 8 = 64 in all; the waxed
     * and unwaxed blocks of a state share the same value.
     */
    val copperWeatherStates = mutableMapOf<class_2248, class_5955.class_5811>()

    /**
     * Filled only by register, so itemFor finds a block only if register created it.
     */
    private val blockItems = mutableMapOf<class_2248, class_1792>()

    /**
     * Each ore name is paired with the block whose properties its variants copy.
     */
    private val ORES = listOf(
        "coal" to class_2246.field_10418, "copper" to class_2246.field_27120, "iron" to class_2246.field_10212,
        "gold" to class_2246.field_10571, "redstone" to class_2246.field_10080, "lapis" to class_2246.field_10090,
        "diamond" to class_2246.field_10442, "emerald" to class_2246.field_10013,
    )
    /**
     * Every stone is combined with every ore: 3 × 8 = 24 variants, named like granite_iron_ore.
     */
    private val ORE_STONES = listOf("andesite", "diorite", "granite")

    /**
     * getValue throws NoSuchElementException for a block that register never handled.
     */
    fun itemFor(block: class_2248): class_1792 = blockItems.getValue(block)

    /**
     * Each group registers under its own ids, and the order here sets the order of
     * registeredBlocks.
     */
    fun registerAllBlocks() {
        registerGrass()
        registerCryingObsidian()
        registerTrapdoors()
        registerChainsAndLanterns()
        registerOreVariants()
    }

    private fun registerGrass() {
        val grass = class_2246.field_10219
        registeredGrassBlocks += register("grass_slab") { SnowySlabBlock(copyProperties(grass).withId(it)) }
        // The stairs take the default state of the grass block as their base state, and both
        // blocks copy its properties.
        registeredGrassBlocks += register("grass_stairs") { SnowyStairsBlock(grass.method_9564(), copyProperties(grass).withId(it)) }
        ItemGroupRegistry.registerItemsAfterCommonParent(registeredGrassBlocks, grass)
    }

    private fun registerCryingObsidian() {
        val obsidian = class_2246.field_22423
        val blocks = listOf(
            register("crying_obsidian_slab") { CryingObsidianSlab(copyProperties(obsidian).withId(it)) },
            register("crying_obsidian_stairs") { CryingObsidianStair(obsidian.method_9564(), copyProperties(obsidian).withId(it)) },
        )
        ItemGroupRegistry.registerItemsAfterCommonParent(blocks, obsidian)
    }

    private fun registerTrapdoors() {
        val iron = class_2246.field_10453
        // Every trapdoor copies the properties of the block in `iron`, and only the set type and
        // pitch differ.
        fun trapdoor(name: String, setType: class_8177, pitch: Float) =
            register(name) { MaterialTrapDoorBlock(setType, pitch, copyProperties(iron).withId(it)) }
        registeredTrapdoors += trapdoor("stone_trapdoor", class_8177.field_42821, MaterialTrapDoorBlock.PITCH_STONE)
        registeredTrapdoors += trapdoor("gold_trapdoor", class_8177.field_42820, MaterialTrapDoorBlock.PITCH_METAL)
        registeredTrapdoors += trapdoor("diamond_trapdoor", class_8177.field_42819, MaterialTrapDoorBlock.PITCH_GEM)
        ItemGroupRegistry.registerItemsAfterCommonParent(registeredTrapdoors, iron)
    }

    private fun registerChainsAndLanterns() {
        val lantern = class_2246.field_16541
        val chain = class_2246.field_23985
        // Registered first, so the plain redstone chain leads registeredChains and its placement
        // after the chain.
        registeredChains += register("redstone_chain") { RedstoneChainBlock(copyProperties(chain).withId(it)) }
        for ((name, factory) in listOf<Pair<String, (class_4970.class_2251) -> class_2248>>(
            "iron_redstone_lantern" to ::RedstoneLantern, "big_iron_lantern" to ::BigLantern,
            "big_redstone_iron_lantern" to ::BigRedstoneLantern, "small_iron_lantern" to ::SmallLantern,
            "small_redstone_iron_lantern" to ::SmallRedstoneLantern,
        )) {
            // Each iron lantern variant is mapped to the vanilla lantern.
            registeredLanterns[register(name) { factory(copyProperties(lantern).withId(it)) }] = lantern
        }

        // The copper lanterns are kept in a local value because copperLanternFamily needs them;
        // the block-type arguments choose the class used for waxed blocks and the class used for
        // weathering blocks.
        val copperLanterns = copperFamily<class_3749, OxidizableLantern>("copper_lantern", lantern, ::class_3749, ::OxidizableLantern)
        copperLanterns.forEach { suppliedCopperLanterns += it }
        copperFamily<class_5172, OxidizableChainBlock>("copper_chain", chain, ::class_5172, ::OxidizableChainBlock)
            .forEach { suppliedCopperChains += it }
        copperFamily<RedstoneChainBlock, OxidizableRedstoneChainBlock>(
            "copper_redstone_chain", chain, ::RedstoneChainBlock, ::OxidizableRedstoneChainBlock
        ).forEach { registeredChains += it }
        // For each state and wax, the block maps to the matching copper lantern; for example
        // waxed_exposed_copper_redstone_lantern maps to waxed_exposed_copper_lantern.
        copperLanternFamily("copper_redstone_lantern", copperLanterns, ::RedstoneLantern, ::OxidizableRedstoneLantern)
        copperLanternFamily("big_copper_lantern", copperLanterns, ::BigLantern, ::BigOxidizableLantern)
        copperLanternFamily("big_redstone_copper_lantern", copperLanterns, ::BigRedstoneLantern, ::BigOxidizableRedstoneLantern)
        copperLanternFamily("small_copper_lantern", copperLanterns, ::SmallLantern, ::SmallOxidizableLantern)
        copperLanternFamily("small_redstone_copper_lantern", copperLanterns, ::SmallRedstoneLantern, ::SmallOxidizableRedstoneLantern)

        // Both chain lists go after the vanilla chain, plain redstone first; the lantern keys come
        // before the supplied copper lanterns because the set union keeps insertion order.
        ItemGroupRegistry.registerItemsAfterCommonParent(registeredChains + suppliedCopperChains, chain)
        ItemGroupRegistry.registerItemsAfterCommonParent((registeredLanterns.keys + suppliedCopperLanterns).toList(), lantern)
    }

    /** A copper lantern family whose every block is a variant of the supplied copper lantern of its state. */
    private fun <W : class_2248, O> copperLanternFamily(
        name: String,
        copperLanterns: CopperWeatheringSet<class_2248>,
        waxed: (class_4970.class_2251) -> W,
        weathering: (class_5955.class_5811, class_4970.class_2251) -> O,
    ) where O : class_2248, O : class_5955 {
        // Every copper lantern family copies the vanilla lantern's properties, whatever lantern it
        // maps to.
        val family = copperFamily(name, class_2246.field_16541, waxed, weathering)
        for (state in class_5955.class_5811.values()) {
            // The weathering and waxed blocks are mapped separately, so a waxed block never maps
            // to an unwaxed lantern.
            registeredLanterns[family.weathering().pick(state)] = copperLanterns.weathering().pick(state)
            registeredLanterns[family.waxed().pick(state)] = copperLanterns.waxed().pick(state)
        }
    }

    /** The eight blocks of one copper family: four weather states, unwaxed and waxed. */
    private fun <W : class_2248, O> copperFamily(
        name: String,
        base: class_2248,
        waxed: (class_4970.class_2251) -> W,
        weathering: (class_5955.class_5811, class_4970.class_2251) -> O,
    ): CopperWeatheringSet<class_2248> where O : class_2248, O : class_5955 {
        // Each family block goes through register with the block key applied to its settings, so
        // it gets its block item too; the waxed factory ignores its first argument.
        val family = CopperWeatheringSet.registerBlocks<W, O>(
            CopperWeatheringSet.create(name),
            TriFunction { id, factory, settings -> register(id) { factory.apply(settings.withId(it)) } },
            { _, settings -> waxed(settings) },
            { state, settings -> weathering(state, settings) },
            { copyProperties(base) },
        )
        // The waxed and unwaxed blocks of a state are both recorded under that state.
        for (state in class_5955.class_5811.values()) {
            copperWeatherStates[family.weathering().pick(state)] = state
            copperWeatherStates[family.waxed().pick(state)] = state
        }
        return family
    }

    private fun registerOreVariants() {
        for (stone in ORE_STONES) for ((ore, base) in ORES) {
            // Each variant is a plain block with the properties of its base ore and maps back to
            // that ore.
            registeredOreVariants[register("${stone}_${ore}_ore") { class_2248(copyProperties(base).withId(it)) }] = base
        }
        // The keys and values keep the same order, so the i-th variant lines up with its base ore.
        ItemGroupRegistry.registerBlocksInDefaultGroups(registeredOreVariants.keys.toList(), registeredOreVariants.values.toList())
    }

    /** Registers the block made by [factory] and its block item under `additions:<name>`. */
    private fun register(name: String, factory: (class_5321<class_2248>) -> class_2248): class_2248 {
        val id = IdentifierHelper.mod(name)
        val key = class_5321.method_29179(class_7924.field_41254, id)
        // The block is built from the key, so its settings carry the same id the registry gets.
        val block = platform.register(class_7923.field_41175, key, factory(key))
        val itemKey = class_5321.method_29179(class_7924.field_41197, id)
        // The block item shares the block's id, with the item key in its settings.
        val item = platform.register(class_7923.field_41178, itemKey, class_1747(block, class_1792.class_1793().withId(itemKey)))
        blockItems[block] = item
        registeredBlocks += item
        return block
    }
}
