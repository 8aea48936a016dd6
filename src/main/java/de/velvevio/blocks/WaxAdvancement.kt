package de.velvevio.blocks

import de.velvevio.helper.IdentifierHelper
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2338
import net.minecraft.class_3222
import net.minecraft.class_3489

object WaxAdvancement {
    private val WAX_ON = IdentifierHelper.vanilla("husbandry/wax_on")
    private val WAX_OFF = IdentifierHelper.vanilla("husbandry/wax_off")

    @JvmStatic
    fun award(player: class_3222, pos: class_2338, item: class_1799) {
        // Honeycomb waxes a block; only an item in the axes tag can remove wax.
        val isHoneyComb = item.method_31574(class_1802.field_20414)
        if (!isHoneyComb && !item.method_31573(class_3489.field_42612)) return

        val block = player.method_37908().method_8320(pos).method_26204()
        val (id, criterion) = when {
            // A waxing map key is an unwaxed block, so honeycomb counts only on those, while
            // values are waxed blocks that only an axe can strip.
            isHoneyComb && block in CopperDataMaps.waxing.keys -> WAX_ON to "wax_on"
            !isHoneyComb && block in CopperDataMaps.waxing.values -> WAX_OFF to "wax_off"
            else -> return
        }

        // Stops quietly if the advancement is not loaded on this server.
        val advancement = player.field_13995.method_3851().method_12896(id) ?: return
        player.method_14236().method_12878(advancement, criterion)
    }
}
