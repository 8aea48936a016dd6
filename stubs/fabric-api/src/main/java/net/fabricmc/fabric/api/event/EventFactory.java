// Stand-in for Fabric API's EventFactory.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    @SuppressWarnings("unchecked")
    public static <T> Event<T> createArrayBacked(Class<? super T> type, Function<T[], T> invokerFactory) {
        return new Event<>((T[]) Array.newInstance(type, 0), invokerFactory);
    }

    // stand-in only: the event, hooked into a StandIn list by a listener that bridge makes
    public static <T, L> Event<T> hooked(Class<? super T> type, Function<T[], T> invokerFactory,
            List<L> standIn, Function<Event<T>, L> bridge) {
        Event<T> event = createArrayBacked(type, invokerFactory);
        standIn.add(bridge.apply(event));
        return event;
    }

    private EventFactory() {}
}
