/*
 * Replaces the value of the first store into local slot 6 of method_7884 with a state this code
 * picks, unless the setting is off. A sneaking player gets the clicked block reverted, used only
 * if that changes it. Otherwise a null from the original code is filled in for pathable blocks,
 * and a state the original produced is kept. Each state this code settles on goes through
 * applyEntityFix.
 */
package de.velvevio.mixin;

import de.velvevio.config.Settings;
import de.velvevio.helper.PathConversionHelper;
import de.velvevio.platform.PlatformHelperKt;

import net.minecraft.class_1657;
import net.minecraft.class_1821;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1821.class)
public abstract class AdditionsShovelMixin {
    @ModifyVariable(method = "method_7884", at = @At(value = "STORE", ordinal = 0), index = 6)
    private class_2680 injectCustomPathLogic(
            class_2680 newState,
            class_1838 context
    ) {
        if (!Settings.getEnabledShovelMixin()) {
            return newState;
        }

        class_2338 clickedPos = context.method_8037();

        class_1937 level = context.method_8045();
        class_2680 clickedState = level.method_8320(clickedPos);

        class_1657 player = context.method_8036();

        // This is captured before the branches change newState, so the sound check can still tell
        // whether the original code supplied a state.
        boolean vanillaProducedState = newState != null;

        if (player != null && player.method_5715()) {
            class_2680 reverted = PathConversionHelper.revertToDirtState(clickedState);
            // When reverting changes nothing, the original value, possibly null, is kept and no
            // entity fix runs.
            if (!reverted.equals(clickedState)) {
                newState = reverted;
                PathConversionHelper.applyEntityFix(level, clickedPos, newState);
            }
        } else if (newState == null) {
            if (PathConversionHelper.isPathable(clickedState)) {
                newState = PathConversionHelper.getPathTargetState(clickedState);
                PathConversionHelper.applyEntityFix(level, clickedPos, newState);
            }
        } else {
            PathConversionHelper.applyEntityFix(level, clickedPos, newState);
        }

        // A sound is added only on NeoForge when method_8608 is false and this code turned a null
        // into a state.
        if (!level.method_8608() && !vanillaProducedState && newState != null && PlatformHelperKt.getPlatform().isNeoForge()) {
            level.method_8396(null, clickedPos, class_3417.field_14616, class_3419.field_15245, 1.0f, 1.0f);
        }

        return newState;
    }
}
