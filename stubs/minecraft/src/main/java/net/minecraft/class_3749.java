// Stand-in for Minecraft's LanternBlock: standing on a block below or hanging from one above.
package net.minecraft;

public class class_3749 extends class_2248 {
    public static final class_2746 field_16545 = class_2741.field_16561;
    public static final class_2746 field_26441 = class_2741.field_12508;
    private static final class_265 STANDING = class_259.method_17786(method_9541(5, 0, 5, 11, 7, 11), method_9541(6, 7, 6, 10, 9, 10));
    private static final class_265 HANGING = class_259.method_17786(method_9541(5, 1, 5, 11, 8, 11), method_9541(6, 8, 6, 10, 10, 10));

    public class_3749(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_16545, false).method_11657(field_26441, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_16545, field_26441);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        boolean water = context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;
        for (class_2350 direction : context.method_7718()) {
            if (direction.method_10166() != class_2350.class_2351.field_11052) continue;
            class_2680 state = method_9564().method_11657(field_16545, direction == class_2350.field_11036);
            if (state.method_26184(context.method_8045(), context.method_8037())) return state.method_11657(field_26441, water);
        }
        return null;
    }

    /** Hanging lanterns need a solid face or a chain above, standing ones a solid face below. */
    @Override public boolean canPlaceAt(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 toSupport = state.method_11654(field_16545) ? class_2350.field_11036 : class_2350.field_11033;
        class_2338 supportPos = pos.method_10093(toSupport);
        class_2680 support = world.method_8320(supportPos);
        // Needs a full solid face or a chain, where Minecraft's lantern needs only the small
        // centre square of that face to be covered.
        return support.method_26206(world, supportPos, toSupport.method_10153()) || support.method_26204() instanceof class_5172;
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_26441)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        class_2350 toSupport = state.method_11654(field_16545) ? class_2350.field_11036 : class_2350.field_11033;
        return direction == toSupport && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : state;
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(field_16545) ? HANGING : STANDING;
    }
}
