// Stand-in for Fabric API's FabricItemGroupEntries: the live entry list of a creative tab being built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1799> displayStacks;

    public FabricItemGroupEntries(List<class_1799> displayStacks) {
        this.displayStacks = displayStacks;
    }

    /** The tab's entries, changed in place. */
    public List<class_1799> getDisplayStacks() { return displayStacks; }

    @Override public void method_45417(class_1799 stack, class_1761.class_7705 visibility) { displayStacks.add(stack); }

    public void add(class_1799 stack) { displayStacks.add(stack); }

    public void add(class_1935 item) { add(new class_1799(item)); }

    /** Inserts the new entries right after the first entry of item {@code after}; appends them if there is none. */
    public void addAfter(class_1935 after, class_1935... newEntries) {
        List<class_1799> stacks = new ArrayList<>();
        for (class_1935 entry : newEntries) stacks.add(new class_1799(entry));
        int index = displayStacks.size();
        for (int i = 0; i < displayStacks.size(); i++) {
            if (displayStacks.get(i).method_7909() == after.method_8389()) {
                index = i + 1;
                break;
            }
        }
        displayStacks.addAll(index, stacks);
    }
}
