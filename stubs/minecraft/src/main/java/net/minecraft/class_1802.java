// Stand-in for Minecraft's Items: the vanilla items the project and its tests use, and a block item for every block.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1747(class_2246.field_10293, new class_1792.class_1793()));
    public static final class_1792 field_8861 = register("wheat", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8529 = register("book", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8598 = register("enchanted_book", new class_1772(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8868 = register("shears", new class_1792(new class_1792.class_1793().method_7895(238)));
    public static final class_1792 field_20414 = register("honeycomb", new class_5953(new class_1792.class_1793()));
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8251 = register("compass", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8876 = register("wooden_shovel", new class_1821(class_1834.field_8922, 1.5f, -3.0f, new class_1792.class_1793()));
    public static final class_1792 field_8699 = register("iron_shovel", new class_1821(class_1834.field_8923, 1.5f, -3.0f, new class_1792.class_1793()));
    public static final class_1792 field_8475 = register("iron_axe", new class_1743(class_1834.field_8923, 6.0f, -3.1f, new class_1792.class_1793()));
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1766(1, -2.8f, class_1834.field_8923, class_3481.field_33715, new class_1792.class_1793()));
    public static final class_1792 field_8167 = register("wooden_hoe", hoe(class_1834.field_8922));
    public static final class_1792 field_8431 = register("stone_hoe", hoe(class_1834.field_8927));
    public static final class_1792 field_8609 = register("iron_hoe", hoe(class_1834.field_8923));
    public static final class_1792 field_8303 = register("golden_hoe", hoe(class_1834.field_8929));
    public static final class_1792 field_8527 = register("diamond_hoe", hoe(class_1834.field_8930));
    public static final class_1792 field_22026 = register("netherite_hoe", hoe(class_1834.field_22033));

    static {
        // Blocks not flagged air or dropsNothing get a plain block item under the block's path;
        // Minecraft registers each block item on its own.
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (block.settings.air || block.settings.dropsNothing || class_1792.field_8003.containsKey(block)) continue;
            register(id.method_12832(), new class_1747(block, new class_1792.class_1793()));
        }
    }

    private static class_1792 hoe(class_1832 material) {
        // All hoes share attack damage 0 and speed -3.0 and are plain mining tools that do not
        // till; Minecraft's HoeItem tills and varies both by material.
        return new class_1766(0, -3.0f, material, class_3481.field_33714, new class_1792.class_1793());
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }

    private class_1802() {}
}
