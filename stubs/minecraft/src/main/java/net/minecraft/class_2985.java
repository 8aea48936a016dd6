// Stand-in for Minecraft's PlayerAdvancementTracker: which criteria of which advancements a player has.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    private final Map<class_2960, Set<String>> granted = new HashMap<>();

    public boolean method_12878(class_161 advancement, String criterion) {
        if (advancement.criteria().stream().noneMatch(c -> c.name().equals(criterion))) return false;
        // The criterion is only recorded here; Minecraft also applies the rewards once this
        // completes the advancement.
        return granted.computeIfAbsent(advancement.id(), k -> new HashSet<>()).add(criterion);
    }

    public Set<String> grantedCriteria(class_2960 advancement) { return granted.getOrDefault(advancement, Set.of()); }

    /** Done when every criterion is granted. */
    public boolean isDone(class_161 advancement) {
        return advancement.criteria().stream().allMatch(c -> grantedCriteria(advancement.id()).contains(c.name()));
    }
}
