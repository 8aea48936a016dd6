/*
 * Keeps a resource pack of community translations in the game's resourcepacks folder in line with
 * the translation setting. When the setting is on, update runs a background task that fetches lang
 * files through CrowdinDistribution when shouldCheckForTranslations allows it. That task prunes
 * stale files and writes the metadata and icon, then passes ensureSelected to mc.execute to enable
 * the pack and save the options. When the setting is off, removeAndDisable takes the pack out of
 * the enabled list, saves that, and deletes the directory.
 */
package de.velvevio

import de.velvevio.config.Settings
import de.velvevio.helper.CrowdinDistribution
import de.velvevio.platform.platform
import net.minecraft.class_155
import net.minecraft.class_310
import net.minecraft.class_3264
import net.minecraft.class_3283
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.Comparator
import java.util.Properties
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors

object ModTranslations {

    /**
     * PACK_ID is "file/" followed by DIR_NAME, so the two must stay matched or ensureSelected will
     * not find the installed pack.
     */
    private const val PACK_ID   = "file/handwerk-translations"
    private const val DIR_NAME  = "handwerk-translations"

    /**
     * Each access resolves the paths again from platform.gameDir; langDir lies inside packDir, so
     * creating langDir also creates packDir.
     */
    private val gameDir: Path get() = platform.gameDir
    private val packDir: Path  get() = gameDir.resolve("resourcepacks").resolve(DIR_NAME)
    private val langDir: Path  get() = packDir.resolve("assets/additions/lang")

    /**
     * - Translations disabled → if the pack is on disk, remove and fully disable it (also removed from the active list).
     * - Otherwise → on a background daemon thread, download from Crowdin when a check is due,
     *   then enable the pack if it exists on disk.
     */
    fun update() {
        // With translations off, no background work runs and the launch counter is not advanced.
        if (!Settings.enabledTranslation) {
            if (Files.exists(packDir)) removeAndDisable()
            return
        }

        // Each call creates its own executor; its daemon thread does not keep the JVM alive, and
        // shutdown in whenComplete lets the thread end after the one task.
        val executor = Executors.newSingleThreadExecutor { r ->
            Thread(r, "handwerk-translations").apply { isDaemon = true }
        }

        CompletableFuture
            .supplyAsync({
                if (shouldCheckForTranslations()) downloadAndInstall()
                // The directory is checked after the attempt, so a pack left from an earlier run
                // is still enabled when this run's download is skipped or fails.
                Files.exists(packDir)
            }, executor)
            .whenComplete { packExists, ex ->
                executor.shutdown()
                if (ex != null) {
                    Additions.logger.error("Translation update failed", ex)
                    return@whenComplete
                }
                if (packExists) ensureSelected()
            }
    }

    /**
     * Enable the translation pack in the active resource pack list so Minecraft loads it.
     * Takes effect on the next game launch.
     */
    private fun ensureSelected() {
        val mc = class_310.method_1551()
        mc.execute {
            try {
                val manager = mc.method_1520()
                manager.method_14445()

                if (manager.method_14449(PACK_ID) == null) {
                    Additions.logger.warn("Translation pack not found in repository after install: $PACK_ID")
                    return@execute
                }

                // The LinkedHashSet keeps the existing order and appends PACK_ID last; add returns
                // false when the ID is already present, so the options are rewritten only when the
                // set changed.
                val enabled = LinkedHashSet(manager.method_29210())
                if (enabled.add(PACK_ID)) {
                    manager.method_14447(enabled)
                    persistSelection(mc, manager)
                    Additions.logger.info("Enabled translation resource pack (applies on next launch)")
                }
            } catch (e: Exception) {
                Additions.logger.error("Failed to enable translation resource pack", e)
            }
        }
    }

    /**
     * When the user disables translations via config: remove the pack from the
     * active list (persisted to the game options) and delete it from disk.
     */
    private fun removeAndDisable() {
        val mc = class_310.method_1551()
        mc.execute {
            try {
                val manager = mc.method_1520()
                manager.method_14445()

                // The directory is deleted either way, but the selection and options are touched
                // only when the pack was selected.
                val wasSelected = PACK_ID in manager.method_29210()
                if (wasSelected) {
                    val enabled = LinkedHashSet(manager.method_29210())
                    enabled.remove(PACK_ID)
                    manager.method_14447(enabled)
                    persistSelection(mc, manager)
                }

                // Selection is changed and saved before deletion, so if deletion throws, the saved
                // options already omit the pack.
                deletePackDir()
                if (wasSelected) {
                    manager.method_14445()
                    mc.method_1521()
                }
                Additions.logger.info("Disabled and removed translation resource pack")
            } catch (e: Exception) {
                Additions.logger.error("Failed to remove translation resource pack", e)
            }
        }
    }

