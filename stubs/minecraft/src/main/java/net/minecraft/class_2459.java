// Stand-in for Minecraft's RedstoneTorchBlock (only its lit property is used).
package net.minecraft;

public class class_2459 extends class_2248 {
    public static final class_2746 field_11446 = class_2741.field_12548;

    public class_2459(class_4970.class_2251 settings) {
        super(settings);
    }
}
