// Stand-in for Minecraft's BubbleColumnBlock.
package net.minecraft;

public class class_2258 extends class_2248 {
    public static final class_2746 field_10680 = class_2746.method_11825("drag");

    public class_2258(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10680, true));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10680);
    }

    /** Water (or a column) at pos becomes a column dragging like the source. */
    public static void method_34267(class_1936 world, class_2338 pos, class_2680 state, class_2680 source) {
        // Unlike Minecraft, any source makes a column here, dragging only if the source has drag,
        // and nothing spreads upward.
        if (!state.method_27852(class_2246.field_10382) && !state.method_27852(class_2246.field_10422)) return;
        boolean drag = source.method_28498(field_10680) && source.method_11654(field_10680);
        world.method_8652(pos, class_2246.field_10422.method_9564().method_11657(field_10680, drag), 2);
    }
}
