// Stand-in for Minecraft's SimpleRegistry: the one registry implementation, freezable as in the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final List<T> entries = new ArrayList<>();
    private boolean frozen;

    public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    @Override public class_5321<? extends class_2378<T>> method_30517() { return key; }

    @Override public class_2960 method_10221(T value) {
        class_2960 id = ids.get(value);
        return id != null ? id : defaultId;
    }

    @Override public T method_10223(class_2960 id) {
        T value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    @Override public T method_29107(class_5321<T> key) { return byId.get(key.method_29177()); }

    @Override public <V extends T> V add(class_5321<T> key, V value) {
        if (frozen) throw new IllegalStateException("Registry " + this.key.method_29177() + " is frozen, cannot register " + key.method_29177());
        // Only ids are checked for duplicates, so a value added under a second id is accepted and
        // getId then gives the newer id; the game throws on a duplicate value.
        if (byId.containsKey(key.method_29177())) throw new IllegalStateException("Duplicate id " + key.method_29177());
        byId.put(key.method_29177(), value);
        ids.put(value, key.method_29177());
        entries.add(value);
        // Here registering a block item also maps its block to it, and the first such item is
        // kept; in the game, item registration does this, not the registry.
        if (value instanceof class_1747 blockItem) class_1792.field_8003.putIfAbsent(blockItem.method_7711(), blockItem);
        return value;
    }

    public boolean containsId(class_2960 id) { return byId.containsKey(id); }
    public class_5321<T> getKey(T value) {
        class_2960 id = ids.get(value);
        return id == null ? null : class_5321.method_29179(key, id);
    }
    public void freeze() { frozen = true; }
    public void unfreeze() { frozen = false; }
    public boolean isFrozen() { return frozen; }
    public int size() { return entries.size(); }
    @Override public Iterator<T> iterator() { return List.copyOf(entries).iterator(); }
}
