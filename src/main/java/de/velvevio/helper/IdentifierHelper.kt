/*
 * Builds identifiers in the mod's or the minecraft namespace, optionally under block/ or item/
 * paths, and reads the registered id of a block or item.
 */
package de.velvevio.helper

import de.velvevio.Additions
import net.minecraft.class_1792
import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_7923

object IdentifierHelper {
    fun mod(path: String): class_2960 = class_2960(Additions.MODID, path)
    fun modBlock(name: String): class_2960 = mod("block/$name")
    /**
     * e.g. modItem("x") gives the path item/x in the mod's namespace.
     */
    fun modItem(name: String): class_2960 = mod("item/$name")

    fun vanilla(path: String): class_2960 = class_2960("minecraft", path)
    fun vanillaBlock(name: String): class_2960 = vanilla("block/$name")
    fun vanillaItem(name: String): class_2960 = vanilla("item/$name")

    /**
     * pickCopper reads this id's path to test for the waxed_ prefix.
     */
    fun getId(block: class_2248): class_2960 = class_7923.field_41175.method_10221(block)
    fun getId(item: class_1792): class_2960 = class_7923.field_41178.method_10221(item)
}
