// Stand-in for Fabric API's ServerTickEvents: the end of each server tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.StandIn;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = EventFactory.createArrayBacked(EndTick.class,
            listeners -> server -> { for (EndTick l : listeners) l.onEndTick(server); });

    static {
        StandIn.END_SERVER_TICK.add(server -> END_SERVER_TICK.invoker().onEndTick(server));
    }

    @FunctionalInterface public interface EndTick { void onEndTick(MinecraftServer server); }

    private ServerTickEvents() {}
}
