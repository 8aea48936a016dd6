// Stand-in for Minecraft's client (MinecraftClient): a client world, the options, the resource-pack manager,
// a task queue run on its ticks, and the started event the loaders' client listeners follow.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;
    public class_638 field_1687;
    public final class_315 field_1690;
    private final class_3283 resourcePackManager;
    private final class_324 blockColors = new class_324();
    private final class_325 itemColors = new class_325();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int resourceReloads;

    public class_310(Path runDirectory) {
        instance = this;
        field_1690 = new class_315(runDirectory.resolve("options.txt"));
        resourcePackManager = new class_3283(runDirectory.resolve("resourcepacks"));
        resourcePackManager.method_14445();
        List<String> enabled = new ArrayList<>(List.of("vanilla"));
        enabled.addAll(field_1690.field_1887);
        resourcePackManager.method_14447(enabled);
        field_1687 = new class_638();
    }

    public static class_310 method_1551() { return instance; }

    public class_3283 method_1520() { return resourcePackManager; }
    public class_324 method_1505() { return blockColors; }
    public class_325 getItemColors() { return itemColors; }

    public CompletableFuture<Void> method_1521() {
        // The reload is only counted here; Minecraft reloads every resource asynchronously.
        resourceReloads++;
        return CompletableFuture.completedFuture(null);
    }

    public int resourceReloads() { return resourceReloads; }

    /** The client has finished starting. */
    public void start() {
        for (var listener : StandIn.CLIENT_STARTED) listener.accept(this);
    }

    /** One client tick: the queued tasks run, then the client world ticks. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (field_1687 != null) field_1687.tick();
    }

    /**
     * Tasks are always queued here; on its own thread Minecraft may run them at once.
     */
    @Override public void execute(Runnable task) { tasks.add(task); }
}
