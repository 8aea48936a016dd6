// Stand-in for Minecraft's LivingEntity: health, the two hands and equipment break notices.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    /** Break notices sent for hands or equipment slots whose item broke. */
    public final List<Object> brokenEquipment = new ArrayList<>();
    private float health = 20;

    protected class_1309(class_1937 world, class_243 pos, float width, float height) {
        super(world, pos, width, height);
    }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }
    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
    /**
     * Records the hand rather than sending Minecraft's entity break status.
     */
    public void method_20236(class_1268 hand) { brokenEquipment.add(hand); }
    public void method_20235(class_1304 slot) { brokenEquipment.add(slot); }

    @Override public boolean method_5643(class_1282 source, float amount) {
        // No armor, invulnerability or death here.
        health -= amount;
        return true;
    }
}
