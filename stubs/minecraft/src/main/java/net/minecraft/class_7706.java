// Stand-in for Minecraft's ItemGroups: the vanilla creative tabs and their entries.
package net.minecraft;

import java.util.List;

public final class class_7706 {
    public static final class_5321<class_1761> field_40195 = key("building_blocks");
    public static final class_5321<class_1761> field_41059 = key("colored_blocks");
    public static final class_5321<class_1761> field_40743 = key("natural_blocks");
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_40198 = key("redstone_blocks");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_40202 = key("combat");
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks");
    public static final class_5321<class_1761> field_41062 = key("ingredients");
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");
    public static final class_5321<class_1761> field_41063 = key("op_blocks");

    static {
        register(field_40195, "stone", "granite", "diorite", "andesite", "oak_log", "crying_obsidian", "chain", "iron_trapdoor",
                "copper_block", "exposed_copper", "weathered_copper", "oxidized_copper");
        register(field_41059);
        register(field_40743, "grass_block", "dirt", "coarse_dirt", "podzol", "rooted_dirt", "mud", "mycelium", "moss_block", "stone",
                "coal_ore", "iron_ore", "copper_ore", "gold_ore", "redstone_ore", "emerald_ore", "lapis_ore", "diamond_ore",
                "crying_obsidian", "oak_log", "oak_leaves", "grass", "fern", "dead_bush", "dandelion", "rose_bush", "red_mushroom",
                "pink_petals", "sugar_cane", "bamboo", "cactus", "vine", "glow_lichen", "hanging_roots", "pumpkin", "melon",
                "snow", "snow_block", "cobweb", "wheat_seeds");
        register(field_40197, "lantern", "chain");
        register(field_40198, "redstone_block", "iron_trapdoor");
        register(field_41060, "wooden_shovel", "wooden_hoe", "stone_hoe", "iron_shovel", "iron_pickaxe", "iron_axe", "iron_hoe",
                "golden_hoe", "diamond_hoe", "netherite_hoe", "shears", "compass");
        register(field_40202, "iron_axe");
        register(field_41061);
        register(field_41062, "iron_nugget", "wheat", "book", "honeycomb");
        register(field_40205);
        register(field_41063);
    }

    private static class_5321<class_1761> key(String path) { return class_5321.method_29179(class_7924.field_44688, new class_2960(path)); }

    private static void register(class_5321<class_1761> key, String... items) {
        List<class_1792> entries = List.of(items).stream().map(id -> class_7923.field_41178.method_10223(new class_2960(id))).toList();
        // Each tab holds only the listed items in this order, its icon is the first of them, and
        // every tab is built with the same row and column 0, unlike Minecraft's full vanilla tabs
        // with their own icons and positions.
        class_1761 tab = class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                .method_47321(class_2561.method_43471("itemGroup." + key.method_29177().method_12832()))
                .method_47320(() -> new class_1799(entries.isEmpty() ? class_1802.field_8162 : entries.get(0)))
                .method_47317((context, output) -> entries.forEach(output::method_45421))
                .method_47324();
        class_2378.method_39197(class_7923.field_44687, key, tab);
    }

    private class_7706() {}
}
