// Part of the Fabric Loader stand-in, not a Fabric class: the handle on a game the stand-in launcher started.
package net.fabricmc.loader.impl.launch;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class Game {
    private final MinecraftServer server;
    private final class_310 client;
    private boolean stopped;

    Game(MinecraftServer server, class_310 client) {
        this.server = server;
        this.client = client;
    }

    public MinecraftServer server() { return server; }

    /** The client, or null for a dedicated server. */
    public class_310 client() { return client; }

    /** One server tick, then one client tick when there is a client. */
    public synchronized void tick() {
        if (stopped) throw new IllegalStateException("The game has stopped");
        server.tick();
        if (client != null) client.tick();
    }

    /** Stops the server (stopping and stopped events); later calls do nothing. */
    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        server.stop();
    }

    public synchronized boolean isStopped() { return stopped; }
}
