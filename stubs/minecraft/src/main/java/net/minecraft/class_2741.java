// Stand-in for Minecraft's Properties (the shared block-state properties).
package net.minecraft;

public final class class_2741 {
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
    public static final class_2746 field_12512 = class_2746.method_11825("snowy");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");
    public static final class_2746 field_12514 = class_2746.method_11825("persistent");
    public static final class_2758 field_12541 = class_2758.method_11867("distance", 1, 7);
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    public static final class_2753 field_12481 = class_2753.method_11843("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2760> field_12518 = class_2754.method_11850("half", class_2760.class);
    public static final class_2754<class_2771> field_12485 = class_2754.method_11850("type", class_2771.class);
    public static final class_2754<class_2778> field_12503 = class_2754.method_11850("shape", class_2778.class);

    private class_2741() {}
}
