/*
 * Registers a family of copper blocks, one weathering block and one waxed block per weathering
 * state, through caller-supplied registrar and factory functions. A set from create carries only a
 * name; registerBlocks reads that name, registers the blocks, links each weathering block to the
 * next state and to its waxed twin, then passes both maps to the platform and to CopperDataMaps.
 * The set it returns holds the registered blocks for lookup by state or for iteration.
 */
package de.velvevio.blocks

import de.velvevio.platform.platform
import net.minecraft.class_2248
import net.minecraft.class_4970
import net.minecraft.class_5955
import org.apache.commons.lang3.function.TriFunction
import java.util.function.BiFunction
import java.util.function.Function

class CopperWeatheringSet<T> private constructor(
	private val name: String,
	private val weatheringBlocks: Map<class_5955.class_5811, class_2248>,
	private val waxedBlocks: Map<class_5955.class_5811, class_2248>,
) {
	/**
	 * getValue throws NoSuchElementException for a state with no entry, as happens for every state
	 * on a set built by create.
	 */
	class ByState(private val blocks: Map<class_5955.class_5811, class_2248>) {
		fun pick(state: class_5955.class_5811): class_2248 = blocks.getValue(state)
	}

	fun weathering(): ByState = ByState(weatheringBlocks)

	fun waxed(): ByState = ByState(waxedBlocks)

	/**
	 * Visits all weathering blocks before any waxed block.
	 */
	fun forEach(action: (class_2248) -> Unit) {
		weatheringBlocks.values.forEach(action)
		waxedBlocks.values.forEach(action)
	}

	companion object {
		@JvmStatic
		fun create(name: String): CopperWeatheringSet<String> = CopperWeatheringSet(
			name,
			mapOf(),
			mapOf()
		)

		@JvmStatic
		fun prefixWithState(collection: CopperWeatheringSet<String>): CopperWeatheringSet<String> {
			return collection
		}

		/**
		 * Registration order is every weathering block in enum order, then every waxed block, and
		 * settingsFn is called once per block.
		 */
		@JvmStatic
		fun <WaxedBlock : class_2248, WeatheringBlock> registerBlocks(
			collection: CopperWeatheringSet<String>,
			registrar: TriFunction<
				String,
				Function<class_4970.class_2251, class_2248>,
				class_4970.class_2251,
				class_2248
			>,
			waxedFactory: BiFunction<
				class_5955.class_5811,
				class_4970.class_2251,
				WaxedBlock
			>,
			weatheringFactory: BiFunction<
				class_5955.class_5811,
				class_4970.class_2251,
				WeatheringBlock
			>,
			settingsFn: Function<
				class_5955.class_5811,
				class_4970.class_2251
			>,
		): CopperWeatheringSet<class_2248> where
		WeatheringBlock : class_2248,
		WeatheringBlock : class_5955 {
			val states = class_5955.class_5811.values()
			val weathering = states.associateWith { state ->
				registrar.apply(
					stateId(collection, state),
					{ props -> weatheringFactory.apply(state, props) },
					settingsFn.apply(state),
				)
			}
			// For name "cut_copper" and the state mapped to "exposed", the ids are
			// "exposed_cut_copper" and "waxed_exposed_cut_copper".
			val waxed = states.associateWith { state ->
				registrar.apply(
					"waxed_" + stateId(collection, state),
					{ props -> waxedFactory.apply(state, props) },
					settingsFn.apply(state),
				)
			}

			val oxidation = mutableMapOf<class_2248, class_2248>()
			// With states A, B, C in enum order this records A→B and B→C; the last state gets no
			// entry, so it never oxidizes further.
			states.toList().zipWithNext { from, to ->
				oxidation[weathering.getValue(from)] = weathering.getValue(to)
			}
			val waxing = states.associate { state ->
				weathering.getValue(state) to waxed.getValue(state)
			}

			// Both receive the same two maps.
			platform.registerWeatheringCopper(oxidation, waxing)
			CopperDataMaps.record(oxidation, waxing)

			// The passed collection is left unchanged; only its name is reused.
			return CopperWeatheringSet(collection.name, weathering, waxed)
		}

		private fun stateId(
			collection: CopperWeatheringSet<*>,
			state: class_5955.class_5811,
		): String {
			// The first state keeps the bare name; every other state is prefixed with its word
			// and an underscore (the enum's own name is an intermediary name at run time).
			return if (state == class_5955.class_5811.field_28704) collection.name
			else STATE_WORDS.getValue(state) + "_" + collection.name
		}

		/**
		 * A state that is neither here nor field_28704 makes stateId throw.
		 */
		private val STATE_WORDS = mapOf(
			class_5955.class_5811.field_28705 to "exposed",
			class_5955.class_5811.field_28706 to "weathered",
			class_5955.class_5811.field_28707 to "oxidized",
		)
	}
}
