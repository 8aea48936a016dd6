// Stand-in for Minecraft's block-state Property: a name and its possible values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() { return name; }
    public Class<T> method_11902() { return type; }
    public abstract List<T> method_11898();

    /**
     * Equality is identity here; Minecraft compares name and type.
     */
    @Override public String toString() { return name; }
}
