package de.velvevio.blocks

import de.velvevio.helper.updateBubbleColumnAbove
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1936
import net.minecraft.class_1937
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2680
import net.minecraft.class_3218

/**
 * Magma-like behaviour for arbitrary block classes: hurts living entities stepping on the block
 * unless they step carefully, schedules a tick when water lands above, and updates the bubble
 * column above on that tick.
 */
object MagmaBehaviour {
	/**
	 * Delay in ticks before the bubble column above is refreshed.
	 */
	private const val TICK_DELAY = 20

	fun hurtOnStep(world: class_1937, entity: class_1297) {
		// Sneaking entities, non-living entities and non-server worlds take no damage.
		if (entity.method_21749() || entity !is class_1309 || world !is class_3218) return
		entity.method_5643(world.method_48963().method_48820(), 1f)
	}

	fun onScheduledTick(world: class_3218, pos: class_2338, state: class_2680) {
		updateBubbleColumnAbove(world, pos, state)
	}

	fun scheduleIfWaterAbove(
		block: class_2248,
		tickView: class_1936,
		pos: class_2338,
		direction: class_2350,
		neighborState: class_2680,
	) {
		// Only water directly above triggers the delayed update; other neighbours and directions
		// are ignored.
		if (direction == class_2350.field_11036 && neighborState.method_27852(class_2246.field_10382))
			tickView.method_39279(pos, block, TICK_DELAY)
	}

	fun scheduleOnPlace(block: class_2248, world: class_1937, pos: class_2338) {
		world.method_39279(pos, block, TICK_DELAY)
	}
}
