// Stand-in for Minecraft's RedstoneView: redstone power read from neighbours.
package net.minecraft;

public interface class_8235 extends class_1922 {
    /** Power that the block at pos sends out in direction (seen from the block receiving it). */
    default int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        // Weak power only, unlike Minecraft, which also takes the strong power a solid block at
        // pos receives.
        return state.method_26204().method_9524(state, this, pos, direction);
    }

    default boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values())
            if (method_49808(pos.method_10093(direction), direction) > 0) return true;
        return false;
    }
}
