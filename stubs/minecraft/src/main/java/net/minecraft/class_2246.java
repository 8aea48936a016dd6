// Stand-in for Minecraft's Blocks: the vanilla blocks the project and its tests use, registered under their ids.
package net.minecraft;

import java.util.function.Function;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(settings().air()));
    public static final class_2248 field_10340 = register("stone", new class_2248(settings().strength(1.5f).requiresTool()));
    public static final class_2248 field_10474 = register("granite", new class_2248(class_4970.class_2251.method_9630(field_10340)));
    public static final class_2248 field_10508 = register("diorite", new class_2248(class_4970.class_2251.method_9630(field_10340)));
    public static final class_2248 field_10115 = register("andesite", new class_2248(class_4970.class_2251.method_9630(field_10340)));
    /**
     * Grass block, podzol and mycelium are plain blocks here, without Minecraft's snowy property;
     * grass and mycelium also never spread.
     */
    public static final class_2248 field_10219 = register("grass_block", new class_2248(settings().strength(0.6f)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(settings().strength(0.5f)));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(settings().strength(0.5f)));
    public static final class_2248 field_10520 = register("podzol", new class_2248(settings().strength(0.5f)));
    public static final class_2248 field_10402 = register("mycelium", new class_2248(settings().strength(0.6f)));
    public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(settings().strength(0.5f)));
    /**
     * Mud is a full cube here; Minecraft's mud has a lower collision shape.
     */
    public static final class_2248 field_37576 = register("mud", new class_2248(settings().strength(0.5f)));
    public static final class_2248 field_28681 = register("moss_block", new class_2248(settings().strength(0.1f)));
    public static final class_2248 field_10194 = register("dirt_path", new Lowered(settings().strength(0.65f)));
    /**
     * Farmland here has no moisture property and never turns to dirt, unlike Minecraft's.
     */
    public static final class_2248 field_10362 = register("farmland", new Lowered(settings().strength(0.6f)));
    public static final class_2248 field_28686 = register("hanging_roots", new class_2261(settings().strength(0).noCollision().replaceable().shearsOnly()));
    /**
     * Water is a plain block whose fluid state is always still water; Minecraft's water is a fluid
     * block whose level property picks its fluid state.
     */
    public static final class_2248 field_10382 = register("water", new class_2248(settings().strength(100).noCollision().replaceable().dropsNothing()) {
        @Override public class_3610 getFluidState(class_2680 state) { return class_3612.field_15910.method_15785(); }
    });
    public static final class_2248 field_10422 = register("bubble_column", new class_2258(settings().noCollision().replaceable().dropsNothing()));
    public static final class_2248 field_10545 = register("melon", new class_2248(settings().strength(1.0f)));
    public static final class_2248 field_10261 = register("pumpkin", new class_2445(settings().strength(1.0f)));
    public static final class_2248 field_16541 = register("lantern", new class_3749(settings().strength(3.5f).requiresTool().nonOpaque()));
    public static final class_2248 field_23985 = register("chain", new class_5172(settings().strength(5.0f).requiresTool().nonOpaque()));
    /**
     * Copper blocks are plain here and never oxidize, unlike Minecraft's.
     */
    public static final class_2248 field_27119 = register("copper_block", new class_2248(settings().strength(3.0f).requiresTool()));
    public static final class_2248 field_27118 = register("exposed_copper", new class_2248(class_4970.class_2251.method_9630(field_27119)));
    public static final class_2248 field_27117 = register("weathered_copper", new class_2248(class_4970.class_2251.method_9630(field_27119)));
    public static final class_2248 field_27116 = register("oxidized_copper", new class_2248(class_4970.class_2251.method_9630(field_27119)));
    public static final class_2248 field_22423 = register("crying_obsidian", new class_2248(settings().strength(50.0f).requiresTool()));
    public static final class_2248 field_10453 = register("iron_trapdoor", new class_2533(settings().strength(5.0f).requiresTool().nonOpaque(), class_8177.field_42819));
    public static final class_2248 field_10418 = register("coal_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    public static final class_2248 field_27120 = register("copper_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    public static final class_2248 field_10212 = register("iron_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    public static final class_2248 field_10571 = register("gold_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    /**
     * Redstone ore is plain here, without the lit property Minecraft gives it.
     */
    public static final class_2248 field_10080 = register("redstone_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    public static final class_2248 field_10090 = register("lapis_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    public static final class_2248 field_10442 = register("diamond_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    public static final class_2248 field_10013 = register("emerald_ore", new class_2248(settings().strength(3.0f).requiresTool()));
    /**
     * Snow is one plain block here, without the layers property of Minecraft's snow.
     */
    public static final class_2248 field_10477 = register("snow", new class_2248(settings().strength(0.1f).nonOpaque().replaceable()));
    public static final class_2248 field_10491 = register("snow_block", new class_2248(settings().strength(0.2f)));
    public static final class_2248 field_10002 = register("redstone_block", new SignalSource(settings().strength(5.0f).requiresTool()));
    public static final class_2248 field_10431 = register("oak_log", new class_2465(settings().strength(2.0f)));
    public static final class_2248 field_10503 = register("oak_leaves", new class_2397(settings().strength(0.2f).nonOpaque().ticksRandomly()));
    public static final class_2248 field_10293 = register("wheat", new class_2302(settings().strength(0).noCollision(), new class_2960("wheat_seeds"), new class_2960("wheat")));
    public static final class_2248 field_10424 = register("sugar_cane", new class_2523(settings().strength(0).noCollision()));
    public static final class_2248 field_10211 = register("bamboo", new class_2211(settings().strength(1.0f).nonOpaque()));
    public static final class_2248 field_10029 = register("cactus", new class_2266(settings().strength(0.4f).nonOpaque()));
    public static final class_2248 field_10597 = register("vine", new class_2541(settings().strength(0.2f).noCollision().replaceable().shearsOnly()));
    public static final class_2248 field_28411 = register("glow_lichen", new class_5777(settings().strength(0.2f).noCollision().replaceable().shearsOnly()));
    public static final class_2248 field_10343 = register("cobweb", new class_2560(settings().strength(4.0f).noCollision().shearsOnly()));
    public static final class_2248 field_10479 = register("grass", new class_2261(settings().strength(0).noCollision().replaceable().shearsOnly()));
    public static final class_2248 field_10112 = register("fern", new class_2261(settings().strength(0).noCollision().replaceable().shearsOnly()));
    public static final class_2248 field_10428 = register("dead_bush", new class_2261(settings().strength(0).noCollision().replaceable().shearsOnly()));
    public static final class_2248 field_10182 = register("dandelion", new class_2356(settings().strength(0).noCollision()));
    public static final class_2248 field_10430 = register("rose_bush", new class_2521(settings().strength(0).noCollision()));
    public static final class_2248 field_10559 = register("red_mushroom", new class_2420(settings().strength(0).noCollision()));
    public static final class_2248 field_42750 = register("pink_petals", new class_8169(settings().strength(0).noCollision()));

    private static class_4970.class_2251 settings() { return class_4970.class_2251.create(); }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }

    /** Blocks one pixel lower than a full block (dirt path, farmland). */
    private static class Lowered extends class_2248 {
        Lowered(class_4970.class_2251 settings) { super(settings.nonOpaque()); }

        @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            return method_9541(0, 0, 0, 16, 15, 16);
        }

        @Override public boolean isSideSolid(class_2680 state, class_2350 side) { return side == class_2350.field_11033; }
    }

    /** A block giving full redstone power to every side (the redstone block). */
    private static class SignalSource extends class_2248 {
        SignalSource(class_4970.class_2251 settings) { super(settings); }

        @Override public boolean method_9506(class_2680 state) { return true; }

        @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 15; }
    }

    private class_2246() {}
}
