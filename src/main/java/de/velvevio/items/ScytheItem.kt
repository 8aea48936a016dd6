package de.velvevio.items

import de.velvevio.config.Settings
import de.velvevio.helper.MagnetHelper
import de.velvevio.helper.chargeDurability
import de.velvevio.helper.sound
import net.minecraft.class_1792
import net.minecraft.class_1269
import net.minecraft.class_1657
import net.minecraft.class_1747
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_1832
import net.minecraft.class_1838
import net.minecraft.class_1937
import net.minecraft.class_2211
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2261
import net.minecraft.class_2266
import net.minecraft.class_2302
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2356
import net.minecraft.class_2397
import net.minecraft.class_2420
import net.minecraft.class_2445
import net.minecraft.class_2521
import net.minecraft.class_2523
import net.minecraft.class_2541
import net.minecraft.class_2560
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_3417
import net.minecraft.class_3419
import net.minecraft.class_5777
import net.minecraft.class_6862
import net.minecraft.class_8169

/**
 * Scythe: an area harvesting tool. On use it sweeps a (2r+1)² square around
 * the clicked block, r being the tool's effective radius: mature crops get
 * harvested and replanted, fruit blocks harvested, tall stalks cut down to
 * their base block, leaves and vines sheared together with everything
 * connected, other shearables sheared, mowable plants mowed, and otherwise
 * soil tilled. Drops go through the vanilla loot pipeline; with
 * [Settings.scytheConsumesSeed] the replant consumes one seed from those
 * drops and a crop without a seed drop is not replanted.
 * Durability is charged per affected block.
 */
