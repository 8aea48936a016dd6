// Stand-in for Minecraft's SlabBlock: bottom, top or double, waterloggable.
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;
    public static final class_2746 field_11502 = class_2741.field_12508;

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, field_11502);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2680 existing = context.method_8045().method_8320(pos);
        if (existing.method_27852(this)) return existing.method_11657(field_11501, class_2771.field_12682).method_11657(field_11502, false);
        class_2350 side = context.method_8038();
        boolean bottom = side != class_2350.field_11033 && (side == class_2350.field_11036 || context.method_17698().field_1351 - pos.method_10264() <= 0.5);
        return method_9564().method_11657(field_11501, bottom ? class_2771.field_12681 : class_2771.field_12679)
                .method_11657(field_11502, context.method_8045().method_8316(pos).method_15772() == class_3612.field_15910);
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_11502)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        return state;
    }

    /** The same slab item clicked on the open half of a single slab makes it double. */
    @Override public boolean canReplace(class_2680 state, class_1750 context) {
        class_2771 type = state.method_11654(field_11501);
        if (type == class_2771.field_12682 || !context.method_8041().method_31574(method_8389())) return false;
        // Only the top face of a bottom slab or the bottom face of a top slab counts here; the
        // game also accepts a side click on the open half, and it always merges when the item is
        // placed into the slab's space beside the clicked block.
        return type == class_2771.field_12681 ? context.method_8038() == class_2350.field_11036 : context.method_8038() == class_2350.field_11033;
    }

    @Override public boolean isSideSolid(class_2680 state, class_2350 side) {
        return switch (state.method_11654(field_11501)) {
            case field_12682 -> true;
            case field_12681 -> side == class_2350.field_11033;
            case field_12679 -> side == class_2350.field_11036;
        };
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12682 -> class_259.method_1077();
            case field_12681 -> method_9541(0, 0, 0, 16, 8, 16);
            case field_12679 -> method_9541(0, 8, 0, 16, 16, 16);
        };
    }
}
