package de.velvevio

import de.velvevio.blocks.BlockRegistry
import de.velvevio.blocks.OreVariantAdvancement
import de.velvevio.compat.OhmegaIntegration
import de.velvevio.compat.TrinketsIntegration
import de.velvevio.config.Settings
import de.velvevio.helper.MagnetHelper
import de.velvevio.itemGroups.ItemGroupRegistry
import de.velvevio.items.ItemRegistry
import de.velvevio.items.LodestarCharmItem
import de.velvevio.items.ToolItem
import de.velvevio.legacy.LegacyEnchantments
import de.velvevio.platform.platform

import java.util.HashSet
import java.util.UUID

import net.minecraft.class_124
import net.minecraft.class_2561

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Platform-independent mod logic shared by the loader modules; each loader's
 * entrypoint calls [onInitialize].
 */
object Additions {
    const val MODID = "additions"

    val logger: Logger = LoggerFactory.getLogger(MODID)

    /**
     * Detail-log gate: the opt-in [Settings.detailedLogging] toggle, or any
     * build running inside a development environment (see
     * [de.velvevio.platform.Platform.isDevelopmentEnvironment]).
     */
    val logging: Boolean
        get() = Settings.detailedLogging || platform.isDevelopmentEnvironment

    /** Detail-only logging — see [logging]. */
    inline fun detail(message: () -> String) {
        // The message lambda is only built when logging is on, so costly detail strings cost
        // nothing otherwise.
        if (logging) logger.info(message())
    }

    /** Shared initializer logic. */
    fun onInitialize() {
        // Config is bound before content registration so settings read during registration already
        // hold their configured values.
        initConfig()
        registerContent()
    }

    /**
     * Bind the in-game config to MidnightLib, which Handwerk supports but
     * does not require: without it, every option simply keeps its built-in
     * default.
     */
    fun initConfig() {
        if (!platform.isModLoaded("midnightlib")) {
            logger.info("MidnightLib is not installed — Handwerk runs on its built-in defaults.")
            return
        }
        Settings.bindMidnightLib(MODID)
    }

    fun registerContent() {
        logger.info("Enjoy Handwerk")
        BlockRegistry.registerAllBlocks()
        LegacyEnchantments.register()
        ItemRegistry.registerItems()
        ItemGroupRegistry.registerItemGroups()
        ItemGroupRegistry.registerDefaultGroupListeners()
        registerMagnetHooks()
        registerOhmegaVersionWarning()
        // Both integrations are optional and only run if their mod is present;
        // a failure is logged instead of crashing.
        optionalIntegration("trinkets") { TrinketsIntegration.init() }
        optionalIntegration("ohmega") { OhmegaIntegration.init() }
        // Listing is numbered from 0 in registration order.
        if (logging) logger.info(
            "Registered content:\nBlocks:\n${BlockRegistry.registeredBlocks.withIndex().joinToString("\n") { "${it.index}.) ${it.value}" }}\n" +
                    "Items:\n${ItemRegistry.registeredItems.withIndex().joinToString("\n") { "${it.index}.) ${it.value}" }}"
        )
    }

    /**
     * Run [init] for an optional integration, but only if [modId] is present.
     * A failure — usually the other mod's API having changed — is caught and
     * logged instead of thrown; the integration's features simply stay
     * unavailable.
     */
    private inline fun optionalIntegration(modId: String, init: () -> Unit) {
        // An absent mod skips the whole block silently; only a present mod that fails to
        // initialise produces a warning.
        if (!platform.isModLoaded(modId)) return
        try {
            init()
            if (logging) logger.info("Optional integration with '$modId' initialised")
        } catch (failure: Throwable) {
            logger.warn(
                "Optional integration with '$modId' failed to initialise — its features stay " +
                        "unavailable, the rest of Handwerk is unaffected. This usually means that mod " +
                        "changed its API; updating both mods normally resolves it.",
                failure
            )
        }
    }

    /**
     * Only this version line gets the warning; the check is a prefix match, so build suffixes
     * after this string still count as affected.
     */
    private const val OHMEGA_AFFECTED_VERSION = "1.6.0-beta.18"
    /**
     * Holds player UUIDs for the whole server run and is never cleared, so a player who reconnects
     * is not warned again until restart.
     */
    private val warnedAboutOhmega = HashSet<UUID>()

    private fun registerOhmegaVersionWarning() {
        // A null version means Ohmega is absent, so nothing is registered and no tick handler is
        // added.
        val version = platform.modVersion("ohmega") ?: return
        if (!version.startsWith(OHMEGA_AFFECTED_VERSION)) return

        logger.warn(
            "Ohmega $version has a known issue with accessory slots in freshly created worlds: " +
                    "the slot can be missing, and an item placed in it may be displayed twice " +
                    "and then disappear. Leaving and re-entering the world works around it; a " +
                    "fix is expected in Ohmega beta.19. The Lodestar Charm still works while held."
        )

        // Checked every tick, but each player is only warned once.
        platform.onEndServerTick { server ->
            for (player in server.method_3760().method_14571()) {
                // The add call doubles as the once-per-player check: it returns false for a UUID
                // already warned.
                if (warnedAboutOhmega.add(player.method_5667())) {
                    player.method_43496(
                        class_2561.method_43469("message.additions.ohmega_slot_bug", version)
                            .method_27692(class_124.field_1065)
                    )
                    // Sent right after the main message so the hint always follows it, in a
                    // different colour.
                    player.method_43496(
                        class_2561.method_43471("message.additions.ohmega_slot_bug.hint")
                            .method_27692(class_124.field_1080)
                    )
                }
            }
        }
    }

    private fun registerMagnetHooks() {
        // After a block is broken: mark its drops for the magnet and check
        // for the ore variant advancement.
        platform.onBlockBreakAfter { level, player, pos, state ->
            MagnetHelper.markMinedDrops(level, player, pos, player.method_6047())
            OreVariantAdvancement.awardIfOreVariant(level, player, state)
        }
        // Clears per-world state so nothing carries over into the next world loaded in the same
        // process.
        platform.onServerStopped {
            MagnetHelper.forgetWorld()
            ToolItem.lastHitFace.clear()
        }
        platform.onEndServerTick { server ->
            MagnetHelper.tickHoming(server)

            // Homing runs once per tick before the per-player pull, so items attracted this tick
            // start moving on the next.
            for (player in server.method_3760().method_14571()) {
                // A Lodestar Charm held in either hand pulls nearby items.
                val held = listOf(
                    "main hand" to player.method_6047(),
                    "off hand" to player.method_6079()
                ).firstOrNull { (_, stack) -> stack.method_7909() is LodestarCharmItem }
                val level = player.method_51469()
                // The main hand is checked first, so with a charm in both hands only the main-hand
                // stack sets the radius.
                if (held != null) {
                    MagnetHelper.attract(
                        level, player, LodestarCharmItem.pullRadius(level, held.second)
                    ) { "held ${held.first}" }
                }
            }
        }
    }
}
