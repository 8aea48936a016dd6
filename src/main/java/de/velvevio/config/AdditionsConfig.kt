package de.velvevio.config

import eu.midnightdust.lib.config.MidnightConfig

/**
 * The MidnightLib config class: one entry per setting of [Settings.Source], starting at its
 * default. MidnightLib writes the loaded values into these fields.
 */
object AdditionsConfig : MidnightConfig() {
    @MidnightConfig.Entry @JvmField var EnabledShovelMixin = Defaults.ENABLED_SHOVEL_MIXIN
    @MidnightConfig.Entry @JvmField var EnabledTranslation = Defaults.ENABLED_TRANSLATION
    @MidnightConfig.Entry @JvmField var TranslationCounter = Defaults.TRANSLATION_COUNTER
    @MidnightConfig.Entry @JvmField var DetailedLogging = Defaults.DETAILED_LOGGING
    @MidnightConfig.Entry @JvmField var EnableFastLeafDecay = Defaults.ENABLE_FAST_LEAF_DECAY
    @MidnightConfig.Entry @JvmField var LeafDecayDelay = Defaults.LEAF_DECAY_DELAY
    @MidnightConfig.Entry @JvmField var MaxVeinBlocksAmount = Defaults.MAX_VEIN_BLOCKS_AMOUNT
    @MidnightConfig.Entry @JvmField var ScytheConsumesSeed = Defaults.SCYTHE_CONSUMES_SEED
}
