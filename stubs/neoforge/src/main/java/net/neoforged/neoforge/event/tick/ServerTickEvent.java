// Stand-in for NeoForge's ServerTickEvent (game bus; only Post).
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    private final MinecraftServer server;

    ServerTickEvent(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }

    public static final class Post extends ServerTickEvent {
        public Post(MinecraftServer server) { super(server); }
    }
}
