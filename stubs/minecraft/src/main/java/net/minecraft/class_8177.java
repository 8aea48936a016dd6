// Stand-in for Minecraft's BlockSetType: the sounds of doors and trapdoors of a material.
package net.minecraft;

/**
 * Only trapdoor sounds here; Minecraft's record also has door, button and pressure-plate sounds.
 */
public record class_8177(String name, boolean canOpenByHand, class_3414 comp_1293, class_3414 comp_1294) {
    public static final class_8177 field_42819 = new class_8177("iron", false, class_3417.IRON_TRAPDOOR_CLOSE, class_3417.IRON_TRAPDOOR_OPEN);
    public static final class_8177 field_42820 = new class_8177("gold", false, class_3417.IRON_TRAPDOOR_CLOSE, class_3417.IRON_TRAPDOOR_OPEN);
    public static final class_8177 field_42821 = new class_8177("stone", true, class_3417.IRON_TRAPDOOR_CLOSE, class_3417.IRON_TRAPDOOR_OPEN);
    public static final class_8177 OAK = new class_8177("oak", true, class_3417.WOODEN_TRAPDOOR_CLOSE, class_3417.WOODEN_TRAPDOOR_OPEN);
}
