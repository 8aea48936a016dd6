/*
 * Builds the mod's own creative tabs from the block and item registries, and splices single mod
 * items into a fixed set of default tabs right after chosen parent items. registerItemGroups sorts
 * registered blocks into lantern/chain, trapdoor, ore-variant and general lists, and turns each
 * list into a tab through registerItemGroup. Default-tab placement works in two steps. The
 * register*InDefaultGroups and registerItemsAfterCommonParent calls queue (item, parent) pairs in
 * defaultGroupEntries. registerDefaultGroupListeners installs one modifier per default tab, and
 * that modifier reads the shared list only when the tab is filled, so pairs queued after the
 * listeners are installed still count.
 */
package de.velvevio.itemGroups

import de.velvevio.Additions
import de.velvevio.blocks.BlockRegistry
import de.velvevio.helper.IdentifierHelper
import de.velvevio.helper.MagnetHelper
import de.velvevio.helper.copperChainFor
import de.velvevio.helper.copperLanternFor
import de.velvevio.items.ItemRegistry
import de.velvevio.items.ToolItem
import de.velvevio.platform.TabOutput
import de.velvevio.platform.platform
import net.minecraft.class_1761
import net.minecraft.class_1772
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1887
import net.minecraft.class_1889
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2561
import net.minecraft.class_5321
import net.minecraft.class_5955
import net.minecraft.class_7225
import net.minecraft.class_7706
import net.minecraft.class_7923
import net.minecraft.class_7924

object ItemGroupRegistry {
    /** Default creative tabs we splice items into. */
    private val DEFAULT_TABS: List<class_5321<class_1761>> = listOf(
        class_7706.field_40195,
        class_7706.field_40743,
        class_7706.field_40198,
        class_7706.field_41060,
        class_7706.field_40202,
        class_7706.field_41059,
        class_7706.field_41061,
        class_7706.field_40197,
        class_7706.field_41062,
        class_7706.field_41063,
        class_7706.field_40205,
    )

    /**
     * Enchantments added by this mod that get listed as enchanted books in the magics tab.
     * `(key, max displayed level)`
     */
    private val MOD_ENCHANTMENTS: List<Pair<class_5321<class_1887>, Int>> = listOf(ToolItem.WIDE_REACH to 2, MagnetHelper.MAGNETISM to 2)

    /**
     * The tab key and the title key both come from name: "tools" gives the key
     * IdentifierHelper.mod("tools") and the title key itemGroup.additions.tools. icon and
     * extraStacks are passed on unevaluated. Each fill adds a new stack per item in list order,
     * then the extra stacks.
     */
    fun registerItemGroup(name: String, icon: () -> class_1799, items: List<class_1792>, extraStacks: (class_7225.class_7874) -> List<class_1799> = { emptyList() }) {
        val groupKey = class_5321.method_29179(class_7924.field_44688, IdentifierHelper.mod(name))
        val title = class_2561.method_43471("itemGroup.additions.$name")

        platform.createCreativeTab(groupKey, title, icon) { registries, accept ->
            items.forEach { accept(class_1799(it)) }
            extraStacks(registries).forEach(accept)
        }
    }

    /**
     * One enchanted book per [MOD_ENCHANTMENTS] entry per displayed level,
     * looked up in the static enchantment registry; unknown keys are skipped.
     */
    private fun modEnchantmentBooks(registries: class_7225.class_7874): List<class_1799> {
        // Each pair gives one book per level from 1 to maxLevel, so the two entries with max 2
        // give four books: WIDE_REACH 1 and 2, then MAGNETISM 1 and 2.
        return MOD_ENCHANTMENTS.flatMap { (key, maxLevel) ->
            val enchantment = class_7923.field_41176.method_29107(key)
                ?: return@flatMap emptyList()
            (1..maxLevel).map { level ->
                @Suppress("DEPRECATION") class_1772.method_7808(class_1889(enchantment, level))
            }
        }
    }

    /**
     * Matches on the block's registry path. The exact "redstone_chain" test runs before the copper
     * suffix test. Copper blocks use their recorded weather state and fall back to
     * class_5955.class_5811.field_28704 when none is stored. A "waxed_" prefix picks the waxed
     * sibling, and any other path gives null.
     */
    private fun vanillaSibling(block: class_2248): class_2248? {
        val path = IdentifierHelper.getId(block).method_12832()
        val state = BlockRegistry.copperWeatherStates[block] ?: class_5955.class_5811.field_28704
        val waxed = path.startsWith("waxed_")
        return when {
            path == "redstone_chain" -> class_2246.field_23985
            path.endsWith("copper_redstone_chain") -> copperChainFor(state, waxed)
            path == "iron_redstone_lantern" -> class_2246.field_16541
            path.endsWith("copper_redstone_lantern") -> copperLanternFor(state, waxed)
            else -> null
        }
    }

