/*
 * Extends the slab block with the shared SNOWY property, which mirrors whether the block directly
 * above passes SnowyCover.isSnow. method_9605 builds the placed state: it either merges into a
 * slab of this block already at pos or picks a half from the hit position, and it sets the liquid
 * flag from the fluid at pos. method_9559 lets the parent update the state first, then overwrites
 * SNOWY from whatever is above now.
 */
package de.velvevio.blocks

import net.minecraft.class_1750
import net.minecraft.class_1936
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2482
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2771
import net.minecraft.class_3612
import net.minecraft.class_4970

class SnowySlabBlock(settings: class_4970.class_2251) : class_2482(settings) {
    init {
        method_9590(
            this.field_10647.method_11664()
                .method_11657(SnowyCover.SNOWY, false)
                .method_11657(field_11501, class_2771.field_12681)
                .method_11657(field_11502, false)
        )
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248?, class_2680?>) {
        super.method_9515(builder)
        builder.method_11667(SnowyCover.SNOWY)
    }

    override fun method_9605(ctx: class_1750): class_2680 {
        val world = ctx.method_8045()
        val blockPos = ctx.method_8037()
        val aboveBlockState = world.method_8320(blockPos.method_10084())
        val currentBlockState = world.method_8320(blockPos)
        val isSnowy = SnowyCover.isSnow(aboveBlockState)
        // When pos already holds this block, the existing state becomes the field_12682 variant
        // with field_11502 cleared, and no new state is built.
        if (currentBlockState.method_27852(this)) {
            return currentBlockState
                .method_11657(field_11501, class_2771.field_12682)
                .method_11657(field_11502, false)
                .method_11657(SnowyCover.SNOWY, isSnowy)
        }
        val fluidState = world.method_8316(blockPos)
        // This is false when ctx.method_8038() is field_11033 and true for field_11036. For other
        // sides the hit height decides: a hit at y 64.7 on a block at y 64 leaves 0.7 > 0.5, so
        // the half is field_12679.
        val isBottom =
            ctx.method_8038() != class_2350.field_11033 && (ctx.method_8038() == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264().toDouble() > 0.5))
        return method_9564()
            .method_11657(field_11501, if (isBottom) class_2771.field_12681 else class_2771.field_12679)
            .method_11657(field_11502, fluidState.method_15772() == class_3612.field_15910)
            .method_11657(SnowyCover.SNOWY, isSnowy)
    }

    override fun method_9559(
        state: class_2680,
        direction: class_2350,
        neighborState: class_2680,
        world: class_1936,
        pos: class_2338,
        neighborPos: class_2338
    ): class_2680 {
        // Whenever field_11502 is set, method_39281 is called for that fluid at pos before the
        // parent update runs.
        if (state.method_11654(field_11502)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world))
        }
        val updatedState = super.method_9559(
            state,
            direction,
            neighborState,
            world,
            pos,
            neighborPos
        )
        // SNOWY is recomputed from the block above on every call, whichever direction triggered
        // it.
        val aboveBlockState = world.method_8320(pos.method_10084())
        return updatedState.method_11657(SnowyCover.SNOWY, SnowyCover.isSnow(aboveBlockState))
    }
}
