package de.velvevio.items

import de.velvevio.compat.OhmegaIntegration
import de.velvevio.helper.IdentifierHelper
import de.velvevio.helper.withId
import de.velvevio.itemGroups.ItemGroupRegistry
import de.velvevio.platform.platform
import net.minecraft.class_1792
import net.minecraft.class_1802
import net.minecraft.class_1832
import net.minecraft.class_1834
import net.minecraft.class_1935
import net.minecraft.class_2561
import net.minecraft.class_3481
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924

/**
 * Registers the mod's items and places them after their vanilla relatives in the vanilla creative
 * tabs: the copper nugget, the Lodestar Charm, a scythe and a handle per tool material.
 */
object ItemRegistry {
    /** One scythe per material, named by its material. */
    class ToolEntry(val material: String, val item: class_1792)

    /**
     * The hoe is the item this material's scythe is placed after in the vanilla tabs.
     */
    private class ScytheMaterial(val name: String, val material: class_1832, val hoe: class_1792)

    private val SCYTHE_MATERIALS = listOf(
        ScytheMaterial("wooden", class_1834.field_8922, class_1802.field_8167),
        ScytheMaterial("stone", class_1834.field_8927, class_1802.field_8431),
        ScytheMaterial("iron", class_1834.field_8923, class_1802.field_8609),
        ScytheMaterial("golden", class_1834.field_8929, class_1802.field_8303),
        ScytheMaterial("diamond", class_1834.field_8930, class_1802.field_8527),
        ScytheMaterial("netherite", class_1834.field_22033, class_1802.field_22026),
    )
    /**
     * All materials share these two values.
     */
    private const val SCYTHE_ATTACK_DAMAGE = 2.0f
    private const val SCYTHE_ATTACK_SPEED = -2.8f

    /** All items of this registry, in registration order. */
    val registeredItems = mutableListOf<class_1792>()
    val registeredTools = mutableListOf<ToolEntry>()
    val registeredMagic = mutableListOf<class_1792>()

    /** The handle item of each scythe material, keyed by the material's name. */
    val toolHandles = linkedMapOf<String, class_1935>()

    /** Extra tooltip lines of items; none of the current items has any. */
    val loreLines = mutableMapOf<class_1792, List<class_2561>>()

    /**
     * Reading either item before registerItems() throws UninitializedPropertyAccessException.
     */
    lateinit var copperNugget: class_1792
        private set
    lateinit var lodestarCharm: class_1792
        private set

    fun registerItems() {
        copperNugget = register("copper_nugget") { class_1792(it) }
        ItemGroupRegistry.registerItemsAfterCommonParent(listOf(copperNugget), class_1802.field_8675)

        // The charm is built by OhmegaIntegration and is the only entry in registeredMagic.
        lodestarCharm = register("lodestar_charm") { OhmegaIntegration.createCharm(it) }
        registeredMagic += lodestarCharm
        ItemGroupRegistry.registerItemsAfterCommonParent(listOf(lodestarCharm), class_1802.field_8251)

        // registeredTools follows the order of SCYTHE_MATERIALS, and each scythe is placed right
        // after its material's hoe.
        for (material in SCYTHE_MATERIALS) {
            val scythe = register("${material.name}_scythe") {
                ScytheItem(material.material, class_3481.field_33714, SCYTHE_ATTACK_DAMAGE, SCYTHE_ATTACK_SPEED, it)
            }
            registeredTools += ToolEntry(material.name, scythe)
            ItemGroupRegistry.registerItemsAfterCommonParent(listOf(scythe), material.hoe)
        }
        // A separate loop, so registeredItems holds all six scythes before the six handles. The
        // handles get no vanilla tab placement.
        for (material in SCYTHE_MATERIALS) {
            toolHandles[material.name] = register("${material.name}_handle") { class_1792(it) }
        }
    }

    /** Registers the item made by [factory] under `additions:<name>`. */
    private fun register(name: String, factory: (class_1792.class_1793) -> class_1792): class_1792 {
        val key = class_5321.method_29179(class_7924.field_41197, IdentifierHelper.mod(name))
        val item = platform.register(class_7923.field_41178, key, factory(class_1792.class_1793().withId(key)))
        // Block items are not recorded here; BlockRegistry's register() keeps those.
        registeredItems += item
        return item
    }
}
