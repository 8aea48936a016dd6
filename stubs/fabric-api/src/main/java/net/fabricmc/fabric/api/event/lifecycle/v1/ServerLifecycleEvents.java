// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import static net.fabricmc.fabric.api.event.EventFactory.hooked;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.StandIn;
import net.minecraft.server.MinecraftServer;

/**
 * Only the four start and stop events are imitated; Fabric API's class also has data-pack reload
 * events such as START_DATA_PACK_RELOAD.
 */
public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = hooked(ServerStarting.class,
            ls -> s -> { for (ServerStarting l : ls) l.onServerStarting(s); },
            StandIn.SERVER_STARTING, e -> s -> e.invoker().onServerStarting(s));
    public static final Event<ServerStarted> SERVER_STARTED = hooked(ServerStarted.class,
            ls -> s -> { for (ServerStarted l : ls) l.onServerStarted(s); },
            StandIn.SERVER_STARTED, e -> s -> e.invoker().onServerStarted(s));
    public static final Event<ServerStopping> SERVER_STOPPING = hooked(ServerStopping.class,
            ls -> s -> { for (ServerStopping l : ls) l.onServerStopping(s); },
            StandIn.SERVER_STOPPING, e -> s -> e.invoker().onServerStopping(s));
    public static final Event<ServerStopped> SERVER_STOPPED = hooked(ServerStopped.class,
            ls -> s -> { for (ServerStopped l : ls) l.onServerStopped(s); },
            StandIn.SERVER_STOPPED, e -> s -> e.invoker().onServerStopped(s));

    public interface ServerStarting { void onServerStarting(MinecraftServer server); }
    public interface ServerStarted { void onServerStarted(MinecraftServer server); }
    public interface ServerStopping { void onServerStopping(MinecraftServer server); }
    public interface ServerStopped { void onServerStopped(MinecraftServer server); }

    private ServerLifecycleEvents() {}
}
