// Stand-in for Minecraft's MiningToolItem: fast and harvesting on the blocks of its tag.
package net.minecraft;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
    }

    /**
     * Mining level is ignored; Minecraft also rejects blocks needing a higher tool level.
     */
    @Override public boolean method_7856(class_2680 state) { return state.method_26164(effectiveBlocks); }

    @Override public float method_7865(class_1799 stack, class_2680 state) {
        return state.method_26164(effectiveBlocks) ? method_8022().method_8027() : 1.0f;
    }

    @Override public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0f) stack.method_7956(1, miner, e -> e.method_20235(class_1304.field_6173));
        return true;
    }
}
