// Stand-in for Fabric API's AttackBlockCallback: the first result other than PASS ends the click.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

public interface AttackBlockCallback {
    Event<AttackBlockCallback> EVENT = EventFactory.hooked(AttackBlockCallback.class, ls -> (p, w, h, pos, d) -> {
        for (AttackBlockCallback l : ls) {
            class_1269 result = l.interact(p, w, h, pos, d);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    }, StandIn.ATTACK_BLOCK, e -> (p, w, h, pos, d) -> e.invoker().interact(p, w, h, pos, d));

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction);
}
