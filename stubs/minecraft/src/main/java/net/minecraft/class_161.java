// Stand-in for Minecraft's Advancement: an id and its named criteria (with the trigger conditions the stand-in checks).
package net.minecraft;

import java.util.List;
import java.util.Set;

/**
 * Only criteria; the game's Advancement also holds parent, display, rewards and requirements.
 */
public record class_161(class_2960 id, List<Criterion> criteria) {
    /** A criterion: its trigger, and the block and item ids its conditions list (empty = any). */
    public record Criterion(String name, class_2960 trigger, Set<class_2960> blocks, Set<class_2960> items) {
        boolean matches(class_2960 block, class_2960 item) {
            return (blocks.isEmpty() || blocks.contains(block)) && (items.isEmpty() || items.contains(item));
        }
    }
}
