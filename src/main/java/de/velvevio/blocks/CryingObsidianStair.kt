/*
 * Adds occasional crying-obsidian particles to a stair block, matched to which half the stair
 * occupies. On each display tick it continues only when method_43048(5) returns 0, then picks a
 * side and a height band from the half and hands them to CryingObsidianParticleHelper.
 */
package de.velvevio.blocks

import de.velvevio.helper.CryingObsidianParticleHelper
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2510
import net.minecraft.class_2680
import net.minecraft.class_2760
import net.minecraft.class_4970
import net.minecraft.class_5819

class CryingObsidianStair(
	baseBlockState: class_2680,
	settings: class_4970.class_2251
) : class_2510(baseBlockState, settings) {
	private companion object {
		val HORIZONTAL_DIRECTIONS: List<class_2350> =
			class_2350.class_2353.field_11062.toList()
		/**
		 * The horizontal directions plus one extra face, used only for the half whose height band
		 * is 0.0 to 0.5.
		 */
		val BOTTOM_DIRECTIONS: List<class_2350> =
			mutableListOf<class_2350>().apply {
				addAll(HORIZONTAL_DIRECTIONS)
				add(class_2350.field_11033)
			}
	}

	override fun method_9496(state: class_2680, world: class_1937, pos: class_2338, random: class_5819) {
		if (random.method_43048(5) != 0) return
		val half = state.method_11654(class_2510.field_11572)

		val validParticleDirections = when (half) {
			class_2760.field_12617 -> BOTTOM_DIRECTIONS
			class_2760.field_12619 -> HORIZONTAL_DIRECTIONS
		}
		// Each listed direction is equally likely.
		val direction: class_2350 = validParticleDirections[random.method_43048(validParticleDirections.size)]

		// The band limits where on the face the particle starts.
		val heightRandomMinMax = when (half) {
			class_2760.field_12617 -> Pair(0.0, 0.5)
			class_2760.field_12619 -> Pair(0.5, 1.0)
		}

		CryingObsidianParticleHelper.trySpawnParticle(
			state,
			world,
			pos,
			direction,
			random,
			heightRandomMinMax.first,
			heightRandomMinMax.second
		)
	}
}
