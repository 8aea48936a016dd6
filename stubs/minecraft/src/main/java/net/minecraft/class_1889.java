// Stand-in for Minecraft's EnchantmentLevelEntry.
package net.minecraft;

public class class_1889 {
    public final class_1887 field_9093;
    public final int field_9094;

    public class_1889(class_1887 enchantment, int level) {
        this.field_9093 = enchantment;
        this.field_9094 = level;
    }

    @Override public String toString() { return class_7923.field_41176.method_10221(field_9093) + " " + field_9094; }
}
