// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14616 = class_3414.of("item.shovel.flatten");
    public static final class_3414 field_14846 = class_3414.of("item.hoe.till");
    public static final class_3414 IRON_TRAPDOOR_OPEN = class_3414.of("block.iron_trapdoor.open");
    public static final class_3414 IRON_TRAPDOOR_CLOSE = class_3414.of("block.iron_trapdoor.close");
    public static final class_3414 WOODEN_TRAPDOOR_OPEN = class_3414.of("block.wooden_trapdoor.open");
    public static final class_3414 WOODEN_TRAPDOOR_CLOSE = class_3414.of("block.wooden_trapdoor.close");

    private class_3417() {}
}
