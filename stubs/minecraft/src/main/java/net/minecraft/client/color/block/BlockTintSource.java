// Stand-in for a Minecraft type of later versions (a block's tint, with or without a world position), kept under
// its own name because 1.20.1 has no such type; the NeoForge helper implements it.
package net.minecraft.client.color.block;

import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface BlockTintSource {
    int color(class_2680 state);

    default int colorInWorld(class_2680 state, class_1920 level, class_2338 pos) { return color(state); }
}
