// Stand-in for Minecraft's Direction, with its Axis and Type (plane).
package net.minecraft;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int method_10148() { return dx; }
    public int method_10164() { return dy; }
    public int method_10165() { return dz; }

    public class_2351 method_10166() {
        return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2350 method_10153() {
        for (class_2350 d : values()) if (d.dx == -dx && d.dy == -dy && d.dz == -dz) return d;
        throw new IllegalStateException();
    }

    public class_2350 method_10160() {
        return switch (this) {
            case field_11043 -> field_11039;
            case field_11039 -> field_11035;
            case field_11035 -> field_11034;
            case field_11034 -> field_11043;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    public static class_2350 method_10162(class_5819 random) { return values()[random.method_43048(values().length)]; }

    /** The six directions ordered by how closely the entity looks along them. */
    public static class_2350[] method_10159(class_1297 entity) {
        class_243 look = entity.lookVector();
        class_2350[] all = values();
        // This orders the directions by the dot product of each offset with the look vector, and
        // ties keep declaration order because Arrays.sort on objects is stable; the game instead
        // builds the order from the entity's pitch and yaw.
        Arrays.sort(all, Comparator.comparingDouble(d -> -(d.dx * look.field_1352 + d.dy * look.field_1351 + d.dz * look.field_1350)));
        return all;
    }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10179() { return this != field_11052; }
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062(field_11043, field_11034, field_11035, field_11039), field_11064(field_11036, field_11033);

        private final List<class_2350> directions;

        class_2353(class_2350... directions) {
            this.directions = List.of(directions);
        }

        @Override public Iterator<class_2350> iterator() { return directions.iterator(); }
    }
}
