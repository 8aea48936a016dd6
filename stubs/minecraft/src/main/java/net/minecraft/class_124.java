// Stand-in for Minecraft's Formatting (text colours).
package net.minecraft;

public enum class_124 {
    /**
     * Eight bare constants, without the game's format codes, colour values or other formats.
     */
    field_1063, field_1065, field_1068, field_1080, field_1061, field_1054, field_1060, field_1075;
}
