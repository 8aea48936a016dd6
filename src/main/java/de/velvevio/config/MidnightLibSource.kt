/*
 * Adapts the static fields of AdditionsConfig to Settings.Source. Each property is a getter, so
 * every read sees the field's current value.
 */
package de.velvevio.config

import eu.midnightdust.lib.config.MidnightConfig

/**
 * The MidnightLib backend for [Settings].
 */
object MidnightLibSource : Settings.Source {

    /**
     * Registers AdditionsConfig with MidnightConfig under the given mod id.
     */
    fun install(modId : String) = MidnightConfig.init(modId, AdditionsConfig::class.java)

    override val enabledShovelMixin get() = AdditionsConfig.EnabledShovelMixin
    override val enabledTranslation get() = AdditionsConfig.EnabledTranslation
    override val translationCounter get() = AdditionsConfig.TranslationCounter
    override val detailedLogging get() = AdditionsConfig.DetailedLogging
    override val enableFastLeafDecay get() = AdditionsConfig.EnableFastLeafDecay
    override val leafDecayDelay get() = AdditionsConfig.LeafDecayDelay
    override val maxVeinBlocksAmount get() = AdditionsConfig.MaxVeinBlocksAmount
    override val scytheConsumesSeed get() = AdditionsConfig.ScytheConsumesSeed
}
