// Stand-in for Minecraft's World: block states in a map, scheduled ticks, neighbour and shape updates,
// entities, and the sounds, particles and world events it was asked to play (kept so they can be read).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public record Sound(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public record Particle(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {}
    public record WorldEvent(int id, class_2338 pos, int data) {}
    public record ScheduledTick(class_2338 pos, Object type, long time) {}

    private static final int MAX_UPDATE_DEPTH = 512;
    public final boolean field_9236;
    /**
     * Seeded with a fixed 1234, so every world repeats the same rolls, unlike Minecraft's world
     * random.
     */
    public final class_5819 field_9229 = class_5819.method_43049(1234L);
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private final Set<Long> unloadedChunks = new HashSet<>();
    private final Map<class_2338, Integer> grassColors = new HashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<WorldEvent> events = new ArrayList<>();
    private int grassColor = 0x91BD59;
    /** The randomTickSpeed game rule: random ticks per 4096 blocks and tick. */
    public int randomTickSpeed = 3;
    protected long time;

    protected class_1937(boolean client) {
        this.field_9236 = client;
    }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlockState(pos.method_10062(), state, flags, MAX_UPDATE_DEPTH);
    }

    /**
     * Unlike Minecraft, neither the old block's onStateReplaced nor the new block's onBlockAdded
     * is called here, and flag 2 changes nothing.
     */
    private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int depth) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        if ((flags & 1) != 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = pos.method_10093(direction);
                class_2680 neighborState = method_8320(neighbor);
                neighborState.method_26204().method_9612(neighborState, this, neighbor, state.method_26204(), pos, false);
            }
        }
        if ((flags & 16) == 0 && depth > 0) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = pos.method_10093(direction);
                class_2680 neighborState = method_8320(neighbor);
                class_2680 updated = neighborState.method_26204().method_9559(neighborState, direction.method_10153(), method_8320(pos), this, neighbor, pos);
                if (updated == neighborState) continue;
                // Minecraft breaks the block here only off the client, and drops nothing when flag
                // 32 is set; this stub always breaks it with drops.
                if (updated.method_26215() && !neighborState.method_26215()) method_8651(neighbor, true, null);
                else setBlockState(neighbor, updated, flags & ~1, depth - 1);
            }
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    @Override public boolean method_8650(class_2338 pos, boolean move) {
        class_3610 fluid = method_8316(pos);
        // Minecraft sets the block state of whatever fluid is there and adds flag 64 when move is
        // true; here only water survives and move is ignored.
        return method_8652(pos, fluid.method_15772() == class_3612.field_15910 ? class_2246.field_10382.method_9564() : class_2246.field_10124.method_9564(), 3);
    }

    @Override public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_20290(2001, pos, class_2248.method_9507(state));
        if (drop) class_2248.method_9511(state, this, pos, null, breaker, class_1799.field_8037);
        return method_8650(pos, false);
    }

    @Override public void method_39279(class_2338 pos, class_2248 block, int delay) { schedule(pos, block, delay); }

    @Override public void method_39281(class_2338 pos, class_3611 fluid, int delay) { schedule(pos, fluid, delay); }

    private void schedule(class_2338 pos, Object type, int delay) {
        class_2338 at = pos.method_10062();
        if (scheduled.stream().noneMatch(t -> t.pos.equals(at) && t.type == type)) scheduled.add(new ScheduledTick(at, type, time + delay));
    }

    public List<ScheduledTick> scheduledTicks() { return List.copyOf(scheduled); }

    public long getTime() { return time; }

    /** Advances the world one tick: due scheduled ticks, random ticks, then entities. */
    public void tick() {
        time++;
        List<ScheduledTick> due = scheduled.stream().filter(t -> t.time <= time).toList();
        scheduled.removeAll(due);
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos);
            if (t.type == state.method_26204() && this instanceof class_3218 server) state.method_26204().method_9588(state, server, t.pos, field_9229);
        }
        // Each stored block gets a random tick with chance randomTickSpeed in 4096, e.g. 3/4096 at
        // the default; Minecraft instead picks randomTickSpeed positions in each 16-block cube
        // section.
        for (class_2338 pos : List.copyOf(blocks.keySet())) if (field_9229.method_43048(4096) < randomTickSpeed) randomTick(pos);
        for (class_1297 entity : List.copyOf(entities)) if (entity.method_5805()) entity.tick();
        entities.removeIf(e -> !e.method_5805());
    }

    /** One random tick for the block at pos, as the game gives a few random blocks every tick. */
    public void randomTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        if (state.method_26229() && this instanceof class_3218 server) state.method_26204().method_9514(state, server, pos, field_9229);
    }

    /** One client animation tick for the block at pos. */
    public void animateTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9496(state, this, pos, field_9229);
    }

    @Override public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(player, pos, sound, category, volume, pitch));
    }

    @Override public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(effect, x, y, z, vx, vy, vz));
    }

    @Override public void method_20290(int eventId, class_2338 pos, int data) { events.add(new WorldEvent(eventId, pos, data)); }

    @Override public class_5455 method_30349() { return class_5455.BUILT_IN; }

    @Override public boolean method_8393(int chunkX, int chunkZ) { return !unloadedChunks.contains(((long) chunkX << 32) ^ (chunkZ & 0xffffffffL)); }

    public void unloadChunk(int chunkX, int chunkZ) { unloadedChunks.add(((long) chunkX << 32) ^ (chunkZ & 0xffffffffL)); }

    @Override public boolean method_8608() { return field_9236; }

    /**
     * Always null here, even in a server world.
     */
    @Override public MinecraftServer method_8503() { return null; }

    @Override public int grassColorAt(class_2338 pos) { return grassColors.getOrDefault(pos, grassColor); }

    /** Sets the biome grass colour of this world, or of one position. */
    public void setGrassColor(int color) { grassColor = color; }
    public void setGrassColor(class_2338 pos, int color) { grassColors.put(pos.method_10062(), color); }

    public class_8109 method_48963() { return class_8109.INSTANCE; }

    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        return entities.add(entity);
    }

    public List<class_1297> entities() { return List.copyOf(entities); }

    @Override public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (type.isInstance(entity) && entity.method_5805() && entity.method_5829().method_994(box) && predicate.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }
}