    private fun persistSelection(mc: class_310, manager: class_3283) {
        val options = mc.field_1690
        // Both option lists are rebuilt from the manager's enabled ids: each id not starting with
        // "vanilla" goes into field_1887, and those whose profile exists and fails the
        // method_14437 check also go into field_1846.
        options.field_1887.clear()
        options.field_1846.clear()
        for (id in manager.method_29210()) {
            if (id.startsWith("vanilla")) continue
            options.field_1887.add(id)
            val profile = manager.method_14449(id)
            if (profile != null && !profile.method_14460().method_14437()) {
                options.field_1846.add(id)
            }
        }
        options.method_1640()
    }

    private fun downloadAndInstall(): Boolean {
        Additions.logger.info("Updating community translations from Crowdin")
        val files = CrowdinDistribution.resolveFiles(CrowdinDistribution.DISTRIBUTION_HASH)
        if (files.isNullOrEmpty()) {
            Additions.logger.error("Could not resolve any translation files from the Crowdin distribution")
            return false
        }

        return try {
            Files.createDirectories(langDir)

            var downloaded = 0
            // One failed file is not fatal; only the count of successes decides whether the update
            // proceeds.
            for (chunk in files) {
                val target = langDir.resolve(chunk.fileName)
                if (CrowdinDistribution.download(chunk.url, target)) {
                    downloaded++
                    if (Additions.logging) {
                        Additions.logger.info("Downloaded translation: ${chunk.fileName}")
                    }
                }
            }

            // Returning here leaves existing files untouched. Later pruning compares against the
            // resolved list, not the downloaded one: if de_de.json and fr_fr.json resolve and only
            // de_de.json downloads, an old fr_fr.json stays, but an old es_es.json is deleted.
            if (downloaded == 0) {
                Additions.logger.warn("No translations were downloaded from Crowdin")
                return false
            }

            // Remove old lang files that this update did not replace, once it brought at least one
            Files.newDirectoryStream(langDir, "*.json").use { stream ->
                for (old in stream) if (files.none { it.fileName == old.fileName.toString() }) Files.deleteIfExists(old)
            }

            // copyPackIcon catches its own errors, so a missing icon never fails the install.
            writePackMetadata()
            copyPackIcon()

            Additions.logger.info("Installed $downloaded community translations from Crowdin")
            true
        } catch (e: Exception) {
            Additions.logger.error("Failed to install translations: ${e.message}", e)
            false
        }
    }

    private fun writePackMetadata() {
        // One format number fills all three fields, so the pack declares only the running game's
        // format.
        val format = class_155.method_16673().method_48017(class_3264.field_14188)
        val meta = """
            {
                "pack": {
                    "pack_format": $format,
                    "min_format": $format,
                    "max_format": $format,
                    "description": "§7Community translations from Crowdin for §badditions"
                }
            }
            """.trimIndent()
        Files.createDirectories(packDir)
        Files.writeString(packDir.resolve("pack.mcmeta"), meta)
    }

    private fun copyPackIcon() {
        try {
            // A missing resource returns without logging; other failures are logged only when
            // Additions.logging is on.
            val icon = platform.openModResource(Additions.MODID, "assets/additions/icon.png") ?: return
            icon.use { input ->
                Files.copy(input, packDir.resolve("pack.png"), StandardCopyOption.REPLACE_EXISTING)
            }
            if (Additions.logging) {
                Additions.logger.info("Updated translation pack icon")
            }
        } catch (e: Exception) {
            if (Additions.logging) {
                Additions.logger.warn("Could not copy pack icon: ${e.message}")
            }
        }
    }

    private fun deletePackDir() {
        if (!Files.exists(packDir)) return
        // Reverse order puts every child before its parent, so each directory is already empty
        // when it is deleted.
        Files.walk(packDir).use { walk ->
            walk
                .sorted(Comparator.reverseOrder())
                .forEach { Files.deleteIfExists(it) }
        }
    }

    private fun shouldCheckForTranslations(): Boolean {
        val interval = Settings.translationCounter

        // Read / increment persistent launch counter
        val counterFile = platform.configDir
            .resolve("additions-translation-counter.properties").toFile()

        val props = Properties()
        // An unreadable file leaves props empty, so the count restarts: a stored 4 gives 5, while
        // no file, a read failure or a non-numeric value gives 1.
        if (counterFile.exists()) {
            try {
                FileInputStream(counterFile).use { props.load(it) }
            } catch (t: Throwable) {
                Additions.logger.warn("Could not read translation counter, resetting: ${t.message}")
            }
        }

        val counter = (props.getProperty("launchCount", "0").toIntOrNull() ?: 0) + 1
        props.setProperty("launchCount", counter.toString())
        try {
            // The new count is saved before the decision; if saving fails, the decision still uses
            // the incremented value.
            FileOutputStream(counterFile).use { props.store(it, "Handwerk translation launch counter") }
        } catch (t: Throwable) {
            Additions.logger.error("Could not save translation counter: ${t.message}", t)
        }

        // The decision is left to CrowdinDistribution.shouldUpdate, which receives the count, the
        // configured interval and whether the pack directory exists.
        return CrowdinDistribution.shouldUpdate(counter, interval, Files.exists(packDir))
    }
}
