// Stand-in for Minecraft's ItemUsageContext: who used which stack on which block face.
package net.minecraft;

/**
 * Position, face and hit point are kept as separate fields here, where Minecraft's class holds one
 * block hit result.
 */
public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_2338 pos;
    private final class_2350 side;
    private final class_243 hit;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_2338 pos, class_2350 side, class_243 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
        this.side = side;
        this.hit = hit;
    }

    protected class_1838(class_1838 other) {
        this(other.world, other.player, other.hand, other.stack, other.pos, other.side, other.hit);
    }

    public class_1937 method_8045() { return world; }
    public class_1657 method_8036() { return player; }
    public class_1268 method_20287() { return hand; }
    public class_1799 method_8041() { return stack; }
    public class_2338 method_8037() { return pos; }
    public class_2350 method_8038() { return side; }
    public class_243 method_17698() { return hit; }
    public class_2350 method_8042() { return player == null ? class_2350.field_11043 : player.method_5735(); }
}
