// Stand-in for Minecraft's LeavesBlock: distance to the nearest log, decaying when too far and not persistent.
package net.minecraft;

import java.util.OptionalInt;

public class class_2397 extends class_2248 {
    public static final int field_31111 = 7;
    public static final class_2758 field_11199 = class_2741.field_12541;
    public static final class_2746 field_11200 = class_2741.field_12514;

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11199, field_31111).method_11657(field_11200, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The state has only distance and persistence here; the game's leaves also carry a
        // waterlogged property, which is set on placement from water at the spot and makes
        // neighbour updates schedule a water tick.
        builder.method_11667(field_11199, field_11200);
    }

    @Override public boolean method_9542(class_2680 state) {
        return state.method_11654(field_11199) == field_31111 && !state.method_11654(field_11200);
    }

    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (method_42311(state)) {
            method_9497(state, world, pos);
            world.method_8650(pos, false);
        }
    }

    protected boolean method_42311(class_2680 state) {
        return !state.method_11654(field_11200) && state.method_11654(field_11199) == field_31111;
    }

    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        world.method_8652(pos, updateDistanceFromLogs(state, world, pos), 3);
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        int distance = method_49817(neighborState).orElse(field_31111) + 1;
        if (distance != 1 || state.method_11654(field_11199) != distance) {
            world.method_39279(pos, this, 1);
        }
        return state;
    }

    private static class_2680 updateDistanceFromLogs(class_2680 state, class_1936 world, class_2338 pos) {
        int distance = field_31111;
        for (class_2350 direction : class_2350.values()) {
            distance = Math.min(distance, method_49817(world.method_8320(pos.method_10093(direction))).orElse(field_31111) + 1);
            if (distance == 1) break;
        }
        return state.method_11657(field_11199, distance);
    }

    public static OptionalInt method_49817(class_2680 state) {
        if (state.method_26164(class_3481.LOGS)) return OptionalInt.of(0);
        return state.method_28498(field_11199) ? OptionalInt.of(state.method_11654(field_11199)) : OptionalInt.empty();
    }

    @Override public class_2680 method_9605(class_1750 context) {
        return updateDistanceFromLogs(method_9564().method_11657(field_11200, true), context.method_8045(), context.method_8037());
    }
}
