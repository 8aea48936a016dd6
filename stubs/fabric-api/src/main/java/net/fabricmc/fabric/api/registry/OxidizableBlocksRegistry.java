// Stand-in for Fabric API's OxidizableBlocksRegistry: adds copper-like blocks to the oxidation and waxing tables.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_2248;
import net.minecraft.class_5953;
import net.minecraft.class_5955;

public final class OxidizableBlocksRegistry {
    /** {@code less} oxidizes into {@code more}. */
    public static void registerOxidizableBlockPair(class_2248 less, class_2248 more) {
        class_5955.OXIDATION.put(less, more);
    }

    /** Honeycomb turns {@code unwaxed} into {@code waxed}. */
    public static void registerWaxableBlockPair(class_2248 unwaxed, class_2248 waxed) {
        class_5953.WAXING.put(unwaxed, waxed);
    }

    private OxidizableBlocksRegistry() {}
}
