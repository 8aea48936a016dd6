// Stand-in for Fabric API's PlayerBlockBreakEvents.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

/**
 * Only AFTER; Fabric API's class also has BEFORE and CANCELED.
 */
public final class PlayerBlockBreakEvents {
    public static final Event<After> AFTER = EventFactory.hooked(After.class, ls -> (w, p, pos, s, be) -> {
        for (After l : ls) l.afterBlockBreak(w, p, pos, s, be);
    }, StandIn.BLOCK_BROKEN, e -> (w, p, pos, s, be) -> e.invoker().afterBlockBreak(w, p, pos, s, be));

    public interface After {
        void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity);
    }

    private PlayerBlockBreakEvents() {}
}
