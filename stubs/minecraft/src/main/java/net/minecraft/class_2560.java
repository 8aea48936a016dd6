// Stand-in for Minecraft's CobwebBlock.
package net.minecraft;

public class class_2560 extends class_2248 {
    public class_2560(class_4970.class_2251 settings) {
        super(settings);
    }
}
