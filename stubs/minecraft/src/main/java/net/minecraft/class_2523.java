// Stand-in for Minecraft's SugarCaneBlock.
package net.minecraft;

public class class_2523 extends class_2248 {
    public class_2523(class_4970.class_2251 settings) {
        super(settings);
    }
}
