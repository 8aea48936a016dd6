// Stand-in for NeoForge's RegisterColorHandlersEvent: posted on the mod buses on the client to register block tints.
package net.neoforged.neoforge.client.event;

import java.util.List;
import net.minecraft.class_2248;
import net.minecraft.class_324;
import net.minecraft.client.color.block.BlockTintSource;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    protected RegisterColorHandlersEvent() {}

    /** Registers tint sources of blocks into the client's block colours. */
    public static final class BlockTintSources extends RegisterColorHandlersEvent {
        private final class_324 blockColors;

        public BlockTintSources(class_324 blockColors) { this.blockColors = blockColors; }

        /** The first source answers: in the world when a world and position are known, else from the state alone. */
        public void register(List<BlockTintSource> sources, class_2248... blocks) {
            BlockTintSource source = sources.get(0);
            blockColors.method_1690((state, world, pos, tintIndex) ->
                    world != null && pos != null ? source.colorInWorld(state, world, pos) : source.color(state), blocks);
        }
    }
}
