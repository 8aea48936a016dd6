// Part of the Fabric Loader stand-in: a game the stand-in launcher started.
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
    public class_310 client() { return client; } // null on a server

    public synchronized void tick() {
        if (stopped) throw new IllegalStateException("The game has stopped");
        server.tick();
        if (client != null) client.tick();
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        server.stop();
    }

    public synchronized boolean isStopped() { return stopped; }
}
