/*
 * Spawns a particle on one face of the block at pos. trySpawnParticle first checks the neighbour
 * in the given direction and returns early if both checks pass. Otherwise calculatePosition picks
 * a point on that face, and the particle is added at pos plus that offset with zero velocity.
 */
package de.velvevio.helper

import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2398
import net.minecraft.class_2680
import net.minecraft.class_5819

object CryingObsidianParticleHelper {
    fun trySpawnParticle(ownState: class_2680, world: class_1937, pos: class_2338, direction: class_2350, random: class_5819, yMin: Double, yMax: Double) {
        val neighbourPos = pos.method_10093(direction)
        val neighbourState = world.method_8320(neighbourPos)

        // The neighbour is tested against the opposite direction, so it is checked on its side
        // that faces back toward pos.
        if (ownState.method_26225() && neighbourState.method_26206(world, neighbourPos, direction.method_10153())) return

        val (x, y, z) = calculatePosition(direction, random, yMin, yMax)
        world.method_8406(class_2398.field_22446, pos.method_10263() + x, pos.method_10264() + y, pos.method_10260() + z, 0.0, 0.0, 0.0)
    }

    fun calculatePosition(direction: class_2350, random: class_5819, yMin: Double, yMax: Double): Triple<Double, Double, Double> {
        // On the direction's own axis the offset is 0.5 + 0.6 * step: step 1 gives 1.1 and step -1
        // gives -0.1, just outside the block. Other axes get a random value.
        val x = if (direction.method_10166() == class_2350.class_2351.field_11048) 0.5 + 0.6 * direction.method_10148() else random.method_43058()
        val z = if (direction.method_10166() == class_2350.class_2351.field_11051) 0.5 + 0.6 * direction.method_10165() else random.method_43058()
        // Two directions pin y to yMin or yMax. Any other direction interpolates, e.g. yMin 0.0,
        // yMax 1.0 and random 0.25 give 0.25.
        val y = when (direction) {
            class_2350.field_11033 -> yMin
            class_2350.field_11036 -> yMax
            else -> yMin + random.method_43058() * (yMax - yMin)
        }
        return Triple(x, y, z)
    }
}
