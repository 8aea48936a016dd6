// Stand-in for Minecraft's ServerPlayerEntity, with the interactions a player's clicks cause
// (breaking, attacking and using items on blocks), as the game's interaction manager runs them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private final class_2985 advancements = new class_2985();
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, new class_243(0.5, 64, 0.5), name);
        this.field_13995 = server;
    }

    public class_2985 method_14236() { return advancements; }
    public class_3218 method_51469() { return (class_3218) method_37908(); }
    @Override public void method_43496(class_2561 message) { messages.add(message); }

    /** Left click on a block: the attack callbacks run; true when none cancelled it. */
    public boolean attackBlock(class_2338 pos, class_2350 side) {
        for (StandIn.AttackListener listener : StandIn.ATTACK_BLOCK)
            if (listener.attack(this, method_37908(), class_1268.field_5808, pos, side) != class_1269.field_5811) return false;
        return true;
    }

    /** Breaking a block with the main-hand item, as survival or creative mining ends. */
    public boolean breakBlock(class_2338 pos) {
        class_3218 world = method_51469();
        class_2680 state = world.method_8320(pos);
        // There is no canMine check here; Minecraft refuses the break when the held item cannot
        // mine.
        if (state.method_26215()) return false;
        // Minecraft also calls the block's onBroken after removal; this stub does not.
        state.method_26204().method_9576(world, pos, state, this);
        if (!world.method_8650(pos, false)) return false;
        if (!method_7337()) {
            class_1799 tool = method_6047();
            class_1799 used = tool.method_7972();
            boolean canHarvest = method_7305(state);
            tool.method_7909().method_7879(tool, world, state, pos, this);
            if (canHarvest) state.method_26204().method_9556(world, this, pos, state, null, used);
        }
        for (StandIn.BreakListener listener : StandIn.BLOCK_BROKEN) listener.broken(world, this, pos, state, null);
        return true;
    }

    /** Right click on a block face with the item in hand: the block's use first, then the item's. */
    public class_1269 useOnBlock(class_1268 hand, class_2338 pos, class_2350 side, class_243 hit) {
        class_3218 world = method_51469();
        class_2680 state = world.method_8320(pos);
        // Sneaking skips the block here even with empty hands; Minecraft does so only when a hand
        // holds something.
        if (!method_5715()) {
            class_1269 used = state.method_26204().onUse(state, world, pos, this, hand);
            if (used != class_1269.field_5811) return used;
        }
        class_1799 stack = method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5811;
        return stack.method_7909().method_7884(new class_1838(world, this, hand, stack, pos, side, hit));
    }

    public class_1269 useOnBlock(class_1268 hand, class_2338 pos, class_2350 side) {
        return useOnBlock(hand, pos, side, pos.center().method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5));
    }
}
