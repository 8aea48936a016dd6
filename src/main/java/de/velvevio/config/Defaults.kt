/*
 * Holds compile-time constants, which Settings.BuiltIn copies as its fallback values.
 */
package de.velvevio.config

/**
 * Initial values of the user‑tunable settings.
 */
object Defaults {
    const val ENABLED_SHOVEL_MIXIN = true
    const val ENABLED_TRANSLATION = true
    const val TRANSLATION_COUNTER = 3
    const val DETAILED_LOGGING = false
    const val ENABLE_FAST_LEAF_DECAY = true
    const val LEAF_DECAY_DELAY = 5
    const val MAX_VEIN_BLOCKS_AMOUNT = 192
    const val SCYTHE_CONSUMES_SEED = true
}
