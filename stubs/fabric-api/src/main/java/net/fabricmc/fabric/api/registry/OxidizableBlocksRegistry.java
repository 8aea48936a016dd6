// Stand-in for Fabric API's OxidizableBlocksRegistry.
package net.fabricmc.fabric.api.registry;

import net.minecraft.*;

public final class OxidizableBlocksRegistry {
    public static void registerOxidizableBlockPair(class_2248 less, class_2248 more) { class_5955.OXIDATION.put(less, more); }

    public static void registerWaxableBlockPair(class_2248 unwaxed, class_2248 waxed) { class_5953.WAXING.put(unwaxed, waxed); }

    private OxidizableBlocksRegistry() {}
}
