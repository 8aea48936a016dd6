// Stand-in for Minecraft's BlockColors: the tint providers of blocks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_324 {
    private final Map<class_2248, class_322> providers = new HashMap<>();

    public void method_1690(class_322 provider, class_2248... blocks) {
        for (class_2248 block : blocks) providers.put(block, provider);
    }

    public class_322 provider(class_2248 block) { return providers.get(block); }

    /** The tint of a state: its provider's colour, or -1 (untinted). */
    public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex) {
        class_322 provider = providers.get(state.method_26204());
        return provider == null ? -1 : provider.getColor(state, world, pos, tintIndex);
    }
}