    fun registerItemGroups() {
        // Each lantern or chain adds its sibling's item and then its own item, so the sibling sits
        // just before the mod variant in the tab. listOfNotNull drops null entries.
        val lanternItems = (BlockRegistry.registeredLanterns.keys + BlockRegistry.registeredChains).flatMap {
            listOfNotNull(vanillaSibling(it)?.method_8389(), BlockRegistry.itemFor(it))
        }

        val trapdoorItems = BlockRegistry.registeredTrapdoors.map { BlockRegistry.itemFor(it) }
        val oreVariantItems = BlockRegistry.registeredOreVariants.keys.map { BlockRegistry.itemFor(it) }

        // Anything placed in a dedicated tab is left out of generalBlocks, so a block shows in
        // only one of these mod tabs.
        val ownTabItems = (lanternItems + trapdoorItems + oreVariantItems).toSet()
        val generalBlocks = BlockRegistry.registeredBlocks.filterNot { it in ownTabItems }

        // The icon lambdas run later, on the platform's request. first() on an empty list then
        // throws NoSuchElementException, and the [0] lookups below throw
        // IndexOutOfBoundsException.
        registerItemGroup("blocks", { class_1799(generalBlocks.first()) }, generalBlocks)

        registerItemGroup("lanterns", { class_1799(lanternItems.first()) }, lanternItems)
        registerItemGroup("trapdoors", { class_1799(trapdoorItems.first()) }, trapdoorItems)
        registerItemGroup("ore_variants", { class_1799(oreVariantItems.first()) }, oreVariantItems)

        val toolItems = ItemRegistry.registeredTools.map { it.item }

        registerItemGroup("tools", { class_1799(ItemRegistry.registeredTools[0].item) }, toolItems)

        registerItemGroup("magics", { class_1799(ItemRegistry.registeredMagic[0]) }, ItemRegistry.registeredMagic, ::modEnchantmentBooks)

        // Each handle value is cast one by one, so a value of another type throws
        // ClassCastException here.
        val materials = ItemRegistry.toolHandles.values.map { it as class_1792 }

        registerItemGroup("materials", { class_1799(ItemRegistry.toolHandles.values.first()) }, materials)
    }

    // An item to insert directly after its parent item in the default tabs.
    private data class DefaultGroupEntry(val item: class_1792, val parent: class_1792)

    /**
     * Filled by the register methods and read by every default-tab modifier. Entries are never
     * removed, and duplicates are kept.
     */
    private val defaultGroupEntries = mutableListOf<DefaultGroupEntry>()
    private var defaultGroupListenersRegistered = false

    /**
     * Inserts [items] each directly after its positional [parentItems] sibling in the default creative tabs.
     * Lists must be the same size: parent `i` belongs to item `i`.
     */
    fun registerItemsInDefaultGroups(items: List<class_1792>, parentItems: List<class_1792>) {
        // Mismatched sizes throw IllegalArgumentException before anything is queued, so zip never
        // silently drops pairs.
        require(items.size == parentItems.size) {
            "registerItemsInDefaultGroups: ${items.size} items but ${parentItems.size} parents"
        }
        items.zip(parentItems).forEach { (item, parent) ->
            defaultGroupEntries.add(DefaultGroupEntry(item, parent))
        }
    }

    /**
     * Wires the default-tab listeners that insert the registered entries after their parents.
     * Idempotent.
     */
    fun registerDefaultGroupListeners() {

        if (defaultGroupListenersRegistered) return
        defaultGroupListenersRegistered = true

        DEFAULT_TABS.forEach { tab ->
            platform.modifyCreativeTab(tab) { output: TabOutput ->
                val present = output.displayStacks.mapTo(mutableSetOf()) { it.method_7909() }
                // Reverse order keeps shared-parent entries in registration order. For A then B
                // with parent P, B goes in first, then A lands between P and B, giving P, A, B.
                defaultGroupEntries.asReversed().forEach { (item, parent) ->
                    if (parent in present) {
                        output.addEntryAfter(parent, item)
                        // An entry processed later, meaning one registered earlier, can then use
                        // this inserted item as its parent.
                        present.add(item)
                        if (Additions.logging) {
                            Additions.logger.info("Inserted $item after $parent into tab ${tab.method_29177().method_12832()}")
                        }
                    }
                }
            }
        }
    }

    fun registerBlocksInDefaultGroups(blocks: List<class_2248>, parentBlocks: List<class_2248>) {
        // Mod blocks map through BlockRegistry.itemFor and parents through method_8389, and the
        // pairs are then queued under the same size check.
        registerItemsInDefaultGroups(blocks.map { BlockRegistry.itemFor(it) }, parentBlocks.map { it.method_8389() })
    }

    /** Batch variant: several items all right after the same [parentItem]. */
    fun registerItemsAfterCommonParent(items: List<class_2248>, parentItem: class_2248) {
        // Converts the blocks to items and delegates to the item overload.
        registerItemsAfterCommonParent(items.map { BlockRegistry.itemFor(it) }, parentItem.method_8389())
    }

    /** Batch variant: several items all right after the same [parentItem]. */
    fun registerItemsAfterCommonParent(items: List<class_1792>, parentItem: class_1792) {
        // Every item gets the same parent, so no size check is needed. With the reverse
        // processing, the items end up after the parent in list order.
        for (item in items) {
            defaultGroupEntries.add(DefaultGroupEntry(item, parentItem))
        }
    }
}
