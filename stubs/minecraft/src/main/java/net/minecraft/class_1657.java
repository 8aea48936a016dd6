// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private boolean creative;
    public int field_7495;

    protected class_1657(class_1937 world, class_243 pos, String name) {
        super(world, pos, 0.6f, 1.8f);
        this.name = name;
    }

    public boolean method_7337() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }

    /** Whether the main-hand item harvests the block (blocks that need no tool always drop). */
    public boolean method_7305(class_2680 state) {
        return !state.method_26204().settings.requiresTool || method_6047().method_7909().method_7856(state);
    }

    /**
     * Only adds to the total, with no level or progress update as in the game.
     */
    public void method_7255(int experience) { field_7495 += experience; }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }

    /** The horizontal direction the player faces. */
    public class_2350 method_5735() {
        class_243 l = lookVector();
        if (Math.abs(l.field_1352) > Math.abs(l.field_1350)) return l.field_1352 > 0 ? class_2350.field_11034 : class_2350.field_11039;
        return l.field_1350 > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }
}
