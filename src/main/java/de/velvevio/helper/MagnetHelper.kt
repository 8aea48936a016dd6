/*
 * Pulls dropped items and experience orbs toward players, and makes freshly mined drops fly to the
 * player who mined them. markMinedDrops queues a mine site when the tool carries the magnetism
 * enchantment. tickHoming runs gatherPending, which claims items and orbs around each queued site
 * into the homing maps. It then runs easeHoming, which steers them each call until they are close,
 * gone, or in another world. attract is a separate radius pull. All three collections are shared
 * unsynchronized state, emptied by forgetWorld.
 */
package de.velvevio.helper

import de.velvevio.Additions
import net.minecraft.class_1303
import net.minecraft.class_1542
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_1887
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.minecraft.server.MinecraftServer
import java.util.UUID

object MagnetHelper {

    /**
     * Registry key for the mod's magnetism enchantment, resolved against the level's registries in
     * magnetismLevel.
     */
    val MAGNETISM: class_5321<class_1887> =
        class_5321.method_29179(class_7924.field_41265, IdentifierHelper.mod("magnetism"))

    /**
     * Pull scales the whole offset, so an item 5 blocks away gets speed 0.45, while homing uses
     * the gentler 0.06.
     */
    private const val PULL_STRENGTH = 0.09
    private const val HOMING_STRENGTH = 0.06

    /**
     * Added as a positive y offset to homing velocity: 0.04 for items, 0.03 for orbs.
     */
    private const val ITEM_GRAVITY = 0.04
    private const val ORB_GRAVITY = 0.03

    /**
     * Distances in blocks: attract stops pushing within 1.5, homing ends within 1.25, and a mine
     * site claims drops within 0.5 around its block box.
     */
    private const val COLLECT_DISTANCE = 1.5
    private const val HOMING_MIN_DISTANCE = 1.25
    private const val DROP_RADIUS = 0.5

    /**
     * attract logs only on server ticks that are a multiple of this value.
     */
    const val DIAGNOSTIC_INTERVAL = 40 // ≈ 2 Sekunden bei 20 TPS
    private const val DIAGNOSTIC_ITEM_LIMIT = 8

    fun magnetismLevel(level: class_3218, stack: class_1799): Int =
        enchantmentLevel(level.method_30349(), MAGNETISM, stack)

    /**
     * pos is stored immutable, and pullXp is true only for magnetism level 2 or higher.
     */
    private data class PendingMine(val level: class_3218, val pos: class_2338, val player: UUID, val pullXp: Boolean)
    private val pending = ArrayList<PendingMine>()
    /**
     * Entries are keyed by entity object and leave only through easeHoming or forgetWorld.
     */
    private val homing = HashMap<class_1542, UUID>()
    private val xpHoming = HashMap<class_1303, UUID>()

    /**
     * Stacks without magnetism are ignored; drops are claimed later in tickHoming, so only
     * entities present by then are caught.
     */
    fun markMinedDrops(level: class_3218, player: class_1657, pos: class_2338, stack: class_1799) {
        val magnetism = magnetismLevel(level, stack)
        if (magnetism <= 0) return
        pending.add(PendingMine(level, pos.method_10062(), player.method_5667(), magnetism >= 2))
    }

    /**
     * The target is the player's mid-height. Matching items get a velocity push, while every live
     * orb in the box goes straight to method_5694 regardless of distance. source is a lambda, so
     * the label is built only when logging.
     */
    fun attract(level: class_3218, player: class_1657, radius: Double, source: () -> String = { "unspecified" }) {
        val target = player.method_19538().method_1031(0.0, player.method_17682() * 0.5, 0.0)
        val box = player.method_5829().method_1014(radius)
        val items = level.method_8390(class_1542::class.java, box) { attractPullable(it) }
        items.forEach { pull(it, target) }
        val orbs = level.method_8390(class_1303::class.java, box) { attractOrb(it) }
        orbs.forEach { it.method_5694(player) }

        // With interval 40, ticks 0, 40 and 80 log. The waiting list holds the items that
        // attractPullable rejected.
        if (Additions.logging && level.method_8503().method_3780() % DIAGNOSTIC_INTERVAL == 0) {
            // Items, die noch nicht aufgesammelt werden können
            val waiting = level.method_8390(class_1542::class.java, box) { attractWaiting(it) }
            Additions.logger.info(
                "magnet[${source()}] player=${player.method_5477().string} radius=${"%.1f".format(radius)} " +
                    "pulled=${items.size} [${desc(items, target)}] waiting=${waiting.size} [${desc(waiting, target)}] " +
                    "orbs=${orbs.size}")
        }
    }

    /**
     * Shows at most eight entries as count, registry id and distance to target; joinToString
     * appends its truncation marker past that.
     */
    private fun desc(entities: List<class_1542>, target: class_243): String =
        if (entities.isEmpty()) "none"
        else entities.joinToString(", ", limit = DIAGNOSTIC_ITEM_LIMIT) { e ->
            val reg = class_7923.field_41178.method_10221(e.method_6983().method_7909())
            "${e.method_6983().method_7947()}x$reg @${"%.1f".format(e.method_19538().method_1022(target))}m"
        }

