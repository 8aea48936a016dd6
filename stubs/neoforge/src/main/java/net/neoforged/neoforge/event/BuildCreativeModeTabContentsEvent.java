// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent (mod buses).
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.*;
import net.neoforged.bus.api.Event;

public final class BuildCreativeModeTabContentsEvent extends Event {
    private final class_5321<class_1761> tabKey;
    private final List<class_1799> entries;

    public BuildCreativeModeTabContentsEvent(class_5321<class_1761> tabKey, List<class_1799> entries) {
        this.tabKey = tabKey;
        this.entries = entries;
    }

    public class_5321<class_1761> getTabKey() { return tabKey; }

    /** A copy, safe to iterate while inserting. */
    public List<class_1799> getParentEntries() { return List.copyOf(entries); }

    /** After existing (that stack, else the first of its item); search-only entries are not shown in the tab. */
    public void insertAfter(class_1799 existing, class_1799 newEntry, class_1761.class_7705 visibility) {
        int index = entries.indexOf(existing);
        for (int i = 0; index < 0 && i < entries.size(); i++) if (entries.get(i).method_7909() == existing.method_7909()) index = i;
        if (index < 0) throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab " + tabKey);
        if (visibility != class_1761.class_7705.field_40193) entries.add(index + 1, newEntry);
    }
}
