// Stand-in for Fabric API's AttackBlockCallback: a player left-clicks a block; a non-PASS result ends the click.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.StandIn;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

@FunctionalInterface
public interface AttackBlockCallback {
    Event<AttackBlockCallback> EVENT = hook(EventFactory.createArrayBacked(AttackBlockCallback.class,
            listeners -> (player, world, hand, pos, direction) -> {
                for (AttackBlockCallback l : listeners) {
                    class_1269 result = l.interact(player, world, hand, pos, direction);
                    if (result != class_1269.field_5811) return result;
                }
                return class_1269.field_5811;
            }));

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction);

    private static Event<AttackBlockCallback> hook(Event<AttackBlockCallback> event) {
        StandIn.ATTACK_BLOCK.add((player, world, hand, pos, side) -> event.invoker().interact(player, world, hand, pos, side));
        return event;
    }
}
