// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    private static final List<class_2680> STATE_IDS = new ArrayList<>();
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        STATE_IDS.addAll(field_10647.method_11662());
        method_9590(field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public final class_2680 method_9564() { return defaultState; }

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }

    public class_2680 method_9605(class_1750 context) { return method_9564(); }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}

    public boolean method_9542(class_2680 state) { return settings.randomTicks; }

    @Override public class_1792 method_8389() { return class_1792.field_8003.getOrDefault(this, class_1802.field_8162); }

    /** A player is about to break the block. */
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {}

    /** A player broke the block with the given tool: its loot drops. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // Minecraft also counts the mined stat and adds exhaustion to the player before dropping;
        // here only the drops happen.
        method_9511(state, world, pos, blockEntity, player, tool);
    }

    /** This block's state with the properties of another block's state that it also has. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_2680 withPropertiesOf(class_2680 other) {
        class_2680 state = defaultState;
        for (var e : other.method_11656().entrySet())
            if (state.method_28498(e.getKey())) state = state.method_11657((class_2769) e.getKey(), (Comparable) e.getValue());
        return state;
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /**
     * A state not in the list gives -1 here; Minecraft's gives 0.
     */
    public static int method_9507(class_2680 state) { return state == null ? 0 : STATE_IDS.indexOf(state); }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        // Drops come from the block's own getDrops rather than Minecraft's loot tables, and the
        // block entity is not passed on.
        return state.method_26204().getDrops(state, world, pos, entity, tool);
    }

    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        method_9511(state, world, pos, null, null, class_1799.field_8037);
    }

    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 server) {
            method_9609(state, server, pos, blockEntity, entity, tool).forEach(stack -> method_9577(world, pos, stack));
            state.method_26180(server, pos, tool, true);
        }
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Minecraft also skips drops when the doTileDrops game rule is off; no game rule is
        // checked here.
        if (world.field_9236 || stack.method_7960()) return;
        class_5819 r = world.field_9229;
        class_1542 item = new class_1542(world, pos.method_10263() + 0.25 + r.method_43058() * 0.5,
                pos.method_10264() + 0.25 + r.method_43058() * 0.5, pos.method_10260() + 0.25 + r.method_43058() * 0.5, stack);
        item.method_6988();
        world.method_8649(item);
    }

    /** Entities inside the block space are lifted onto the new, taller shape. */
    public static class_2680 method_9582(class_2680 from, class_2680 to, class_1936 world, class_2338 pos) {
        double top = to.getOutlineShape(world, pos).method_1090().stream().mapToDouble(b -> b.field_1325).max().orElse(0);
        for (class_1297 entity : world.method_8390(class_1297.class, new class_238(pos), e -> true)) {
            double lift = pos.method_10264() + top - entity.method_19538().field_1351;
            if (lift > 0) entity.method_33574(entity.method_19538().method_1031(0, lift, 0));
        }
        return to;
    }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
