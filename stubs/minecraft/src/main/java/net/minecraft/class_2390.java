// Stand-in for Minecraft's DustParticleEffect (coloured redstone dust of a scale).
package net.minecraft;

import org.joml.Vector3f;

public record class_2390(Vector3f color, float scale) implements class_2394 {
    public static final Vector3f field_28272 = new Vector3f(1.0f, 0.0f, 0.0f);
}
