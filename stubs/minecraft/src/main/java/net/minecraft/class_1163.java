// Stand-in for Minecraft's BiomeColors.
package net.minecraft;

public final class class_1163 {
    public static int method_4962(class_1920 world, class_2338 pos) { return world.grassColorAt(pos); }

    private class_1163() {}
}
