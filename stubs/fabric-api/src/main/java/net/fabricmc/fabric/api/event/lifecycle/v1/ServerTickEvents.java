// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.StandIn;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    /**
     * Fabric API also has START_SERVER_TICK and world ticks.
     */
    public static final Event<EndTick> END_SERVER_TICK = EventFactory.hooked(EndTick.class,
            ls -> s -> { for (EndTick l : ls) l.onEndTick(s); },
            StandIn.END_SERVER_TICK, e -> s -> e.invoker().onEndTick(s));

    public interface EndTick { void onEndTick(MinecraftServer server); }

    private ServerTickEvents() {}
}
