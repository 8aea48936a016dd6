// Stand-in for Ohmega's AccessoryHelper: binds items to accessory behaviour; equip/unequip/equipped are stand-in only.
package com.swacky.ohmega.api;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class AccessoryHelper {
    private static final Map<class_1792, IAccessory> ACCESSORIES = new IdentityHashMap<>();
    private static final Map<class_1657, List<class_1799>> SLOTS = new WeakHashMap<>();

    public static synchronized void bindAccessory(class_1792 item, IAccessory accessory) { ACCESSORIES.put(item, accessory); }

    /** The accessory bound to an item, or null. */
    public static synchronized IAccessory getAccessory(class_1792 item) { return ACCESSORIES.get(item); }

    /** Stand-in only: puts the stack into one of the player's accessory slots. */
    public static synchronized void equip(class_1657 player, class_1799 stack) {
        SLOTS.computeIfAbsent(player, p -> new ArrayList<>()).add(stack);
    }

    /** Stand-in only: takes the stack (this very stack) out of the player's slots; false if it was not equipped. */
    public static synchronized boolean unequip(class_1657 player, class_1799 stack) {
        List<class_1799> slots = SLOTS.get(player);
        return slots != null && slots.remove(stack);
    }

    /** Stand-in only: the stacks in the player's accessory slots, in order. */
    public static synchronized List<class_1799> equipped(class_1657 player) { return List.copyOf(SLOTS.getOrDefault(player, List.of())); }

    private AccessoryHelper() {}
}
