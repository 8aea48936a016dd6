// Stand-in for Fabric API's ItemTooltipCallback.
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = EventFactory.hooked(ItemTooltipCallback.class,
            ls -> (s, c, lines) -> { for (ItemTooltipCallback l : ls) l.getTooltip(s, c, lines); },
            StandIn.ITEM_TOOLTIP, e -> (s, c, lines) -> e.invoker().getTooltip(s, c, lines));

    void getTooltip(class_1799 stack, class_1836 context, List<class_2561> lines);
}
