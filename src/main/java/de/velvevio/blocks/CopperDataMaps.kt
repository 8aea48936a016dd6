package de.velvevio.blocks

import net.minecraft.class_2248

/**
 * Platform-agnostic store of the oxidation / waxing transitions for all registered copper blocks.
 *
 * [CopperWeatheringSet.Companion.registerBlocks] writes to this object each time a new copper block family is
 * added.
 */
object CopperDataMaps {
	val oxidation = mutableMapOf<class_2248, class_2248>()
	val waxing = mutableMapOf<class_2248, class_2248>()

	/**
	 * Later calls overwrite entries for the same source block, so re-registering a family replaces
	 * its transitions rather than duplicating them.
	 */
	fun record(weathering: Map<class_2248, class_2248>, waxed: Map<class_2248, class_2248>) {
		oxidation.putAll(weathering)
		waxing.putAll(waxed)
	}
}
