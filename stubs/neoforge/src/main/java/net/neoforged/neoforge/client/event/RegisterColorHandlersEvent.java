// Stand-in for NeoForge's RegisterColorHandlersEvent (mod buses, client).
package net.neoforged.neoforge.client.event;

import java.util.List;
import net.minecraft.*;
import net.minecraft.client.color.block.BlockTintSource;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static final class BlockTintSources extends RegisterColorHandlersEvent {
        private final class_324 blockColors;

        public BlockTintSources(class_324 blockColors) { this.blockColors = blockColors; }

        /** The first source answers, in the world when it and the position are known. */
        public void register(List<BlockTintSource> sources, class_2248... blocks) {
            BlockTintSource source = sources.get(0);
            blockColors.method_1690((state, world, pos, tint) ->
                    world != null && pos != null ? source.colorInWorld(state, world, pos) : source.color(state), blocks);
        }
    }
}
