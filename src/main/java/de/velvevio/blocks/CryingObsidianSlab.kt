package de.velvevio.blocks

import de.velvevio.helper.CryingObsidianParticleHelper
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2482
import net.minecraft.class_2680
import net.minecraft.class_2771
import net.minecraft.class_4970
import net.minecraft.class_5819

class CryingObsidianSlab(
	settings: class_4970.class_2251
) : class_2482(settings) {
	override fun method_9496(state: class_2680, world: class_1937, pos: class_2338, random: class_5819) {
		// Particles are attempted on roughly one call in five.
		if (random.method_43048(5) != 0) return

		val slabType = state.method_11654(class_2482.field_11501)

		// The height band matches the occupied part: the full block for a double slab, the lower
		// half for a bottom slab and the upper half for a top slab.
		val heightRandomMinMax = when (slabType) {
			class_2771.field_12682 -> Pair(0.0, 1.0)
			class_2771.field_12681 -> Pair(0.0, 0.5)
			class_2771.field_12679 -> Pair(0.5, 1.0)
		}
		val direction = class_2350.method_10162(random)

		// A randomly picked upward direction yields no particle, which thins the rate further.
		if (direction != class_2350.field_11036) CryingObsidianParticleHelper.trySpawnParticle(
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
