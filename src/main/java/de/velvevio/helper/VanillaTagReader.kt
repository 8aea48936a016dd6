package de.velvevio.helper

import com.google.gson.JsonParser
import de.velvevio.Additions

/**
 * Reads block tags directly from the `data/<namespace>/tags/block` resources on
 * the classpath and resolves nested tag references.
 */
object VanillaTagReader {
    /**
     * @param tagPath path relative to `minecraft:` without the
     * `data/minecraft/tags/block/...json` wrapper and without a leading `#`.
     */
    fun blocksInBlockTag(tagPath: String): Set<String> = resolve("minecraft:$tagPath", mutableSetOf())

    private val cache = mutableMapOf<String, Set<String>>()

    private fun resolve(tagId: String, visited: MutableSet<String>): Set<String> {
        cache[tagId]?.let { return it }
        // A tag already on the current resolution path yields nothing, so a cyclic reference ends
        // instead of recursing forever.
        if (!visited.add(tagId)) return emptySet()

        // An id with no ':' gives the whole string as both namespace and path.
        val (namespace, path) = tagId.substringBefore(':') to tagId.substringAfter(':')
        val result = linkedSetOf<String>()

        // Every copy of the tag file found on the classpath contributes its entries.
        javaClass.classLoader.getResources("data/$namespace/tags/block/$path.json").iterator().forEach { url ->
            try {
                val json = url.openStream()
                    .bufferedReader()
                    .use { it.readText() }
                    .let(JsonParser::parseString).asJsonObject
                // A file without a "values" array adds nothing, and the other copies are still
                // read.
                val values = json.getAsJsonArray("values") ?: return@forEach
                values.forEach { value ->
                    val entry = if (value.isJsonObject) value.asJsonObject["id"].asString else value.asString
                    // Nested references share `visited`, so a tag reached twice contributes its
                    // entries only the first time.
                    if (entry.startsWith("#")) result += resolve(entry.substring(1), visited)
                    else result += entry
                }
            } catch (e: Exception) {
                // One unreadable or malformed file is logged and skipped, and the remaining copies
                // still contribute.
                Additions.logger.warn("Skipping unreadable tag file {} for {}: {}", url, tagId, e.toString())
            }
        }

        // Caches only when no nested tag was visited, since a result cut short by the cycle guard
        // must not be reused.
        if (visited.size == 1) cache[tagId] = result
        return result
    }
}
