// Stand-in for Minecraft's StairsBlock: facing, half, corner shape, waterloggable.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2753 field_11571 = class_2741.field_12481;
    public static final class_2754<class_2760> field_11572 = class_2741.field_12518;
    public static final class_2754<class_2778> field_11565 = class_2741.field_12503;
    public static final class_2746 field_11573 = class_2741.field_12508;
    protected final class_2680 baseBlockState;

    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.baseBlockState = baseBlockState;
        method_9590(method_9564().method_11657(field_11571, class_2350.field_11043).method_11657(field_11572, class_2760.field_12617)
                .method_11657(field_11565, class_2778.field_12710).method_11657(field_11573, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11571, field_11572, field_11565, field_11573);
    }

    public static boolean method_10676(class_2680 state) { return state.method_26204() instanceof class_2510; }

    @Override public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2350 side = context.method_8038();
        boolean bottom = side != class_2350.field_11033 && (side == class_2350.field_11036 || context.method_17698().field_1351 - pos.method_10264() <= 0.5);
        // The shape property stays straight here, while the game computes the corner shape from
        // neighbouring stairs on placement and recomputes it on horizontal neighbour updates.
        return method_9564().method_11657(field_11571, context.method_8042()).method_11657(field_11572, bottom ? class_2760.field_12617 : class_2760.field_12619)
                .method_11657(field_11573, context.method_8045().method_8316(pos).method_15772() == class_3612.field_15910);
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_11573)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        return state;
    }

    @Override public boolean isSideSolid(class_2680 state, class_2350 side) {
        return side == (state.method_11654(field_11572) == class_2760.field_12617 ? class_2350.field_11033 : class_2350.field_11036)
                || side == state.method_11654(field_11571);
    }

    /**
     * The shape property is ignored here, so corner stairs get the straight outline: a half slab
     * plus a half-width step on the facing side, where the game has separate corner outlines.
     */
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        boolean bottom = state.method_11654(field_11572) == class_2760.field_12617;
        class_265 half = bottom ? method_9541(0, 0, 0, 16, 8, 16) : method_9541(0, 8, 0, 16, 16, 16);
        class_2350 f = state.method_11654(field_11571);
        double x1 = f == class_2350.field_11034 ? 8 : 0, x2 = f == class_2350.field_11039 ? 8 : 16;
        double z1 = f == class_2350.field_11035 ? 8 : 0, z2 = f == class_2350.field_11043 ? 8 : 16;
        return class_259.method_17786(half, bottom ? method_9541(x1, 8, z1, x2, 16, z2) : method_9541(x1, 0, z1, x2, 8, z2));
    }
}
