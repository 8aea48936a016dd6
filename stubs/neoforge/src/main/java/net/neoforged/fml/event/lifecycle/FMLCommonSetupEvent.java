// Stand-in for FML's FMLCommonSetupEvent: posted on each mod bus; enqueued work runs after every mod got it.
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;

public final class FMLCommonSetupEvent extends Event {
    private final List<Runnable> queue;

    /** @param queue where enqueued work goes; the launcher runs it in order once all mods had the event */
    public FMLCommonSetupEvent(List<Runnable> queue) { this.queue = queue; }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queue.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }
}
