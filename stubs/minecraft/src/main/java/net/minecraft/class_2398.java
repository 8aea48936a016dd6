// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_22446 = new class_2400(new class_2960("dripping_obsidian_tear"));

    private class_2398() {}
}
