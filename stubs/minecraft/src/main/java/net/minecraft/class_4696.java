// Stand-in for Minecraft's RenderLayers: the render layer of each block (solid unless set).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_4696 {
    public static final Map<class_2248, class_1921> BLOCKS = new HashMap<>();

    public static class_1921 method_23679(class_2680 state) { return BLOCKS.getOrDefault(state.method_26204(), class_1921.method_23577()); }

    private class_4696() {}
}
