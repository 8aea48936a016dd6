// Stand-in for Minecraft's TrapdoorBlock: opened by hand (when its set allows) or by redstone power.
package net.minecraft;

public class class_2533 extends class_2248 {
    public static final class_2753 field_11177 = class_2741.field_12481;
    public static final class_2746 field_11631 = class_2741.field_12537;
    public static final class_2754<class_2760> field_11625 = class_2741.field_12518;
    public static final class_2746 field_11632 = class_2741.field_12484;
    public static final class_2746 field_11626 = class_2741.field_12508;
    private final class_8177 blockSetType;

    public class_2533(class_4970.class_2251 settings, class_8177 blockSetType) {
        super(settings);
        this.blockSetType = blockSetType;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11631, false)
                .method_11657(field_11625, class_2760.field_12617).method_11657(field_11632, false).method_11657(field_11626, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, field_11631, field_11625, field_11632, field_11626);
    }

    @Override public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand) {
        if (!blockSetType.canOpenByHand()) return class_1269.field_5811;
        state = state.method_28493(field_11631);
        world.method_8652(pos, state, 2);
        method_10740(player, world, pos, state.method_11654(field_11631));
        // This always answers success, while the game answers success on the client and consume on
        // the server; it also schedules no water tick when the trapdoor is waterlogged.
        return class_1269.field_5812;
    }

    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 fromPos, boolean notify) {
        if (world.field_9236) return;
        boolean powered = world.method_49803(pos);
        if (powered == state.method_11654(field_11632)) return;
        if (state.method_11654(field_11631) != powered) {
            state = state.method_11657(field_11631, powered);
            method_10740(null, world, pos, powered);
        }
        world.method_8652(pos, state.method_11657(field_11632, powered), 2);
    }

    protected void method_10740(class_1657 player, class_1937 world, class_2338 pos, boolean open) {
        // Only the sound plays here; the game also emits a block open or close game event at the
        // position.
        world.method_8396(player, pos, open ? blockSetType.comp_1294() : blockSetType.comp_1293(), class_3419.field_15245, 1.0f,
                world.field_9229.method_43057() * 0.1f + 0.9f);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        class_2350 side = context.method_8038();
        boolean top = side == class_2350.field_11033 || side != class_2350.field_11036 && context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
        boolean powered = context.method_8045().method_49803(context.method_8037());
        // Waterlogged is never set on placement and canReplaceExisting is not consulted here; the
        // game sets waterlogged from water at the spot and, when placing into an existing space,
        // faces away from the player.
        return method_9564().method_11657(field_11177, side.method_10166().method_10179() ? side : context.method_8042().method_10153())
                .method_11657(field_11625, top ? class_2760.field_12619 : class_2760.field_12617).method_11657(field_11631, powered).method_11657(field_11632, powered);
    }
}
