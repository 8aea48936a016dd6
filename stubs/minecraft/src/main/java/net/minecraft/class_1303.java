// Stand-in for Minecraft's ExperienceOrbEntity: gives its experience to a player it touches.
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int amount;

    public class_1303(class_1937 world, class_243 pos, int amount) {
        super(world, pos, 0.5f, 0.5f);
        this.amount = amount;
        this.gravity = 0.03;
    }

    public int method_5919() { return amount; }

    @Override public void method_5694(class_1657 player) {
        // No pickup delay or Mending repair here, unlike Minecraft.
        if (method_37908().field_9236 || !method_5805()) return;
        player.method_7255(amount);
        method_31472();
    }

    @Override public void tick() {
        super.tick();
        for (class_1657 player : method_37908().method_8390(class_1657.class, method_5829(), p -> true)) method_5694(player);
    }
}
