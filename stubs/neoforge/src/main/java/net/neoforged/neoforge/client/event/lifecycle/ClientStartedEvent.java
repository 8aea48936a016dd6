// Stand-in for NeoForge's ClientStartedEvent (game bus).
package net.neoforged.neoforge.client.event.lifecycle;

import net.minecraft.class_310;
import net.neoforged.bus.api.Event;

public final class ClientStartedEvent extends Event {
    private final class_310 client;

    public ClientStartedEvent(class_310 client) { this.client = client; }

    public class_310 getClient() { return client; }
}
