// Stand-in for Minecraft's EnchantmentTarget: which items an enchantment fits.
package net.minecraft;

public enum class_1886 {
    field_9082 {
        @Override public boolean method_8177(class_1792 item) { return item.method_7846(); }
    },
    field_9069 {
        @Override public boolean method_8177(class_1792 item) { return item instanceof class_1766; }
    };

    public abstract boolean method_8177(class_1792 item);
}
