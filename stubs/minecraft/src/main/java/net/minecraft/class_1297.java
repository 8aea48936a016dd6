// Stand-in for Minecraft's Entity: a position that moves by its velocity each tick, falling onto solid blocks.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_5568, class_1275, class_2165 {
    private class_1937 world;
    private class_243 pos;
    private class_243 velocity = class_243.field_1353;
    private class_243 look = new class_243(0, 0, 1);
    private final UUID uuid = UUID.randomUUID();
    private final float width, height;
    private boolean removed, sneaking;
    protected double gravity;
    public int field_6012;

    protected class_1297(class_1937 world, class_243 pos, float width, float height) {
        this.world = world;
        this.pos = pos;
        this.width = width;
        this.height = height;
    }

    void setWorld(class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public void method_33574(class_243 pos) { this.pos = pos; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public boolean method_5805() { return !removed; }
    public void method_31472() { removed = true; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_21749() { return sneaking; }
    public float method_17682() { return height; }
    @Override public UUID method_5667() { return uuid; }
    /**
     * Gives the Java class's simple name, while Minecraft gives the custom name if one is set and
     * otherwise the entity type's name.
     */
    @Override public class_2561 method_5477() { return class_2561.method_43470(getClass().getSimpleName()); }
    @Override public void method_43496(class_2561 message) {}

    @Override public class_238 method_5829() {
        double w = width / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + height, pos.field_1350 + w);
    }

    /** The direction the entity looks along. */
    public class_243 lookVector() { return look; }
    public void setLook(class_243 look) { this.look = look; }

    public void method_5694(class_1657 player) {}

    public boolean method_5643(class_1282 source, float amount) { return false; }

    /** One game tick: age, gravity, movement by velocity, landing on solid blocks, drag. */
    public void tick() {
        field_6012++;
        if (gravity == 0) return;
        velocity = velocity.method_1031(0, -gravity, 0);
        class_243 next = pos.method_1019(velocity);
        class_2338 below = class_2338.method_49638(next);
        class_2680 ground = world.method_8320(below);
        boolean onGround = false;
        // Only the block under the next position is checked, only while falling, and ground
        // friction uses a fixed 0.6; Minecraft's movement collides on every side and uses each
        // block's slipperiness.
        if (!ground.method_26215() && velocity.field_1351 <= 0) {
            double top = ground.getOutlineShape(world, below).method_1090().stream().mapToDouble(b -> b.field_1325).max().orElse(0);
            if (top > 0 && next.field_1351 < below.method_10264() + top) {
                next = new class_243(next.field_1352, below.method_10264() + top, next.field_1350);
                onGround = true;
            }
        }
        pos = next;
        double friction = onGround ? 0.6 * 0.98 : 0.98;
        velocity = new class_243(velocity.field_1352 * friction, onGround ? 0 : velocity.field_1351 * 0.98, velocity.field_1350 * friction);
    }
}
