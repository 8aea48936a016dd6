// Stand-in for Fabric API's ItemGroupEvents: one event per creative tab, run as the tab is built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = Collections.synchronizedMap(new HashMap<>());

    static {
        StandIn.TAB_CONTENTS.add((key, tab, entries) -> {
            Event<ModifyEntries> event = EVENTS.get(key);
            if (event != null) event.invoker().modifyEntries(new FabricItemGroupEntries(entries));
        });
    }

    /**
     * Fabric API also has MODIFY_ENTRIES_ALL, for every tab; this stub does not.
     */
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> EventFactory.createArrayBacked(ModifyEntries.class,
                ls -> entries -> { for (ModifyEntries l : ls) l.modifyEntries(entries); }));
    }

    public interface ModifyEntries { void modifyEntries(FabricItemGroupEntries entries); }

    private ItemGroupEvents() {}
}
