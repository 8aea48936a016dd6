// Stand-in for Trinkets' TrinketsApi; equip, unequip and equipped (slot index 0) are stand-in only.
package dev.emi.trinkets.api;

import java.util.*;
import net.minecraft.*;

public final class TrinketsApi {
    private static final Trinket DEFAULT = new Trinket() {};
    private static final Map<class_1792, Trinket> TRINKETS = new HashMap<>();
    private static final Map<class_1309, Map<String, class_1799>> WORN = new WeakHashMap<>();

    public static synchronized void registerTrinket(class_1792 item, Trinket trinket) { TRINKETS.put(item, trinket); }

    public static synchronized Trinket getTrinket(class_1792 item) { return TRINKETS.getOrDefault(item, DEFAULT); }

    public static synchronized void equip(class_1309 entity, String slot, class_1799 stack) {
        WORN.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(slot, stack);
    }

    // what was worn there, or the empty stack
    public static synchronized class_1799 unequip(class_1309 entity, String slot) {
        return Objects.requireNonNullElse(WORN.getOrDefault(entity, new HashMap<>()).remove(slot), class_1799.field_8037);
    }

    // an unmodifiable copy, in equip order
    public static synchronized Map<SlotReference, class_1799> equipped(class_1309 entity) {
        Map<SlotReference, class_1799> result = new LinkedHashMap<>();
        WORN.getOrDefault(entity, Map.of()).forEach((slot, stack) -> result.put(new SlotReference(slot, 0), stack));
        return Collections.unmodifiableMap(result);
    }

    private TrinketsApi() {}
}
