// Stand-in for Fabric API's ItemGroupEvents: per-tab events that change a creative tab's entries as it is built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.StandIn;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    static {
        StandIn.TAB_CONTENTS.add((key, tab, entries) -> {
            Event<ModifyEntries> event;
            synchronized (EVENTS) {
                event = EVENTS.get(key);
            }
            if (event != null) event.invoker().modifyEntries(new FabricItemGroupEntries(entries));
        });
    }

    /** The event of the tab with this key, created on first request. */
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        synchronized (EVENTS) {
            return EVENTS.computeIfAbsent(key, k -> EventFactory.createArrayBacked(ModifyEntries.class,
                    listeners -> entries -> { for (ModifyEntries l : listeners) l.modifyEntries(entries); }));
        }
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    private ItemGroupEvents() {}
}
