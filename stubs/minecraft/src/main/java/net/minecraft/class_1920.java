// Stand-in for Minecraft's BlockRenderView: a block view that knows its biome colours.
package net.minecraft;

public interface class_1920 extends class_1922 {
    /** The biome grass colour at pos. */
    int grassColorAt(class_2338 pos);
}
