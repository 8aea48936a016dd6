// Stand-in for NeoForge's BreakBlockEvent (game bus).
package net.neoforged.neoforge.event.level.block;

import net.minecraft.*;
import net.neoforged.bus.api.Event;

public final class BreakBlockEvent extends Event {
    private final class_1936 level;
    private final class_1657 player;
    private final class_2338 pos;
    private final class_2680 state;

    public BreakBlockEvent(class_1936 level, class_1657 player, class_2338 pos, class_2680 state) {
        this.level = level;
        this.player = player;
        this.pos = pos;
        this.state = state;
    }

    public class_1936 getLevel() { return level; }
    public class_1657 getPlayer() { return player; }
    public class_2338 getPos() { return pos; }
    public class_2680 getState() { return state; }
}
