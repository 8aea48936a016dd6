// Stand-in for Minecraft's ShovelItem: flattens the blocks of its path table into paths.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1821 extends class_1766 {
    /**
     * Empty here; Minecraft's table maps grass, dirt and similar blocks to dirt path.
     */
    protected static final Map<class_2248, class_2680> field_8912 = new HashMap<>();

    public class_1821(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(attackDamage, attackSpeed, material, class_3481.field_33716, settings);
    }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_1657 player = context.method_8036();
        // The path lookup is the first value stored into local 6 (the shovel mixin replaces it there).
        class_2680 pathState = field_8912.get(state.method_26204());
        if (context.method_8038() == class_2350.field_11033 || pathState == null || !world.method_8320(pos.method_10084()).method_26215()) {
            return class_1269.field_5811;
        }
        world.method_8396(player, pos, class_3417.field_14616, class_3419.field_15245, 1.0f, 1.0f);
        if (!world.field_9236) {
            world.method_8652(pos, pathState, 11);
            if (player != null) context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        }
        return class_1269.field_5812;
    }
}
