/*
 * Registers the lodestar charm with TrinketsApi. While it is worn, each tick calls
 * MagnetHelper.attract with the radius from LodestarCharmItem.pullRadius. Unlike the Ohmega hook,
 * there is no presence check.
 */
package de.velvevio.compat

import de.velvevio.helper.MagnetHelper
import de.velvevio.items.ItemRegistry
import de.velvevio.items.LodestarCharmItem
import dev.emi.trinkets.api.SlotReference
import dev.emi.trinkets.api.Trinket
import dev.emi.trinkets.api.TrinketsApi
import net.minecraft.class_1309
import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_3218

object TrinketsIntegration {
    const val MOD_ID = "trinkets"

    fun init() {
        TrinketsApi.registerTrinket(ItemRegistry.lodestarCharm, object : Trinket {
            override fun tick(stack: class_1799, slot: SlotReference, entity: class_1309) {
                val world = entity.method_37908()
                // Both the wearer and the world are checked, so only a player on a class_3218
                // world triggers attract.
                if (entity is class_1657 && world is class_3218)
                    MagnetHelper.attract(world, entity, LodestarCharmItem.pullRadius(world, stack)) { "trinkets slot" }
            }
        })
    }
}
