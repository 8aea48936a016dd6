package de.velvevio.helper

import com.google.gson.JsonParser

import de.velvevio.Additions

import java.io.BufferedInputStream
import java.io.InputStream
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.util.zip.GZIPInputStream

/**
 * Fetches mod translations from the public Crowdin CDN distribution.
 *
 * The manifest lists the per-locale content paths, and each file is then
 * fetched. Files are requested with the `?timestamp=` cache-buster and
 * decompressed when the payload starts with the gzip magic bytes.
 */
object CrowdinDistribution {

    /** Base URL of the Crowdin distribution CDN; the system property `additions.crowdin.cdn` points it elsewhere. */
    val CDN_BASE: String = System.getProperty("additions.crowdin.cdn", "https://distributions.crowdin.net")

    /**
     * Crowdin distribution hash that serves the mod's translations.
     */
    const val DISTRIBUTION_HASH = "YOUR_CROWDIN_DISTRIBUTION_HASH"

    /**
     * A slow or unreachable CDN fails within these limits instead of blocking startup.
     */
    private const val CONNECT_TIMEOUT_MS = 10_000
    private const val READ_TIMEOUT_MS = 30_000

    data class LangFile(val fileName: String, val url: String)

    /**
     * Resolves the downloadable translation files from the distribution
     * manifest. Only `.json` entries are kept.
     * Returns null when the manifest cannot be fetched or parsed.
     */
    fun resolveFiles(distributionHash: String): List<LangFile>? = try {
        // The manifest sits at the root of the distribution; file URLs are built from the paths it
        // lists.
        val manifestUrl = "$CDN_BASE/$distributionHash/manifest.json"
        val json = readText(manifestUrl) ?: return null
        val root = JsonParser.parseString(json).asJsonObject
        // The manifest timestamp is added to every file URL so a new distribution release is not
        // served from a stale cache.
        val timestamp = root.get("timestamp").asLong
        val content = root.getAsJsonObject("content")
        // Several locales may list the same path, so paths are de-duplicated before building URLs;
        // only the last path segment, lowercased, becomes the file name.
        content.entrySet()
            .flatMap { (_, paths) -> paths.asJsonArray.map { it.asString } }
            .distinct()
            .filter { it.endsWith(".json", ignoreCase = true) }
            .map { path ->
                LangFile(
                    fileName = path.substringAfterLast('/').lowercase(),
                    url = "$CDN_BASE/$distributionHash$path?timestamp=$timestamp",
                )
            }
    } catch (e: Exception) {
        // Any failure, such as a missing key or a wrong JSON type, is caught here, so callers only
        // need to handle null.
        Additions.logger.warn("Failed to parse Crowdin distribution manifest: {}", e.toString())
        null
    }

    /**
     * Downloads [url] into [target], decompressing the gzip stream if the
     * server served one. Returns true on success.
     */
    fun download(url: String, target: Path): Boolean = try {
        // REPLACE_EXISTING overwrites an earlier download at the same target instead of failing.
        openDecoded(url).use { input ->
            Files.copy(input, target, StandardCopyOption.REPLACE_EXISTING)
        }
        true
    } catch (e: Exception) {
        Additions.logger.warn("Failed to download translation file from {}: {}", url, e.toString())
        false
    }

    /** Fetches [url] and returns its text content, or null on failure. */
    fun readText(url: String): String? = try {
        // The whole payload is buffered in memory and then decoded as UTF-8.
        val bytes = openDecoded(url).use { it.readBytes() }
        String(bytes, Charsets.UTF_8)
    } catch (e: Exception) {
        Additions.logger.warn("Failed to fetch {}: {}", url, e.toString())
        null
    }

    /** Opens [url] and wraps it in a gzip decoder when the payload is gzipped. */
    private fun openDecoded(url: String): InputStream {
        val connection = URI(url).toURL().openConnection()
        connection.connectTimeout = CONNECT_TIMEOUT_MS
        connection.readTimeout = READ_TIMEOUT_MS
        // Buffering is needed so the two peeked bytes can be pushed back with mark and reset.
        val input = BufferedInputStream(connection.getInputStream())
        try {
            input.mark(2)
            // Gzip streams start with 0x1F 0x8B; a plain or empty body falls through and is
            // returned unchanged after reset.
            val looksGzipped = input.read() == 0x1F && input.read() == 0x8B
            input.reset()
            return if (looksGzipped) GZIPInputStream(input) else input
        } catch (e: Throwable) {
            // The connection stream is closed if peeking fails, because the caller never gets a
            // stream to close.
            input.close()
            throw e
        }
    }

    /**
     * Whether the resource pack should be (re-)generated for the current launch.
     * A missing pack is always built; otherwise the interval gates the refresh.
     */
    fun shouldUpdate(launchCount: Int, interval: Int, packExists: Boolean): Boolean =
        !packExists || launchCount % interval.coerceAtLeast(1) == 0
}
