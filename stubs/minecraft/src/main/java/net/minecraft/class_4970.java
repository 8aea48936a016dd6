// Stand-in for Minecraft's AbstractBlock: the overridable block behaviour, its Settings and the state base class.
package net.minecraft;

import java.util.List;
import java.util.Map;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public boolean method_9506(class_2680 state) { return false; }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return settings.collidable ? class_259.method_1077() : class_259.method_1073();
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 fromPos, boolean notify) {}

    /** Whether the state may stand at pos (canPlaceAt). */
    public boolean canPlaceAt(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    /** A player using (right-clicking) the block. */
    public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    /** Whether placing with this context replaces the state instead of going next to it. */
    public boolean canReplace(class_2680 state, class_1750 context) {
        return state.method_45474() && !context.method_8041().method_31574(((class_2248) this).method_8389());
    }

    /** Whether the given face is a full solid square. */
    public boolean isSideSolid(class_2680 state, class_2350 side) { return settings.solid; }

    public class_3610 getFluidState(class_2680 state) {
        return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)
                ? class_3612.field_15910.method_15785() : class_3612.field_15906.method_15785();
    }

    /** The block's loot: its own item, unless it needs a harvesting tool or shears that the tool is not. */
    public List<class_1799> getDrops(class_2680 state, class_3218 world, class_2338 pos, class_1297 entity, class_1799 tool) {
        // Loot here comes from the settings flags and the block's own item, not from a loot table
        // as in Minecraft; with requiresTool() set and a null tool, for example, the list is
        // empty.
        if (settings.air || settings.dropsNothing) return List.of();
        if (settings.requiresTool && (tool == null || !tool.method_7909().method_7856(state))) return List.of();
        if (settings.shearsOnly && (tool == null || !tool.method_31574(class_1802.field_8868))) return List.of();
        class_1792 item = ((class_2248) this).method_8389();
        return item == class_1802.field_8162 ? List.of() : List.of(new class_1799(item));
    }

    /** After the loot: experience for blocks that give it. */
    public void onStacksDropped(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
        // Minecraft's base block drops no experience here; this stub hands a new class_1303
        // carrying the experience(n) amount to world.method_8649 whenever n is above zero and
        // dropExperience is true.
        if (dropExperience && settings.experience > 0) world.method_8649(new class_1303(world, pos.center(), settings.experience));
    }

    /** Stand-in for Minecraft's AbstractBlock.Settings. */
    public static class class_2251 {
        float hardness = 1.0f;
        boolean requiresTool, replaceable, air, opaque = true, solid = true, collidable = true, randomTicks, dropsNothing, shearsOnly;
        int experience;

        public static class_2251 create() { return new class_2251(); }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 s = block.settings, copy = new class_2251();
            copy.hardness = s.hardness;
            copy.requiresTool = s.requiresTool;
            copy.replaceable = s.replaceable;
            copy.air = s.air;
            copy.opaque = s.opaque;
            copy.solid = s.solid;
            copy.collidable = s.collidable;
            copy.randomTicks = s.randomTicks;
            copy.dropsNothing = s.dropsNothing;
            copy.shearsOnly = s.shearsOnly;
            copy.experience = s.experience;
            return copy;
        }

        /**
         * Sets hardness only, while Minecraft's strength(float) also sets blast resistance to the
         * same value.
         */
        public class_2251 strength(float hardness) { this.hardness = hardness; return this; }
        public class_2251 requiresTool() { requiresTool = true; return this; }
        public class_2251 replaceable() { replaceable = true; return this; }
        public class_2251 nonOpaque() { opaque = false; solid = false; return this; }
        public class_2251 noCollision() { collidable = false; return nonOpaque(); }
        /**
         * Minecraft's air() sets only the air flag; this one also makes the block replaceable,
         * dropless, zero-hard and without collision.
         */
        public class_2251 air() { air = true; replaceable = true; dropsNothing = true; hardness = 0; return noCollision(); }
        public class_2251 ticksRandomly() { randomTicks = true; return this; }
        public class_2251 dropsNothing() { dropsNothing = true; return this; }
        public class_2251 shearsOnly() { shearsOnly = true; return this; }
        public class_2251 experience(int amount) { experience = amount; return this; }
    }

    /** Stand-in for Minecraft's AbstractBlockState: the state-level entry points into the block. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(field_24739)); }
        public boolean method_26215() { return field_24739.settings.air; }
        public boolean method_45474() { return field_24739.settings.replaceable; }
        public boolean method_26225() { return field_24739.settings.opaque; }
        public boolean method_31709() { return false; }
        public float method_26214(class_1922 world, class_2338 pos) { return field_24739.settings.hardness; }
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.canPlaceAt((class_2680) this, world, pos); }
        /**
         * Every face answers with the one solid flag, which nonOpaque() clears, and side, world
         * and pos are ignored; Minecraft checks the state's shape on that face instead.
         */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) { return field_24739.isSideSolid((class_2680) this, side); }
        public void method_26180(class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
            field_24739.onStacksDropped((class_2680) this, world, pos, tool, dropExperience);
        }
        public class_3610 method_26227() { return field_24739.getFluidState((class_2680) this); }
        public boolean method_26229() { return field_24739.method_9542((class_2680) this); }
        public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
            return field_24739.method_9530((class_2680) this, world, pos, class_3726.method_16194());
        }
        /** The game caches shapes per state here; the stand-in computes them on demand. */
        public void method_26200() {}
    }
}
