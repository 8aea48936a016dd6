// Stand-in for Minecraft's BlockItem: places its block where the player clicks.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() { return block; }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        class_1937 world = placement.method_8045();
        class_2338 pos = placement.method_8037();
        if (!world.method_8320(pos).method_45474() && !placement.method_7717()) return class_1269.field_5814;
        class_2680 state = block.method_9605(placement);
        if (state == null || !state.method_26184(world, pos)) return class_1269.field_5814;
        // No place sound, game event or placed-block advancement trigger, unlike Minecraft.
        world.method_8652(pos, state, 11);
        class_1657 player = placement.method_8036();
        if (player == null || !player.method_7337()) placement.method_8041().method_7934(1);
        return class_1269.field_5812;
    }

    @Override public String method_7876() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return "block." + id.method_12836() + "." + id.method_12832();
    }
}