class ScytheItem(material: class_1832,
                 effectiveBlocks: class_6862<class_2248>,
                 attackDamage: Float,
                 attackSpeed: Float,
                 settings: class_1792.class_1793) :
        ToolItem(material, effectiveBlocks, attackDamage, attackSpeed, settings) {

    override val areaDescriptionKey = "tooltip.additions.scythe.harvest_description"

    override fun method_7884(context: class_1838): class_1269 {
        val level: class_1937 = context.method_8045()
        val pos: class_2338 = context.method_8037()
        val player: class_1657 = context.method_8036() ?: return super.method_7884(context)
        val tool: class_1799 = context.method_8041()
        val state = level.method_8320(pos)
        // Order sets priority: only the clicked block's kind picks the action, and each action
        // then tests every position in the square again.
        val affected = when {
            isMatureCrop(state) -> sweep(level, pos, tool, player, ::harvestCropAt)
            isHarvestableFruit(state) -> sweep(level, pos, tool, player, ::harvestFruitAt)
            isTallStalk(state) -> sweepStalks(level, pos, tool, player)
            isSpreadingShearable(state) -> shearConnected(level, pos, tool, player, state)
            isShearable(state) -> sweep(level, pos, tool, player, ::shearAt)
            isMowable(state) -> sweep(level, pos, tool, player, ::mowAt)
            // Clicking the underside of a block never tills.
            context.method_8038() == class_2350.field_11033 -> 0
            // Checked before the sweep so a click on untillable ground falls through to the base
            // item's behaviour.
            tillResult(state.method_26204()) == null -> 0
            else -> sweep(level, pos, tool, player, ::tillAt)
        }
        // Nothing affected means no durability charge, and the base tool's use behaviour still
        // gets its turn.
        if (affected == 0) return super.method_7884(context)
        tool.chargeDurability(affected, player, context.method_20287())
        return class_1269.field_5812
    }

    /**
     * Leaves and vines: shears the clicked block and every connected block
     * of the same type (BFS over the 26 neighbours). The returned count is
     * capped at the tool's sweep size.
     */
    private fun shearConnected(level: class_1937, click: class_2338, tool: class_1799,
                               player: class_1657, state: class_2680): Int {
        // The BFS callback only reaches neighbours, so the clicked block is sheared and counted on
        // its own here.
        var affected = if (shearAt(level, click, tool, player)) 1 else 0
        runBfs(level, click, NEIGHBORS_26,
                { _, s -> s.method_26204() == state.method_26204() },
                { p, _ -> if (shearAt(level, p, tool, player)) affected++; true })
        // Connected growth can reach well past the sweep square; capping the count bounds the
        // durability charge at one full sweep.
        return minOf(affected, sweepSize(level, tool))
    }

    /**
     * Runs [action] over the (2r+1)² square around the clicked block (same block level),
     * r being the tool's effective radius. Returns how many positions were affected.
     */
    private fun sweep(
            level: class_1937, origin: class_2338, tool: class_1799, player: class_1657,
            action: (class_1937, class_2338, class_1799, class_1657) -> Boolean
    ): Int {
        // With radius 1 the square is 3×3, so 9 positions; radius 2 gives 25.
        val radius = effectiveRadius(level.method_30349(), tool)
        var affected = 0
        for (dx in -radius..radius)
            for (dz in -radius..radius)
                // Only the clicked block's level is swept; positions above or below it are never
                // touched.
                if (action(level, origin.method_10069(dx, 0, dz), tool, player)) affected++
        return affected
    }

    /** Marks the drops at a tool-affected pos for auto-collection (see MagnetHelper). */
    private fun magnetCollect(level: class_1937, pos: class_2338, tool: class_1799, player: class_1657) {
        (level as? class_3218)?.let { MagnetHelper.markMinedDrops(it, player, pos, tool) }
    }

    /** Harvests/replants the mature crop at [pos]. True if a crop was there. */
    private fun harvestCropAt(level: class_1937, pos: class_2338, tool: class_1799, player: class_1657): Boolean {
        val state = level.method_8320(pos)
        if (!isMatureCrop(state)) return false
        val server = level as? class_3218
        // On the client nothing changes, yet the crop still counts, so both sides report the same
        // affected count.
        if (server != null) {
            val drops = class_2248.method_9609(state, server, pos, null, player, tool).toMutableList()
            val replant = if (Settings.scytheConsumesSeed) {
                // The seed is the drop whose item places this same crop block; a crop with no such
                // drop gets no replant when seeds are consumed.
                val seedIndex = drops.indexOfFirst { (it.method_7909() as? class_1747)?.method_7711() == state.method_26204() }
                if (seedIndex < 0) false else {
                    // Takes one item off that stack, and drops an emptied stack so no empty item
                    // entity spawns.
                    drops[seedIndex].method_7934(1)
                    if (drops[seedIndex].method_7960()) drops.removeAt(seedIndex)
                    true
                }
            } else true
            // The drops are spawned before the block is replaced, so the loot comes from the
            // mature state read above.
            drops.forEach { class_2248.method_9577(level, pos, it) }
            // Runs the block's after-break hooks with the scythe as tool; the trailing true lets
            // them drop experience.
            state.method_26180(server, pos, tool, true)
            val block = state.method_26204()
            if (replant)
                // Replants at age 0 in place of breaking the block, with flag 3 so clients see the
                // change and neighbours update.
                server.method_8652(pos, (block as class_2302).method_9828(0), 3)
            else
                server.method_8650(pos, false)
            level.method_20290(BREAK_EFFECT, pos, class_2248.method_9507(state))
            magnetCollect(level, pos, tool, player)
        }
        return true
    }

    /** Breaks the harvestable fruit block at [pos]. True if one was there. */
    private fun harvestFruitAt(level: class_1937, pos: class_2338, tool: class_1799, player: class_1657): Boolean {
        val state = level.method_8320(pos)
        if (!isHarvestableFruit(state)) return false
        if (!level.field_9236) {
            class_2248.method_9511(state, level, pos, null, player, tool)
            level.method_8650(pos, false)
            level.method_20290(BREAK_EFFECT, pos, class_2248.method_9507(state))
            magnetCollect(level, pos, tool, player)
        }
        return true
    }

    /** Mows the plant at [pos]. True if it was mowable. */
    private fun mowAt(level: class_1937, pos: class_2338, tool: class_1799, player: class_1657): Boolean {
        val state = level.method_8320(pos)
        if (!isMowable(state)) return false
        if (!level.field_9236) {
            class_2248.method_9511(state, level, pos, null, player, tool)
            level.method_8650(pos, false)
            // Two-block plants: mow the upper half too.
            val above = pos.method_10084()
            // Only the block straight above is cleared, and only if it is the same block as the
            // mowed lower half.
            if (level.method_8320(above).method_26204() == state.method_26204())
                level.method_8650(above, false)
            level.method_20290(BREAK_EFFECT, pos, class_2248.method_9507(state))
            magnetCollect(level, pos, tool, player)
        }
        return true
    }

    /** Breaks the shearable block at [pos], dropping its loot as if cut with shears. */
    private fun shearAt(level: class_1937, pos: class_2338, tool: class_1799, player: class_1657): Boolean {
        val state = level.method_8320(pos)
        if (!isShearable(state)) return false
        if (!level.field_9236) {
            // Loot is rolled with plain shears in place of the scythe, so blocks that only yield
            // themselves to shears drop their block item.
            class_2248.method_9511(state, level, pos, null, player, SHEARS)
            level.method_8650(pos, false)
            level.method_20290(BREAK_EFFECT, pos, class_2248.method_9507(state))
            magnetCollect(level, pos, tool, player)
        }
        return true
    }

    /** Tills the tillable soil at [pos] if the block above is air. */
    private fun tillAt(level: class_1937, pos: class_2338, tool: class_1799, player: class_1657): Boolean {
        val state = level.method_8320(pos)
        val tilled = tillResult(state.method_26204()) ?: return false
        // Soil under anything but air isn't tilled and doesn't count toward durability.
        if (!level.method_8320(pos.method_10084()).method_26215()) return false
        if (!level.field_9236) {
            level.method_8652(pos, tilled, 3)
            // Rooted dirt turns into dirt and also drops hanging roots, which are then marked for
            // collection.
            if (state.method_26204() === class_2246.field_28685) {
                class_2248.method_9577(level, pos, class_1799(class_2246.field_28686))
                magnetCollect(level, pos, tool, player)
            }
            level.method_8396(null, pos, sound(class_3417.field_14846), class_3419.field_15245, 1f, 1f)
        }
        return true
    }

    /** Cuts every tall-stalk column in the sweep square around the clicked block; returns the number of columns cut. */
    private fun sweepStalks(level: class_1937, origin: class_2338, tool: class_1799, player: class_1657): Int {
        // Uses the same square as sweep, but each hit cuts a whole column.
        val radius = effectiveRadius(level.method_30349(), tool)
        var affected = 0
        for (dx in -radius..radius)
            for (dz in -radius..radius) {
                val pos = origin.method_10069(dx, 0, dz)
                affected += if (isTallStalk(level.method_8320(pos))) cutStalk(level, pos, tool, player) else 0
            }
        return affected
    }

    /** Finds the column's base and cuts everything above it bottom-up; the base stays. Returns 1 if anything was cut. */
    private fun cutStalk(level: class_1937, clicked: class_2338, tool: class_1799, player: class_1657): Int {
        val block = level.method_8320(clicked).method_26204()
        var base = clicked
        // Walks down to the lowest block of the column, which stays standing so the stalk can
        // regrow.
        while (level.method_8320(base.method_10074()).method_26204() === block) base = base.method_10074()
        var cut = 0
        var p = base.method_10084()
        // Cutting bottom-up means each step reads a block the loop hasn't yet removed; it stops at
        // the first block of another type.
        while (level.method_8320(p).method_26204() === block) {
            if (!level.field_9236) {
                val s = level.method_8320(p)
                class_2248.method_9511(s, level, p, null, player, tool)
                level.method_8650(p, false)
                level.method_20290(BREAK_EFFECT, p, class_2248.method_9507(s))
                magnetCollect(level, p, tool, player)
            }
            cut++
            p = p.method_10084()
        }
        // A column counts once however tall it is, so durability is charged per column, not per
        // block cut.
        return if (cut > 0) 1 else 0
    }

    private fun isMatureCrop(state: class_2680): Boolean {
        val block = state.method_26204()
        // A crop block that isn't at its full growth isn't harvested.
        return block is class_2302 && block.method_9825(state)
    }

    private fun isTallStalk(state: class_2680) =
            state.method_26204() is class_2523 || state.method_26204() is class_2211 || state.method_26204() is class_2266

    private fun isMowable(state: class_2680): Boolean {
        val block = state.method_26204()
        // Plants that accept replacement count as mowable; the other listed types count whatever
        // their state.
        return (block is class_2261 && state.method_45474())
                || block is class_2356 || block is class_2521 || block is class_2420 || block is class_8169
    }

    private fun isHarvestableFruit(state: class_2680) =
            state.method_26204() is class_2445 || state.method_26204() === class_2246.field_10545

    private fun isSpreadingShearable(state: class_2680) =
            state.method_26204() is class_2397 || state.method_26204() is class_2541

    private fun isShearable(state: class_2680): Boolean {
        val block = state.method_26204()
        return block is class_2397 || block is class_2541 || block is class_2560 || block is class_5777
    }

    private fun tillResult(block: class_2248): class_2680? = when (block) {
        // Grass, dirt and dirt paths become farmland; coarse and rooted dirt turn into dirt.
        class_2246.field_10219, class_2246.field_10566, class_2246.field_10194 -> class_2246.field_10362.method_9564()
        class_2246.field_10253, class_2246.field_28685 -> class_2246.field_10566.method_9564()
        else -> null
    }

    private companion object {
        /** Break event id for particles and block-break sound. */
        const val BREAK_EFFECT = 2001
        /**
         * Lazy so the stack is only built the first time something is sheared.
         */
        val SHEARS by lazy { class_1799(class_1802.field_8868) }
    }
}
