// Stand-in for Minecraft's DefaultParticleType (a particle without parameters).
package net.minecraft;

public record class_2400(class_2960 id) implements class_2394 {
}
