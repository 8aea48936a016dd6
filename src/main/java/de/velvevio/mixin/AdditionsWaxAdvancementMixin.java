/*
 * Calls WaxAdvancement.award with the player, position and item at the start of method_23889,
 * before its own code runs. The injection never cancels, so the original method always continues,
 * and award runs on every call.
 */
package de.velvevio.mixin;

import de.velvevio.blocks.WaxAdvancement;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_4711;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4711.class)
public abstract class AdditionsWaxAdvancementMixin {

    @Inject(
            method = "method_23889",
            at = @At("HEAD")
    )
    private void additions$awardWaxing(
            final class_3222 player,
            final class_2338 pos,
            final class_1799 item,
            final CallbackInfo ci
    ) {
        WaxAdvancement.award(player, pos, item);
    }
}
