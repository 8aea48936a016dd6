// Stand-in for Minecraft's ItemCriterion (item used on a block). It grants the criteria of loaded advancements
// whose conditions list the block and the item that were used.
package net.minecraft;

public class class_4711 {
    private final class_2960 id;

    public class_4711(class_2960 id) {
        this.id = id;
    }

    public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) {
        class_2960 block = class_7923.field_41175.method_10221(player.method_37908().method_8320(pos).method_26204());
        class_2960 item = class_7923.field_41178.method_10221(stack.method_7909());
        for (class_161 advancement : player.field_13995.method_3851().all())
            for (class_161.Criterion criterion : advancement.criteria())
                if (criterion.trigger().equals(new class_2960("minecraft", id.method_12832())) && criterion.matches(block, item))
                    player.method_14236().method_12878(advancement, criterion.name());
    }
}
