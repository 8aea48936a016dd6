// Stand-in for Minecraft's ItemStack: an item, a count, damage and enchantments.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(method_7909())); }

    public int method_7919() { return damage; }
    public void method_7974(int damage) { this.damage = damage; }
    public int method_7936() { return method_7909().method_7841(); }
    public boolean method_7963() { return !method_7960() && method_7909().method_7846(); }

    /** Damages the stack; when it breaks the callback runs (the holder's break notice) and the stack shrinks. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // No Unbreaking roll, client-side check or broken-item statistic here, unlike Minecraft's
        // ItemStack.damage.
        if (!method_7963() || (entity instanceof class_1657 player && player.method_7337())) return;
        damage += amount;
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            damage = 0;
        }
    }

    public Map<class_1887, Integer> enchantments() { return Collections.unmodifiableMap(enchantments); }
    /**
     * A repeat call replaces the level; Minecraft appends another entry to the stack's enchantment
     * NBT list.
     */
    public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }
    public boolean method_7942() { return !enchantments.isEmpty(); }
    public boolean method_7958() { return method_7909().method_7886(this); }

    public class_1799 method_7972() {
        // An empty stack still copies into a new stack; Minecraft returns the shared empty stack.
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** The tooltip: the name, the item's own lines, then what tooltip listeners add. */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(class_2561.method_43471(method_7909().method_7876()));
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
        for (StandIn.TooltipListener listener : StandIn.ITEM_TOOLTIP) listener.tooltip(this, context, lines);
        return lines;
    }

    @Override public String toString() { return count + " " + method_7909(); }
}
