package de.velvevio.items

import de.velvevio.config.Settings
import de.velvevio.helper.IdentifierHelper
import de.velvevio.helper.MagnetHelper
import de.velvevio.helper.ToolData
import de.velvevio.helper.chargeDurability
import de.velvevio.helper.enchantmentLevel
import de.velvevio.platform.platform
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.UUID
import net.minecraft.class_124
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1766
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1832
import net.minecraft.class_1836
import net.minecraft.class_1887
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2561
import net.minecraft.class_2586
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_5321
import net.minecraft.class_6862
import net.minecraft.class_7225
import net.minecraft.class_7924

open class ToolItem(
    material: class_1832,
    val effectiveBlocks: class_6862<class_2248>,
    attackDamage: Float,
    attackSpeed: Float,
    settings: class_1792.class_1793
) : class_1766(attackDamage, attackSpeed, material, effectiveBlocks, settings) {

    protected open val areaDescriptionKey: String? = null

    override fun method_7851(
        stack: class_1799,
        level: class_1937?,
        tooltip: MutableList<class_2561>,
        flag: class_1836
    ) {
        super.method_7851(stack, level, tooltip, flag)
        areaDescriptionKey?.let { key ->
            val diameter = 2 * effectiveRadius(null, stack) + 1
            val area = class_2561.method_43470("${diameter}x$diameter").method_27692(class_124.field_1080)
            tooltip.add(class_2561.method_43469(key, area).method_27692(class_124.field_1068))
        }
        ItemRegistry.loreLines[this]?.let { tooltip.addAll(it) }
    }

    /**
     * Attempts to break [targetPos] if it is suitable for mining with [toolData]. Returns true if broken.
     */
    internal fun tryBreakBlock(
        targetPos: class_2338,
        world: class_1937,
        miner: class_1309,
        stack: class_1799,
        toolData: ToolData
    ): Boolean {
        val targetState = world.method_8320(targetPos)
        return isSuitableForMining(targetState, world, targetPos, toolData, miner) && breakWithTool(
            targetPos,
            targetState,
            world,
            miner,
            stack
        )
    }

    /**
     * Charges [stack] for [blocks] extra blocks at the tool's damage-per-block rate.
     */
    internal fun chargeForExtraBlocks(stack: class_1799, blocks: Int, miner: class_1309, toolData: ToolData) {
        if (blocks <= 0) return
        // For example, 4 extra blocks at 2 damage per block charge 8 durability to the main hand.
        // Zero or negative counts charge nothing.
        stack.chargeDurability(blocks * toolData.damagePerBlock(), miner, class_1304.field_6173)
    }


    internal fun breakWithTool(
        targetPos: class_2338,
        targetState: class_2680,
        world: class_1937,
        miner: class_1309,
        stack: class_1799
    ): Boolean {
        val isCreative = miner is class_1657 && miner.method_7337()
        // The block entity is read before removal, because once the block is gone it can no longer
        // be fetched for the drop calls below.
        val blockEntity: class_2586? = if (targetState.method_31709()) world.method_8321(targetPos) else null
        val player = miner as? class_1657
        // This pre-break hook runs only for player miners and always before the block is removed.
        player?.let { targetState.method_26204().method_9576(world, targetPos, targetState, it) }
        val blockBroken = world.method_8651(targetPos, false, miner)
        // Creative players get no drops; a player miner drops through the block's own harvest
        // path, any other entity through the static drop helper.
        if (blockBroken && !isCreative) {
            if (player != null) {
                targetState.method_26204().method_9556(world, player, targetPos, targetState, blockEntity, stack)
            } else {
                class_2248.method_9511(targetState, world, targetPos, blockEntity, miner, stack)
            }
        }
        // mark the drops of the mined block for the magnet
        if (blockBroken && world is class_3218 && miner is class_1657) {
            MagnetHelper.markMinedDrops(world, miner, targetPos, stack)
        }
        return blockBroken
    }

    internal fun isSuitableForMining(
        state: class_2680,
        world: class_1937,
        targetPos: class_2338,
        toolData: ToolData,
        player: class_1309
    ): Boolean {
        // A hardness of zero or less excludes blocks that are instant-break or unbreakable. A tool
        // with no per-block damage never mines.
        return state.method_26214(world, targetPos) > 0 && toolData.damagePerBlock() > 0 && (toolData.isCorrectForDrops(
            state
        ) || (player is class_1657 && player.method_7337() && isCorrectToolTypeForCreative(state, toolData)))
    }

    private fun isCorrectToolTypeForCreative(state: class_2680, toolData: ToolData): Boolean {
        // the tool counts as the right type if it mines the block faster than its default speed
        return toolData.getMiningSpeed(state) > toolData.defaultMiningSpeed()
    }

    companion object {
        // Maps player UUID to the block face they last hit
        val lastHitFace: MutableMap<UUID, class_2350> = LinkedHashMap()

        init {
            platform.onAttackBlock { player, world, pos, direction ->
                lastHitFace[player.method_5667()] = direction
                // Hit faces are stored for every player. The post-mine handling is forced only in
                // creative mode.
                if (player.method_7337()) {
                    val stack = player.method_6047()
                    if (stack.method_7909() is ToolItem) {
                        val state = world.method_8320(pos)
                        // in creative mode, run the tool's post-mine handling directly on attack
                        (stack.method_7909() as ToolItem).method_7879(stack, world, state, pos, player)
                    }
                }
            }
        }

        val WIDE_REACH: class_5321<class_1887> =
            class_5321.method_29179(class_7924.field_41265, IdentifierHelper.mod("wide_reach"))

        const val RADIUS = 1

        // Pre-built 26-neighborhood offsets for BFS
        val NEIGHBORS_26: Array<class_2338> = buildList {
            for (dx in -1..1) for (dy in -1..1) for (dz in -1..1) {
                // The zero offset is left out, so the array holds exactly 26 offsets: faces, edges
                // and corners.
                if (dx != 0 || dy != 0 || dz != 0) add(class_2338(dx, dy, dz))
            }
        }.toTypedArray()

        /**
         * This reads the setting on every access, so a config change applies to the next search.
         */
        val MAX_CONNECTED: Int get() = Settings.maxVeinBlocksAmount

        /**
         * Returns the effective area radius for [stack]:
         * [RADIUS] base plus the [WIDE_REACH] enchantment level.
         */
        fun effectiveRadius(registries: class_7225.class_7874?, stack: class_1799): Int {
            return RADIUS + enchantmentLevel(registries, WIDE_REACH, stack)
        }

        fun sweepSize(level: class_1937, stack: class_1799): Int {
            val r = effectiveRadius(level.method_30349(), stack)
            // For example, radius 2 gives 5 * 5 = 25 positions, the same count that sweepArea
            // visits.
            return (2 * r + 1) * (2 * r + 1)
        }

        /**
         * Applies [action] to each position in the square area around [origin] on the horizontal plane,
         * sized by [effectiveRadius], and returns the sum of its results.
         */
        inline fun sweepArea(
            level: class_1937,
            origin: class_2338,
            stack: class_1799,
            action: (class_2338) -> Int
        ): Int {
            val r = effectiveRadius(level.method_30349(), stack)
            var affected = 0
            // The sweep stays at the origin's y level and includes the origin itself.
            for (dx in -r..r) for (dz in -r..r) {
                val pos = origin.method_10069(dx, 0, dz)
                affected += action(pos)
            }
            return affected
        }

        /**
         * BFS from [startPos] capped at [MAX_CONNECTED] processed positions.
         * Iterates [neighbors] via [class_2338.method_10081].
         * [matchFn] filters which expanded positions qualify for [actionFn];
         * the search stops when [actionFn] returns false.
         *
         * @param skipVisit if true, non-matching positions are un-visited so they can be
         *   re-enqueued from a different neighbor.
         */
        fun runBfs(
            world: class_1937,
            startPos: class_2338,
            neighbors: Array<class_2338>,
            matchFn: (pos: class_2338, state: class_2680) -> Boolean,
            actionFn: (pos: class_2338, state: class_2680) -> Boolean,
            skipVisit: Boolean = false
        ) {
            // The start position is marked visited but never passed to matchFn or actionFn; only
            // its neighbors are enqueued, so the origin block is never processed here.
            val visited = mutableSetOf(startPos)
            val queue = ArrayDeque<class_2338>()
            neighbors.forEach { queue.add(startPos.method_10081(it)) }
            var count = 0
            // The cap counts only positions for which actionFn returned true, so non-matching
            // positions do not use up the MAX_CONNECTED budget.
            while (queue.isNotEmpty() && count < MAX_CONNECTED) {
                val pos = queue.removeFirst()
                // A position can be queued more than once through different neighbors before it is
                // dequeued; this skips the later copies.
                if (!visited.add(pos)) continue
                val state = world.method_8320(pos)
                if (!matchFn(pos, state)) {
                    // With skipVisit, a position that fails matchFn is dropped from visited, so
                    // another neighbor can queue it and it is checked again.
                    if (skipVisit) visited.remove(pos)
                    continue
                }
                // When actionFn returns false, the search stops before that position is counted or
                // expanded.
                if (!actionFn(pos, state)) break
                count++
                neighbors.forEach { n ->
                    val adj = pos.method_10081(n)
                    // This check only reduces duplicates in the queue; the visited.add check above
                    // still decides whether a position is processed.
                    if (adj !in visited) queue.addLast(adj)
                }
            }
        }
    }
}
