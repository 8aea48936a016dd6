// Stand-in for Minecraft's CropBlock: grows through its ages; a mature crop drops its produce and seeds.
package net.minecraft;

import java.util.List;

public class class_2302 extends class_2261 {
    public static final class_2758 field_10835 = class_2741.field_12550;
    private final class_2960 seed, produce;

    public class_2302(class_4970.class_2251 settings, class_2960 seed, class_2960 produce) {
        super(settings);
        this.seed = seed;
        this.produce = produce;
        method_9590(method_9564().method_11657(field_10835, 0));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10835);
    }

    public int method_9827() { return 7; }
    public boolean method_9825(class_2680 state) { return state.method_11654(field_10835) >= method_9827(); }
    public class_2680 method_9828(int age) { return method_9564().method_11657(field_10835, age); }
    protected class_1935 method_9832() { return class_7923.field_41178.method_10223(seed); }

    @Override public boolean method_9542(class_2680 state) { return !method_9825(state); }

    /**
     * Grows with a fixed 1-in-5 chance; Minecraft needs light 9 or more and draws the chance from
     * nearby farmland moisture.
     */
    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!method_9825(state) && random.method_43048(5) == 0) world.method_8652(pos, method_9828(state.method_11654(field_10835) + 1), 2);
    }

    /** One produce and two seeds when mature, one seed otherwise. */
    @Override public List<class_1799> getDrops(class_2680 state, class_3218 world, class_2338 pos, class_1297 entity, class_1799 tool) {
        if (!method_9825(state)) return List.of(new class_1799(method_9832()));
        return List.of(new class_1799(class_7923.field_41178.method_10223(produce)), new class_1799(method_9832(), 2));
    }
}
