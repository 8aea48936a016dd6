// Stand-in for Minecraft's ResourcePackCompatibility.
package net.minecraft;

public enum class_3281 {
    field_14223, field_14220, field_14224;

    public boolean method_14437() { return this == field_14224; }
}
