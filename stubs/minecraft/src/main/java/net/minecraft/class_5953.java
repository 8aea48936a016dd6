// Stand-in for Minecraft's HoneycombItem: waxes the blocks of the waxing table.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5953 extends class_1792 {
    /** Unwaxed block to waxed block; filled by the loader's oxidizable-blocks registry. */
    public static final Map<class_2248, class_2248> WAXING = new HashMap<>();

    public class_5953(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2248 waxed = WAXING.get(state.method_26204());
        if (waxed == null) return class_1269.field_5811;
        if (context.method_8036() instanceof class_3222 player) class_174.ITEM_USED_ON_BLOCK.method_23889(player, pos, context.method_8041());
        context.method_8041().method_7934(1);
        world.method_8652(pos, waxed.withPropertiesOf(state), 11);
        world.method_20290(3003, pos, 0);
        return class_1269.field_5812;
    }
}
