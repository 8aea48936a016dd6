// Stand-in for Minecraft's dedicated server: one world, its players, a tick counter and the lifecycle
// (starting, started, ticks, stopping, stopped) that the loaders' events follow.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.function.Consumer;
import net.minecraft.StandIn;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final Path runDirectory;
    private final class_3324 playerManager = new class_3324();
    private class_2989 advancements;
    private class_3218 overworld;
    private int ticks;
    private boolean running;

    public MinecraftServer(Path runDirectory) {
        this.runDirectory = runDirectory;
    }

    public void start() {
        fire(StandIn.SERVER_STARTING);
        advancements = new class_2989();
        overworld = new class_3218(this);
        running = true;
        fire(StandIn.SERVER_STARTED);
    }

    /**
     * Runs only when a caller calls it; Minecraft's server ticks itself on its own thread, about
     * twenty times a second.
     */
    public void tick() {
        ticks++;
        overworld.tick();
        fire(StandIn.END_SERVER_TICK);
    }

    /**
     * Nothing is saved here, unlike Minecraft's shutdown.
     */
    public void stop() {
        fire(StandIn.SERVER_STOPPING);
        running = false;
        playerManager.method_14571().clear();
        fire(StandIn.SERVER_STOPPED);
    }

    private void fire(Iterable<Consumer<MinecraftServer>> listeners) {
        for (Consumer<MinecraftServer> listener : listeners) listener.accept(this);
    }

    public class_3222 addPlayer(String name) {
        class_3222 player = new class_3222(this, overworld, name);
        overworld.method_8649(player);
        playerManager.method_14571().add(player);
        return player;
    }

    public class_3324 method_3760() { return playerManager; }
    public int method_3780() { return ticks; }
    public class_2989 method_3851() { return advancements; }
    public class_3218 method_30002() { return overworld; }
    public Path getRunDirectory() { return runDirectory; }
    public boolean isRunning() { return running; }
}