    fun forgetWorld() {
        if (Additions.logging) Additions.logger.info(
            "Magnet: releasing ${pending.size} pending, ${homing.size} drops, ${xpHoming.size} orbs")
        pending.clear()
        homing.clear()
        xpHoming.clear()
    }

    /**
     * Gathering first lets newly claimed drops get their first homing velocity in the same call.
     */
    fun tickHoming(server: MinecraftServer) {
        gatherPending(server)
        easeHoming(server)
    }

    /**
     * The owner is compared by identity, so only unowned items or those owned by this exact player
     * object qualify.
     */
    private fun claimableBy(item: class_1542, player: class_1657): Boolean {
        val owner = item.method_24921()
        return owner == null || owner === player
    }

    /**
     * When the boxes of adjacent mined blocks overlap, the site nearest by squared distance wins,
     * so each item joins at most one site.
     */
    private fun nearestMine(item: class_1542): PendingMine? {
        val world = item.method_37908()
        return pending
            .filter { m ->
                m.level === world &&
                    class_238(m.pos).method_1014(DROP_RADIUS).method_1006(item.method_19538())
            }
            .minByOrNull { m -> m.pos.method_19770(item.method_19538()) }
    }

    /**
     * Sites whose player is offline are skipped. The list is cleared after each pass, so every
     * site gets one chance.
     */
    private fun gatherPending(server: MinecraftServer) {
        if (pending.isEmpty()) return
        for (mine in pending) {
            val player = server.method_3760().method_14602(mine.player)
            if (player != null) {
                val box = class_238(mine.pos).method_1014(DROP_RADIUS)
                // Only drops whose method_6985 value is at most 1 are taken, which keeps older
                // items near the block out.
                val drops = mine.level.method_8390(class_1542::class.java, box) { item ->
                    item.method_5805() && item.method_6985() <= 1
                        && claimableBy(item, player)
                        // jedes Drop nur der nächstgelegenen Abbaustelle zuordnen
                        && nearestMine(item) === mine
                }
                // Each claimed drop gets method_6975 and the miner's id through method_48349
                // before joining homing.
                drops.forEach { item ->
                    item.method_6975()
                    item.method_48349(mine.player)
                    homing[item] = mine.player
                }
                if (mine.pullXp) {
                    val orbs = mine.level.method_8390(class_1303::class.java, box) { orb -> orb.method_5805() && orb.field_6012 <= 1 }
                    orbs.forEach { orb -> xpHoming[orb] = mine.player }
                }
            }
        }
        pending.clear()
    }

    /**
     * Example: an offset of (10, 0, 0) gives item velocity (0.6, 0.04, 0).
     */
    private fun homingVelocity(from: class_243, target: class_243, gravity: Double): class_243 =
        target.method_1020(from).method_1021(HOMING_STRENGTH).method_1031(0.0, gravity, 0.0)

    private fun easeHoming(server: MinecraftServer) {
        if (homing.isEmpty() && xpHoming.isEmpty()) return

        // The loop iterates over a copy so entries can be removed without a
        // ConcurrentModificationException.
        for ((drop, playerId) in homing.toList()) {
            val player = server.method_3760().method_14602(playerId)
            if (!drop.method_5805() || player == null || drop.method_37908() !== player.method_37908())
                homing.remove(drop)
            else {
                val target = player.method_19538().method_1031(0.0, player.method_17682() * 0.5, 0.0)
                val delta = target.method_1020(drop.method_19538())
                // Items within 1.25 blocks simply leave the map with their last velocity. Orbs
                // below are first passed to method_5694.
                if (delta.method_1033() <= HOMING_MIN_DISTANCE)
                    homing.remove(drop)
                else
                    drop.method_18799(homingVelocity(drop.method_19538(), target, ITEM_GRAVITY))
            }
        }

        for ((orb, playerId) in xpHoming.toList()) {
            val player = server.method_3760().method_14602(playerId)
            if (!orb.method_5805() || player == null || orb.method_37908() !== player.method_37908())
                xpHoming.remove(orb)
            else {
                val target = player.method_19538().method_1031(0.0, player.method_17682() * 0.5, 0.0)
                val delta = target.method_1020(orb.method_19538())
                if (delta.method_1033() <= HOMING_MIN_DISTANCE) {
                    orb.method_5694(player)
                    xpHoming.remove(orb)
                }
                else orb.method_18799(homingVelocity(orb.method_19538(), target, ORB_GRAVITY))
            }
        }
    }

    /**
     * Sets velocity instead of adding to it. An offset of (3, 0, 0) gives (0.27, 0, 0), and
     * anything within 1.5 is untouched.
     */
    private fun pull(entity: class_1542, target: class_243) {
        val delta = target.method_1020(entity.method_19538())
        if (delta.method_1033() > COLLECT_DISTANCE) entity.method_18799(delta.method_1021(PULL_STRENGTH))
    }

    /**
     * This and attractWaiting split live items on method_6977, so each live item in the box counts
     * as either pulled or waiting.
     */
    private fun attractPullable(item: class_1542): Boolean =
        item.method_5805() && !item.method_6977()

    private fun attractOrb(orb: class_1303): Boolean =
        orb.method_5805()

    private fun attractWaiting(item: class_1542): Boolean =
        item.method_5805() && item.method_6977()
}
