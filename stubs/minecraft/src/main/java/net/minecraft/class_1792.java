// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxCount;
    private final int maxDamage;

    /**
     * Only stack size and durability are kept; Minecraft's settings also give rarity, food, fire
     * resistance and a recipe remainder.
     */
    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    @Override public class_1792 method_8389() { return this; }

    public int method_7841() { return maxDamage; }
    public boolean method_7846() { return maxDamage > 0; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}

    public boolean method_7870(class_1799 stack) { return maxCount == 1 && method_7846(); }

    public boolean method_7886(class_1799 stack) { return stack.method_7942(); }

    public int method_7837() { return 0; }

    public boolean method_7856(class_2680 state) { return false; }

    public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; }

    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; }

    /** The item's translation key, item.<namespace>.<path>. */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    @Override public String toString() { return class_7923.field_41178.method_10221(this).method_12832(); }

    /** Stand-in for Minecraft's Item.Settings. */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }
}
