// Stand-in for Fabric API's ClientLifecycleEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.StandIn;
import net.minecraft.class_310;

public final class ClientLifecycleEvents {
    /**
     * Fabric API's class also has CLIENT_STOPPING.
     */
    public static final Event<ClientStarted> CLIENT_STARTED = EventFactory.hooked(ClientStarted.class,
            ls -> c -> { for (ClientStarted l : ls) l.onClientStarted(c); },
            StandIn.CLIENT_STARTED, e -> c -> e.invoker().onClientStarted(c));

    public interface ClientStarted { void onClientStarted(class_310 client); }

    private ClientLifecycleEvents() {}
}
