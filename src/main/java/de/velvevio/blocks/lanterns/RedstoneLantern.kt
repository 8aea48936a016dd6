/*
 * Lantern block whose LIT property follows redstone power at its position. Placement reads power
 * and fluid to set the initial state. Neighbor updates switch it on at once but only schedule
 * switching off, and the scheduled tick switches it off only if power is still absent, so a brief
 * gap in power leaves it lit.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_1750
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2459
import net.minecraft.class_2680
import net.minecraft.class_2689
import net.minecraft.class_2746
import net.minecraft.class_3218
import net.minecraft.class_3612
import net.minecraft.class_3749
import net.minecraft.class_4970
import net.minecraft.class_5819

open class RedstoneLantern(settings: class_4970.class_2251) : class_3749(settings) {
    init {
        // All three properties start false; each must also be added in method_9515, or setting it
        // here fails.
        method_9590(
            field_10647.method_11664()
                .method_11657(class_3749.field_16545, false)
                .method_11657(class_3749.field_26441, false)
                .method_11657(LIT, false)
        )
    }

    override fun method_9605(ctx: class_1750): class_2680? {
        val fluidState = ctx.method_8045().method_8316(ctx.method_8037())

        for (direction: class_2350 in ctx.method_7718()) {
            if (direction.method_10166() == class_2350.class_2351.field_11052) {
                // The first direction from ctx.method_7718 on axis field_11052 whose state passes
                // method_26184 wins; field_11036 sets the hanging flag true.
                val state = method_9564() //Flipped hanging and standing, because this is simply how it works!
                    .method_11657(class_3749.field_16545, direction == class_2350.field_11036)
                if (state.method_26184(ctx.method_8045(), ctx.method_8037())) {
                    return state
                        .method_11657(class_3749.field_26441, fluidState.method_15772() == class_3612.field_15910)
                        .method_11657(LIT, ctx.method_8045().method_49803(ctx.method_8037()))
                }
            }
        }
        // Reached when no such direction yields a state passing method_26184.
        return null
    }

    override fun method_9612(
        state: class_2680,
        world: class_1937,
        pos: class_2338,
        sourceBlock: class_2248,
        fromPos: class_2338,
        notify: Boolean,
    ) {
        if (world.field_9236) return
        val litPrevious = state.method_11654(LIT)

        // Example: lit and unpowered schedules a tick 4 later; unlit and powered toggles LIT now.
        if (litPrevious != world.method_49803(pos)) {
            if (litPrevious)
                world.method_39279(pos, this, 4)
            else
                world.method_8652(pos, state.method_28493(LIT), 2)
        }
    }

    override fun method_9588(state: class_2680, world: class_3218, pos: class_2338, random: class_5819) {
        // Rechecks, since power may have returned during the delay.
        if (state.method_11654(LIT) && !world.method_49803(pos))
            world.method_8652(pos, state.method_28493(LIT), 2)
    }

    override fun method_9515(builder: class_2689.class_2690<class_2248, class_2680>) {
        builder.method_11667(LIT, class_3749.field_16545, class_3749.field_26441)
    }

    companion object {
        val LIT: class_2746 = class_2459.field_11446
    }
}
