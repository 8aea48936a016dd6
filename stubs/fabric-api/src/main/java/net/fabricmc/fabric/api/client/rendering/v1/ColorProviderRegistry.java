// Stand-in for Fabric API's ColorProviderRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.*;

public interface ColorProviderRegistry<T, P> {
    ColorProviderRegistry<class_2248, class_322> BLOCK = new Impl<>((c, p, block) -> c.method_1505().method_1690(p, block));
    ColorProviderRegistry<class_1935, class_326> ITEM = new Impl<>((c, p, item) -> c.getItemColors().method_1708(p, item));

    @SuppressWarnings("unchecked")
    void register(P provider, T... objects);

    P get(T object);

    // the stand-in's: writes into the client's colour table now if there is a client, and again when one starts
    interface Sink<T, P> { void put(class_310 client, P provider, T object); }

    final class Impl<T, P> implements ColorProviderRegistry<T, P> {
        private final Map<T, P> providers = new LinkedHashMap<>();
        private final Sink<T, P> sink;

        Impl(Sink<T, P> sink) {
            this.sink = sink;
            StandIn.CLIENT_STARTED.add(c -> { synchronized (this) { providers.forEach((o, p) -> sink.put(c, p, o)); } });
        }

        @SafeVarargs public final synchronized void register(P provider, T... objects) {
            for (T object : objects) {
                providers.put(object, provider);
                if (class_310.method_1551() != null) sink.put(class_310.method_1551(), provider, object);
            }
        }

        public synchronized P get(T object) { return providers.get(object); }
    }
}
