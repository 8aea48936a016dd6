package de.velvevio.mixin;

import de.velvevio.config.Settings;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2397.class)
public abstract class AdditionsLeavesMixin {

    @Shadow
    @Final
    public static class_2758 field_11199;

    @Shadow
    @Final
    public static class_2746 field_11200;

    @Shadow
    @Final
    public static int field_31111;

    @Shadow
    protected abstract boolean method_42311(class_2680 state);

    @ModifyArg(
            method = "method_9559",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1936;method_39279(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;I)V"
            ),
            index = 2
    )
    private int additions$leafDelayClamp(final int originalDelay) {
        // With the feature off the scheduled delay passes through unchanged, so behaviour matches
        // the unmodded block.
        if (!Settings.getEnableFastLeafDecay()) {
            return originalDelay;
        }

        // Clamped to at least one tick, so a configured zero or negative delay still schedules a
        // tick; a setting of 0 becomes 1.
        return Math.max(1, Settings.getLeafDecayDelay());
    }

    @Inject(method = "method_9588", at = @At("TAIL"))
    private void additions$fastDecay(
            final class_2680 state,
            final class_3218 world,
            final class_2338 pos,
            final class_5819 random,
            final CallbackInfo ci
    ) {
        if (!Settings.getEnableFastLeafDecay()) {
            return;
        }

        // The tick has just stored the leaf's new distance, so the checks read the state now in the world.
        final class_2680 ticked = world.method_8320(pos);

        // Persistent leaves, such as those a player placed, are skipped.
        if (ticked.method_11654(field_11200)) {
            return;
        }

        // Only leaves at the maximum distance, with no log in reach, go on to the isolation check.
        if (ticked.method_11654(field_11199) != field_31111) {
            return;
        }

        // Checked last because it reads six neighbours, the costliest test here.
        if (!this.isDefinitelyIsolated(world, pos)) {
            return;
        }

        // Drops are spawned before the block is cleared, while the state at pos is still the leaf.
        if (this.method_42311(ticked)) {
            class_2248.method_9497(ticked, world, pos);
            world.method_8650(pos, false);
        }
    }

    // A neighbour in an unloaded chunk counts as possibly supporting, so the leaf is not treated as isolated.
    @Unique
    private boolean isDefinitelyIsolated(final class_3218 world, final class_2338 pos) {
        // One mutable position is reused for all six neighbours, so no object is allocated per
        // direction.
        final class_2338.class_2339 mutable = new class_2338.class_2339();

        for (final class_2350 direction : class_2350.values()) {
            mutable.method_25505(pos, direction);

            // Block coordinates shifted right by 4 give chunk coordinates, so x = 35 maps to chunk
            // 2.
            if (!world.method_8393(mutable.method_10263() >> 4, mutable.method_10260() >> 4)) {
                return false;
            }

            final class_2680 neighborState = world.method_8320(mutable);
            // A neighbour without a distance property counts as at the maximum distance, so it never
            // counts as support.
            final int neighborDistance = class_2397.method_49817(neighborState).orElse(field_31111);

            if (neighborDistance < field_31111) {
                return false;
            }
        }

        return true;
    }
}
