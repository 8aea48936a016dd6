// Stand-in for Fabric API's colour provider registry implementation: keeps the providers and writes them into the
// client's BlockColors / ItemColors, now if the client exists and again when a client starts.
package net.fabricmc.fabric.impl.client.rendering;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.StandIn;
import net.minecraft.class_310;

public final class ColorProviderRegistryImpl<T, P> implements ColorProviderRegistry<T, P> {
    /** Writes one provider into a client's colour table. */
    @FunctionalInterface
    public interface Sink<T, P> { void put(class_310 client, P provider, T object); }

    private final Map<T, P> providers = new LinkedHashMap<>();
    private final Sink<T, P> sink;

    public ColorProviderRegistryImpl(Sink<T, P> sink) {
        this.sink = sink;
        StandIn.CLIENT_STARTED.add(this::applyTo);
    }

    @SafeVarargs
    @Override public final synchronized void register(P provider, T... objects) {
        class_310 client = class_310.method_1551();
        for (T object : objects) {
            providers.put(object, provider);
            if (client != null) sink.put(client, provider, object);
        }
    }

    @Override public synchronized P get(T object) { return providers.get(object); }

    private synchronized void applyTo(class_310 client) {
        providers.forEach((object, provider) -> sink.put(client, provider, object));
    }
}
