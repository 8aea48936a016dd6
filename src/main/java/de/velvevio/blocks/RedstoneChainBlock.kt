/*
 * Defines a chain-style block that carries an integer power level along its own axis and shows it
 * in its state. getAxisPower uses getAxisDirections to find the two neighbours at the ends of the
 * axis and keeps the larger reading, but skips chains that lie on another axis. method_9605 and
 * method_9612 both store that level and set the boolean property to power > 0. method_9524 hands
 * the stored level back out one lower, and method_9496 spawns particles sized by it.
 */
package de.velvevio.blocks

import kotlin.math.max
import net.minecraft.class_1750
import net.minecraft.class_1922
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2390
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2741
import net.minecraft.class_4538
import net.minecraft.class_4970
import net.minecraft.class_5172
import net.minecraft.class_5819

/**
 * The int property and the boolean property are always written together, so the boolean is true
 * exactly when the stored level is above zero.
 */
open class RedstoneChainBlock(settings: class_4970.class_2251) : class_5172(settings) {
    init {
        method_9590(
            field_10647.method_11664()
                .method_11657(class_2741.field_12484, false)
                .method_11657(class_2741.field_12511, 0)
                .method_11657(field_11459, class_2350.class_2351.field_11052)
        )
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(class_2741.field_12484, class_2741.field_12511, field_24411, field_11459)
    }

    /**
     * Returns the two opposite directions that lie on axis. The when covers all three axis values,
     * so it needs no else.
     */
    private fun getAxisDirections(axis: class_2350.class_2351): Pair<class_2350, class_2350> {
        return when (axis) {
            class_2350.class_2351.field_11048 -> Pair(class_2350.field_11034, class_2350.field_11039)
            class_2350.class_2351.field_11052 -> Pair(class_2350.field_11036, class_2350.field_11033)
            class_2350.class_2351.field_11051 -> Pair(class_2350.field_11043, class_2350.field_11035)
        }
    }

    private fun getValidDirectionPower(world: class_4538, dir: class_2350, pos: class_2338, axis: class_2350.class_2351): Int {
        val nPos = pos.method_10093(dir)
        val nState = world.method_8320(nPos)
        // A chain lying on another axis passes no power into this one
        if (nState.method_26204() is RedstoneChainBlock && axis != nState.method_11654(field_11459)) return 0

        // Otherwise the value that method_49808 reports for the neighbour at nPos, looking along
        // dir, is used as it stands.
        return world.method_49808(nPos, dir)
    }

    private fun getAxisPower(world: class_4538, pos: class_2338, axis: class_2350.class_2351): Int {
        val (dir1, dir2) = getAxisDirections(axis)
        val power1 = getValidDirectionPower(world, dir1, pos, axis)
        val power2 = getValidDirectionPower(world, dir2, pos, axis)
        // Keeping the larger end means a level of 7 on one side and 3 on the other gives 7. A
        // chain with nothing powered at either end gets 0.
        return max(power1, power2)
    }

    override fun method_9605(ctx: class_1750): class_2680 {
        // The axis comes from the direction that ctx.method_8038() returns, so the chain is
        // oriented and its starting power is read along that same axis.
        val axis = ctx.method_8038().method_10166()
        val pos = ctx.method_8037()
        val world = ctx.method_8045()
        val power = getAxisPower(world, pos, axis)

        // The non-null assertion throws if the parent returns no state.
        return super.method_9605(ctx)!!
            .method_11657(class_2741.field_12511, power)
            .method_11657(class_2741.field_12484, power > 0)
            .method_11657(field_11459, axis)
    }

    override fun method_9612(
        state: class_2680,
        world: class_1937,
        pos: class_2338,
        sourceBlock: class_2248,
        fromPos: class_2338,
        notify: Boolean
    ) {
        // Only the stored axis is used here: the chain keeps its orientation, and only the power
        // and the boolean are refreshed.
        val currentAxis = state.method_11654(field_11459)
        val power = getAxisPower(world, pos, currentAxis)
        world.method_8501(pos, state.method_11657(class_2741.field_12511, power).method_11657(class_2741.field_12484, power > 0))
    }

    override fun method_9506(state: class_2680): Boolean {
        return state.method_11654(class_2741.field_12484)
    }

    // Power weakens by one for every chain it passes through
    override fun method_9524(state: class_2680, world: class_1922, pos: class_2338, direction: class_2350): Int {
        // coerceAtLeast keeps an unpowered chain at 0 instead of -1. A stored 7 gives 6 for every
        // direction.
        return (state.method_11654(class_2741.field_12511) - 1).coerceAtLeast(0)
    }

    override fun method_9496(state: class_2680, world: class_1937, pos: class_2338, random: class_5819) {
        val power = state.method_11654(class_2741.field_12511)
        // Nothing spawns at level 0, and at other levels only when method_43048(5) returns 0.
        if (power == 0 || random.method_43048(5) != 0) return

        // Level 15 gives a scale of 1.0 and 1 + 60/15 = 5 particles. Level 1 gives a scale of
        // about 0.53 and, by integer division, 1 + 4/15 = 1 particle.
        val scale = 0.5f + power / 15f * 0.5f
        val particles = 1 + power * 4 / 15
        for (i in 0 until particles) {
            // Each particle gets its own small random offset from the block centre and its own
            // small random velocity.
            val offsets = List(3) { random.method_43059() * 0.1 }
            val velocity = List(3) { random.method_43059() * 0.02 }
            world.method_8406(
                class_2390(class_2390.field_28272, scale),
                pos.method_10263() + 0.5 + offsets[0],
                pos.method_10264() + 0.5 + offsets[1],
                pos.method_10260() + 0.5 + offsets[2],
                velocity[0],
                velocity[1],
                velocity[2]
            )
        }
    }
}
