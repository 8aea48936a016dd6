// Stand-in for NeoForge's GameData: freezes and unfreezes the game's static registries.
package net.neoforged.neoforge.registries;

import net.minecraft.class_2370;
import net.minecraft.class_7923;

public final class GameData {
    public static void unfreezeData() {
        for (class_2370<?> registry : class_7923.all()) registry.unfreeze();
    }

    public static void freezeData() {
        for (class_2370<?> registry : class_7923.all()) registry.freeze();
    }

    private GameData() {}
}
