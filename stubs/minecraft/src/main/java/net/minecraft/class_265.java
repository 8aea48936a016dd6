// Stand-in for Minecraft's VoxelShape, kept as the list of boxes it is made of.
package net.minecraft;

import java.util.List;

public final class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public class_265 method_1096(double x, double y, double z) {
        return new class_265(boxes.stream().map(b -> b.method_989(x, y, z)).toList());
    }

    public List<class_238> method_1090() { return boxes; }

    /**
     * Shapes are equal by box list here; Minecraft compares them by identity.
     */
    @Override public boolean equals(Object o) { return o instanceof class_265 s && s.boxes.equals(boxes); }
    @Override public int hashCode() { return boxes.size(); }
    @Override public String toString() { return "Shape" + boxes; }
}
