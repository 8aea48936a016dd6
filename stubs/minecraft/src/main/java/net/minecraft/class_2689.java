// Stand-in for Minecraft's StateManager: every state of a block, built from its properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S> {
    private final List<S> states;
    private final List<class_2769<?>> properties;

    private class_2689(List<S> states, List<class_2769<?>> properties) {
        this.states = List.copyOf(states);
        this.properties = List.copyOf(properties);
    }

    public S method_11664() { return states.get(0); }
    public List<S> method_11662() { return states; }
    public List<class_2769<?>> method_11659() { return properties; }

    public static class class_2690<O, S> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Adds without checks: a second property with the same name replaces the first, where
            // Minecraft's builder throws IllegalArgumentException for a duplicate name, an invalid
            // name or a property with fewer than two values.
            for (class_2769<?> property : added) properties.put(property.method_11899(), property);
            return this;
        }

        @SuppressWarnings("unchecked")
        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
            combinations.add(new LinkedHashMap<>());
            for (class_2769<?> property : properties.values()) {
                List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<class_2769<?>, Comparable<?>> partial : combinations) {
                    for (Comparable<?> value : property.method_11898()) {
                        Map<class_2769<?>, Comparable<?>> map = new LinkedHashMap<>(partial);
                        map.put(property, value);
                        next.add(map);
                    }
                }
                combinations = next;
            }
            Map<Map<class_2769<?>, Comparable<?>>, S> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> values : combinations) {
                S state = factory.apply(owner, values);
                table.put(values, state);
                states.add(state);
            }
            for (S state : states) ((class_2688<O, S>) state).siblings = table;
            return new class_2689<>(states, List.copyOf(properties.values()));
        }
    }
}
