// Stand-in for Fabric API's Event: listeners of one kind, called through a single invoker.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    /** The object that calls every registered listener. */
    public final T invoker() { return invoker; }

    public abstract void register(T listener);
}
