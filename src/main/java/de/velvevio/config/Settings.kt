/*
 * Routes every setting read through a swappable Source. It starts as BuiltIn, which copies
 * Defaults, and bindMidnightLib switches it to MidnightLibSource. Reads made before the switch
 * return defaults, and later reads return MidnightLib values.
 */
package de.velvevio.config

/**
 * Static access to the user-tunable settings.
 */
object Settings {

    fun bindMidnightLib(modId : String) {
        // install runs before the swap, so the getters reach MidnightLibSource only after
        // MidnightConfig.init has been called for this mod id.
        MidnightLibSource.install(modId)
        source = MidnightLibSource
    }

    /** Fallback values used until a backend is bound. */
    private object BuiltIn : Source {
        /**
         * These are plain stored values, fixed when BuiltIn is first used.
         */
        override val enabledShovelMixin = Defaults.ENABLED_SHOVEL_MIXIN
        override val enabledTranslation = Defaults.ENABLED_TRANSLATION
        override val translationCounter = Defaults.TRANSLATION_COUNTER
        override val detailedLogging = Defaults.DETAILED_LOGGING
        override val enableFastLeafDecay = Defaults.ENABLE_FAST_LEAF_DECAY
        override val leafDecayDelay = Defaults.LEAF_DECAY_DELAY
        override val maxVeinBlocksAmount = Defaults.MAX_VEIN_BLOCKS_AMOUNT
        override val scytheConsumesSeed = Defaults.SCYTHE_CONSUMES_SEED
    }

    /** The read surface a configuration backend must provide. */
    interface Source {
        val enabledShovelMixin : Boolean
        val enabledTranslation : Boolean
        val translationCounter : Int
        val detailedLogging : Boolean
        val enableFastLeafDecay : Boolean
        val leafDecayDelay : Int
        val maxVeinBlocksAmount : Int
        val scytheConsumesSeed : Boolean
    }

    /** Live backend; starts as the safe [BuiltIn] and is upgraded by [bindMidnightLib]. */
    private var source : Source = BuiltIn

    @JvmStatic val enabledShovelMixin get() = source.enabledShovelMixin
    @JvmStatic val enabledTranslation get() = source.enabledTranslation
    @JvmStatic val translationCounter get() = source.translationCounter
    @JvmStatic val detailedLogging get() = source.detailedLogging
    @JvmStatic val enableFastLeafDecay get() = source.enableFastLeafDecay
    @JvmStatic val leafDecayDelay get() = source.leafDecayDelay
    @JvmStatic val maxVeinBlocksAmount get() = source.maxVeinBlocksAmount
    @JvmStatic val scytheConsumesSeed get() = source.scytheConsumesSeed
}
