/*
 * After method_8229 returns, the list it returns is changed in place. Entries whose type is a
 * ModEnchantment that rejects the stack through method_8192 are removed first. Then each
 * registered ModEnchantment that accepts the stack and is still missing from the list gets one
 * entry.
 */
package de.velvevio.mixin;

import de.velvevio.legacy.LegacyEnchantments;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public abstract class AdditionsLegacyEnchantingTableMixin {

    @Inject(
            method = "method_8229",
            at = @At("RETURN")
    )
    private static void additions$applyModEnchantmentRules(
            final int power,
            final class_1799 stack,
            final boolean allowTreasure,
            final CallbackInfoReturnable<List<class_1889>> cir
    ) {
        // Books keep the original result list unchanged.
        if (stack.method_31574(class_1802.field_8529)) {
            return;
        }

        final List<class_1889> results = cir.getReturnValue();

        // Entries of any other type stay, whatever method_8192 would say about them.
        results.removeIf((result) -> {
            final class_1887 type = result.field_9093;
            return type instanceof LegacyEnchantments.ModEnchantment legacy && !legacy.method_8192(stack);
        });

        for (final class_1887 enchantment : class_7923.field_41176) {
            if (!(enchantment instanceof LegacyEnchantments.ModEnchantment mod)) {
                continue;
            }

            if (!mod.method_8192(stack)) {
                continue;
            }

            // This skips mod enchantments that survived the removal above, so the loop never adds
            // a second entry for the same type.
            if (results.stream().anyMatch((result) -> result.field_9093 == enchantment)) {
                continue;
            }

            // The loop walks from method_8183 down to method_8187 inclusive and adds only the
            // first level whose inclusive range method_8182..method_20742 holds the power. For
            // example, with levels 3 to 1, power 20 and ranges 25-75, 15-65 and 5-55, level 3
            // fails and level 2 is added. If no range holds the power, nothing is added.
            for (int level = mod.method_8183(); level > mod.method_8187() - 1; level--) {
                if (power >= mod.method_8182(level) && power <= mod.method_20742(level)) {
                    results.add(new class_1889(mod, level));
                    break;
                }
            }
        }
    }
}
