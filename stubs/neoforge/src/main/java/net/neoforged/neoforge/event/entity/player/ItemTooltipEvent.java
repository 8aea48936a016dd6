// Stand-in for NeoForge's ItemTooltipEvent (game bus).
package net.neoforged.neoforge.event.entity.player;

import java.util.List;
import net.minecraft.*;
import net.neoforged.bus.api.Event;

/**
 * Extends plain Event with no player here, unlike NeoForge's, which is a PlayerEvent whose player
 * may be null.
 */
public final class ItemTooltipEvent extends Event {
    // for Item.TooltipContext
    public interface TooltipContext {
        class_7225.class_7874 registries();
    }

    private final class_1799 stack;
    private final List<class_2561> toolTip;
    private final TooltipContext context;
    private final class_1836 flags;

    public ItemTooltipEvent(class_1799 stack, List<class_2561> toolTip, TooltipContext context, class_1836 flags) {
        this.stack = stack;
        this.toolTip = toolTip;
        this.context = context;
        this.flags = flags;
    }

    public class_1799 getItemStack() { return stack; }
    public List<class_2561> getToolTip() { return toolTip; }
    public TooltipContext getContext() { return context; }
    public class_1836 getFlags() { return flags; }
}
