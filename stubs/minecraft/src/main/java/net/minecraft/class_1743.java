// Stand-in for Minecraft's AxeItem: scrapes the wax off waxed blocks.
package net.minecraft;

import java.util.Map;

public class class_1743 extends class_1766 {
    public class_1743(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(attackDamage, attackSpeed, material, class_3481.AXE_MINEABLE, settings);
    }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        // Only wax is removed; Minecraft's axe first tries stripping and scraping oxidation.
        class_2248 unwaxed = class_5953.WAXING.entrySet().stream().filter(e -> e.getValue() == state.method_26204())
                .map(Map.Entry::getKey).findFirst().orElse(null);
        if (unwaxed == null) return class_1269.field_5811;
        class_1657 player = context.method_8036();
        if (player instanceof class_3222 serverPlayer) class_174.ITEM_USED_ON_BLOCK.method_23889(serverPlayer, pos, context.method_8041());
        world.method_8652(pos, unwaxed.withPropertiesOf(state), 11);
        world.method_20290(3004, pos, 0);
        if (player != null) context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        return class_1269.field_5812;
    }
}
