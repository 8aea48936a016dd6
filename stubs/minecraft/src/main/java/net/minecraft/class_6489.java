// Stand-in for Minecraft's GameVersion.
package net.minecraft;

public interface class_6489 {
    String getName();

    int method_48017(class_3264 type);
}
