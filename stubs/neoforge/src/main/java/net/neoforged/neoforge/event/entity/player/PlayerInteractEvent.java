// Stand-in for NeoForge's PlayerInteractEvent (game bus; only LeftClickBlock).
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.*;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Extends plain Event and keeps no hand or side, unlike NeoForge's, which is a PlayerEvent that
 * also reports the hand and the logical side.
 */
public abstract class PlayerInteractEvent extends Event {
    private final class_1657 player;
    private final class_1937 level;
    private final class_2338 pos;
    private final class_2350 face;

    PlayerInteractEvent(class_1657 player, class_1937 level, class_2338 pos, class_2350 face) {
        this.player = player;
        this.level = level;
        this.pos = pos;
        this.face = face;
    }

    public class_1657 getEntity() { return player; }
    public class_1937 getLevel() { return level; }
    public class_2338 getPos() { return pos; }
    public class_2350 getFace() { return face; }

    public static final class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        public enum Action { START, STOP, ABORT, CLIENT_HOLD }

        private final Action action;

        public LeftClickBlock(class_1657 player, class_1937 level, class_2338 pos, class_2350 face, Action action) {
            super(player, level, pos, face);
            this.action = action;
        }

        public Action getAction() { return action; }
    }
}
