// Stand-in for Minecraft's DamageSources.
package net.minecraft;

public final class class_8109 {
    static final class_8109 INSTANCE = new class_8109();

    /**
     * A new source per call, named by a string; Minecraft's comes from the damage type registry.
     */
    public class_1282 method_48820() { return new class_1282("hotFloor"); }
}
