// Stand-in for Ohmega's AccessoryHelper; equip, unequip and equipped are stand-in only.
package com.swacky.ohmega.api;

import java.util.*;
import net.minecraft.*;

public final class AccessoryHelper {
    private static final Map<class_1792, IAccessory> ACCESSORIES = new HashMap<>();
    private static final Map<class_1657, List<class_1799>> SLOTS = new HashMap<>();

    public static void bindAccessory(class_1792 item, IAccessory accessory) { ACCESSORIES.put(item, accessory); }

    public static IAccessory getAccessory(class_1792 item) { return ACCESSORIES.get(item); }

    public static void equip(class_1657 player, class_1799 stack) { SLOTS.computeIfAbsent(player, p -> new ArrayList<>()).add(stack); }

    /** False if this very stack was not equipped. */
    public static boolean unequip(class_1657 player, class_1799 stack) { return SLOTS.getOrDefault(player, new ArrayList<>()).remove(stack); }

    /** A copy, in slot order. */
    public static List<class_1799> equipped(class_1657 player) { return List.copyOf(SLOTS.getOrDefault(player, List.of())); }
}
