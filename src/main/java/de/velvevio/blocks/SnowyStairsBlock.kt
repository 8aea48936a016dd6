/*
 * Extends the stairs block with the shared SNOWY property, which is set from whether the block
 * above passes SnowyCover.isSnow. Placement and neighbour updates both compute the shape with
 * getStairShape, which inspects the stairs ahead of and behind this one, and both end by
 * refreshing SNOWY. canRotateTo checks the side the shape would turn toward. getStairShape reads
 * facing and half from the state it is given, so those must be set before it runs.
 */
package de.velvevio.blocks

import net.minecraft.class_1750
import net.minecraft.class_1922
import net.minecraft.class_1936
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2510
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2760
import net.minecraft.class_2778
import net.minecraft.class_3612
import net.minecraft.class_4970

class SnowyStairsBlock(blockstate: class_2680, settings: class_4970.class_2251) :
    class_2510(blockstate, settings) {
    init {
        method_9590(
            this.field_10647.method_11664()
                .method_11657(field_11571, class_2350.field_11043)
                .method_11657(field_11572, class_2760.field_12617)
                .method_11657(field_11565, class_2778.field_12710)
                .method_11657(field_11573, false)
                .method_11657(SnowyCover.SNOWY, false)
        )
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248?, class_2680?>) {
        super.method_9515(builder)
        builder.method_11667(SnowyCover.SNOWY)
    }

    override fun method_9605(ctx: class_1750): class_2680 {
        val snowyBlockState = ctx.method_8045().method_8320(ctx.method_8037().method_10084())
        val direction = ctx.method_8038()
        val blockPos = ctx.method_8037()
        val fluidState = ctx.method_8045().method_8316(blockPos)
        val blockState = method_9564()
            .method_11657(SnowyCover.SNOWY, SnowyCover.isSnow(snowyBlockState))
            .method_11657(field_11571, ctx.method_8042())
            .method_11657(
                field_11572,
                if (direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264().toDouble() > 0.5))
                ) class_2760.field_12617 else class_2760.field_12619
            ).method_11657(
                field_11573,
                fluidState.method_15772() == class_3612.field_15910
            )
        // The shape is applied last because getStairShape reads field_11571 and field_11572 from
        // blockState. Computing it earlier would use the default facing and half.
        return blockState.method_11657(
            field_11565,
            getStairShape(blockState, ctx.method_8045(), blockPos)
        )
    }

    override fun method_9559(
        state: class_2680,
        direction: class_2350,
        neighborState: class_2680,
        world: class_1936,
        pos: class_2338,
        neighborPos: class_2338
    ): class_2680 {
        // When field_11573 is set, method_39281 is called for class_3612.field_15910 at pos before
        // any shape work.
        if (state.method_11654(field_11573)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world))
        }

        // Only horizontal directions recompute the shape here; vertical ones go to the parent.
        // SNOWY is refreshed in both cases.
        val newState = if (direction.method_10166().method_10179()) state.method_11657(
            field_11565, getStairShape(
                state,
                world, pos
            )
        ) else super.method_9559(
            state, direction, neighborState, world, pos, neighborPos
        )
        val aboveState = world.method_8320(pos.method_10084())
        return newState.method_11657(SnowyCover.SNOWY, SnowyCover.isSnow(aboveState))
    }

    private fun getStairShape(state: class_2680, world: class_1922, pos: class_2338): class_2778 {
        val direction: class_2350 = state.method_11654(field_11571)
        val blockState = world.method_8320(pos.method_10093(direction))
        // A block ahead counts only if method_10676 accepts it and it is on the same half; its
        // facing must then lie on the other axis. For example, facing field_11043 with a neighbour
        // facing field_11034 qualifies. That gives field_12708 if field_11034 equals
        // field_11043.method_10160(), else field_12709.
        if (method_10676(blockState) && state.method_11654(field_11572) == blockState.method_11654(field_11572)) {
            val neighborDirection: class_2350 = blockState.method_11654(field_11571)
            if (neighborDirection.method_10166() != state.method_11654(field_11571).method_10166() && canRotateTo(
                    state,
                    world,
                    pos,
                    neighborDirection.method_10153()
                )
            ) {
                return if (neighborDirection == direction.method_10160()) class_2778.field_12708 else class_2778.field_12709
            }
        }
        // This is reached only when the block ahead gave no shape. The block behind is checked the
        // same way, except that canRotateTo looks toward the neighbour's facing rather than its
        // opposite, and the results are field_12712 or field_12713.
        val oppositeBlockState = world.method_8320(pos.method_10093(direction.method_10153()))
        if (method_10676(oppositeBlockState) && state.method_11654(field_11572) == oppositeBlockState.method_11654(field_11572)) {
            val neighborDirection: class_2350 = oppositeBlockState.method_11654(field_11571)
            if (neighborDirection.method_10166() != state.method_11654(field_11571).method_10166() && canRotateTo(state, world, pos, neighborDirection)) {
                return if (neighborDirection == direction.method_10160()) class_2778.field_12712 else class_2778.field_12713
            }
        }
        // With no qualifying stair ahead or behind, the shape is field_12710.
        return class_2778.field_12710
    }

    // True unless the block at dir is a stair with the same facing and half
    private fun canRotateTo(state: class_2680, world: class_1922, pos: class_2338, dir: class_2350): Boolean {
        val neighborState = world.method_8320(pos.method_10093(dir))
        return !method_10676(neighborState) || neighborState.method_11654(field_11571) != state.method_11654(field_11571) || neighborState.method_11654(field_11572) != state.method_11654(field_11572)
    }
}
