// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: posted on the mod buses while a creative tab builds its entries.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_5321;
import net.neoforged.bus.api.Event;

public final class BuildCreativeModeTabContentsEvent extends Event {
    private final class_5321<class_1761> tabKey;
    private final class_1761 tab;
    private final List<class_1799> entries;

    /** @param entries the tab's live entry list */
    public BuildCreativeModeTabContentsEvent(class_5321<class_1761> tabKey, class_1761 tab, List<class_1799> entries) {
        this.tabKey = tabKey;
        this.tab = tab;
        this.entries = entries;
    }

    public class_5321<class_1761> getTabKey() { return tabKey; }
    public class_1761 getTab() { return tab; }

    /** The entries shown in the tab so far, in order (a snapshot, so inserting while iterating it is safe). */
    public List<class_1799> getParentEntries() { return List.copyOf(entries); }

    /** Inserts newEntry right after existing (the same stack, else the first stack of the same item); search-only entries are not shown in the tab. */
    public void insertAfter(class_1799 existing, class_1799 newEntry, class_1761.class_7705 visibility) {
        int index = entries.indexOf(existing);
        for (int i = 0; index < 0 && i < entries.size(); i++) if (entries.get(i).method_7909() == existing.method_7909()) index = i;
        if (index < 0) throw new IllegalArgumentException("Itemstack " + existing + " does not exist in tab " + tabKey);
        if (visibility != class_1761.class_7705.field_40193) entries.add(index + 1, newEntry);
    }
}
