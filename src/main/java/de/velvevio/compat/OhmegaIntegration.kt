/*
 * Binds the lodestar charm to the Ohmega accessory API, but only when that API can be found on the
 * classpath. The charm's accessory tick calls MagnetHelper.attract with the radius from
 * LodestarCharmItem.pullRadius.
 */
package de.velvevio.compat

import com.swacky.ohmega.api.AccessoryHelper
import com.swacky.ohmega.api.IAccessory
import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ItemRegistry
import de.velvevio.items.LodestarCharmItem
import net.minecraft.class_1657
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_3218

object OhmegaIntegration {
    const val MOD_ID = "ohmega"

    private const val API_CLASS = "com.swacky.ohmega.api.AccessoryHelper"

    /**
     * Class.forName with initialize=false only checks that the class can be loaded. Any throwable
     * gives false, and lazy caches the answer after the first read.
     */
    private val apiPresent: Boolean by lazy {
        runCatching {
            Class.forName(API_CLASS, false, OhmegaIntegration::class.java.classLoader); true
        }.getOrDefault(false)
    }

    fun createCharm(properties: class_1792.class_1793): class_1792 {
        if (!apiPresent) return LodestarCharmItem(properties)

        return LodestarCharmItem(properties)
    }

    fun init() {
        // The early return keeps init from ever reaching AccessoryHelper when the probe failed.
        if (!apiPresent) return

        AccessoryHelper.bindAccessory(ItemRegistry.lodestarCharm, object : IAccessory {
            override fun tick(player: class_1657, stack: class_1799) {
                val world = player.method_37908()
                // Ticks on any world that is not a class_3218 do nothing.
                if (world is class_3218)
                    MagnetHelper.attract(world, player, LodestarCharmItem.pullRadius(world, stack)) { "ohmega slot" }
            }
        })
    }
}
