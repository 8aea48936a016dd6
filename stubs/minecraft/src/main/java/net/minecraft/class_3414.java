// Stand-in for Minecraft's SoundEvent.
package net.minecraft;

public record class_3414(class_2960 method_14833) {
    static class_3414 of(String id) { return new class_3414(new class_2960(id)); }
}
