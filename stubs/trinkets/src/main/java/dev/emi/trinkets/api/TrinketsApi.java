// Stand-in for Trinkets' TrinketsApi: registered trinket items, plus (stand-in only) the stacks entities wear.
package dev.emi.trinkets.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class TrinketsApi {
    private static final Trinket DEFAULT = new Trinket() {};
    private static final Map<class_1792, Trinket> TRINKETS = new LinkedHashMap<>();
    private static final Map<class_1309, Map<String, class_1799>> WORN = new WeakHashMap<>();

    public static synchronized void registerTrinket(class_1792 item, Trinket trinket) { TRINKETS.put(item, trinket); }

    /** The trinket registered for the item, or one that does nothing. */
    public static synchronized Trinket getTrinket(class_1792 item) { return TRINKETS.getOrDefault(item, DEFAULT); }

    /** Stand-in only: puts the stack into the named slot (index 0) of the entity, replacing what was there. */
    public static synchronized void equip(class_1309 entity, String slot, class_1799 stack) {
        WORN.computeIfAbsent(entity, e -> new LinkedHashMap<>()).put(slot, stack);
    }

    /** Stand-in only: empties the named slot; returns what was worn there (the empty stack if nothing). */
    public static synchronized class_1799 unequip(class_1309 entity, String slot) {
        Map<String, class_1799> worn = WORN.get(entity);
        class_1799 removed = worn == null ? null : worn.remove(slot);
        return removed == null ? class_1799.field_8037 : removed;
    }

    /** Stand-in only: what the entity wears, by slot, in equip order (a copy). */
    public static synchronized Map<SlotReference, class_1799> equipped(class_1309 entity) {
        Map<SlotReference, class_1799> result = new LinkedHashMap<>();
        WORN.getOrDefault(entity, Map.of()).forEach((slot, stack) -> result.put(new SlotReference(slot, 0), stack));
        return Collections.unmodifiableMap(result);
    }

    private TrinketsApi() {}
}
