// Stand-in for Minecraft's ItemGroup (creative tab): a title, an icon and the entries its collector adds,
// followed by what the loaders' tab-contents listeners insert.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks = List.of();

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.entryCollector = builder.entryCollector;
    }

    /**
     * Row and column are ignored; Minecraft's builder keeps them as the tab's position.
     */
    public static class_7913 method_47307(class_7915 row, int column) { return new class_7913(); }

    public class_2561 method_7737() { return displayName; }
    public class_1799 method_7747() { return icon.get(); }
    public List<class_1799> method_47313() { return displayStacks; }

    /** Builds the entries: the tab's own collector, then the tab-contents listeners of the loaders. */
    public void method_47306(class_8128 context) {
        List<class_1799> entries = new ArrayList<>();
        // The visibility is ignored, so every entry reaches the display list; Minecraft keeps
        // search-tab-only entries out of it and fills a separate search list.
        entryCollector.accept(context, (stack, visibility) -> entries.add(stack));
        class_5321<class_1761> key = class_7923.field_44687.getKey(this);
        for (StandIn.TabListener listener : StandIn.TAB_CONTENTS) listener.modify(key, this, entries);
        displayStacks = List.copyOf(entries);
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45417(class_1799 stack, class_7705 visibility);

        default void method_45420(class_1799 stack) { method_45417(stack, class_7705.field_40191); }

        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    public enum class_7705 { field_40191, field_40192, field_40193 }

    public enum class_7915 { field_41049, field_41050 }

    public record class_8128(Object comp_1251, boolean comp_1252, class_7225.class_7874 comp_1253) {}

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43470("");
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {};

        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }
}
