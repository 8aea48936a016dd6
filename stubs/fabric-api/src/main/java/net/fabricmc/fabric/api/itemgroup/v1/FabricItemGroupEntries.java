// Stand-in for Fabric API's FabricItemGroupEntries: the live entries of a tab being built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.*;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> displayStacks;

    public FabricItemGroupEntries(List<class_1799> displayStacks) { this.displayStacks = displayStacks; }

    public List<class_1799> getDisplayStacks() { return displayStacks; }

    /**
     * Visibility is ignored, unlike Fabric, which keeps search-tab-only stacks off the tab.
     */
    @Override public void method_45417(class_1799 stack, class_1761.class_7705 visibility) { displayStacks.add(stack); }

    public void add(class_1799 stack) { displayStacks.add(stack); }

    public void add(class_1935 item) { add(new class_1799(item)); }

    /** After the first entry of item {@code after}, else at the end. */
    public void addAfter(class_1935 after, class_1935... newEntries) {
        int index = 0;
        while (index < displayStacks.size() && displayStacks.get(index).method_7909() != after.method_8389()) index++;
        displayStacks.addAll(Math.min(index + 1, displayStacks.size()), Stream.of(newEntries).map(class_1799::new).toList());
    }
}
