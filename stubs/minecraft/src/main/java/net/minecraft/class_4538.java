// Stand-in for Minecraft's WorldView.
package net.minecraft;

public interface class_4538 extends class_1920, class_8235 {
    class_5455 method_30349();

    boolean method_8393(int chunkX, int chunkZ);

    boolean method_8608();
}
