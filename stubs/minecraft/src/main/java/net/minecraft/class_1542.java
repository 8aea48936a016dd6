// Stand-in for Minecraft's ItemEntity: a dropped stack with a pickup delay and an owner.
package net.minecraft;

import java.util.UUID;

public class class_1542 extends class_1297 implements class_8046 {
    private final class_1799 stack;
    private int pickupDelay;
    private int itemAge;
    private UUID owner;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, new class_243(x, y, z), 0.25f, 0.25f);
        this.stack = stack;
        this.gravity = 0.04;
    }

    public class_1799 method_6983() { return stack; }
    public int method_6985() { return itemAge; }
    public void method_6975() { pickupDelay = 0; }
    public void method_6988() { pickupDelay = 10; }
    public void method_6982(int ticks) { pickupDelay = ticks; }
    public boolean method_6977() { return pickupDelay > 0; }
    public void method_48349(UUID owner) { this.owner = owner; }

    @Override public class_1297 method_24921() {
        if (owner == null) return null;
        return method_37908().entities().stream().filter(e -> owner.equals(e.method_5667())).findFirst().orElse(null);
    }

    @Override public void tick() {
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        // No despawn after 6000 ticks or merging with nearby stacks, unlike Minecraft.
        itemAge++;
        super.tick();
    }

    @Override public String toString() { return "ItemEntity[" + stack + " at " + method_19538() + "]"; }
}
