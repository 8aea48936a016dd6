// Stand-in for FML's FMLCommonSetupEvent (mod buses).
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;

public final class FMLCommonSetupEvent extends Event {
    private final List<Runnable> queue;

    public FMLCommonSetupEvent(List<Runnable> queue) { this.queue = queue; }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        var done = new CompletableFuture<Void>();
        // If work throws, the future is never completed, unlike FML, which completes it
        // exceptionally.
        queue.add(() -> { work.run(); done.complete(null); });
        return done;
    }
}
