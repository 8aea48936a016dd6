// Stand-in for NeoForge's ServerTickEvent: posted on NeoForge.EVENT_BUS around each server tick (only Post here).
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    private final MinecraftServer server;

    protected ServerTickEvent(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    /** After the server ticked. */
    public static final class Post extends ServerTickEvent {
        public Post(MinecraftServer server) { super(server); }
    }
}
