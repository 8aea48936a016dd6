// Stand-in for NeoForge's GameData: registry freezing.
package net.neoforged.neoforge.registries;

import net.minecraft.*;

public final class GameData {
    public static void unfreezeData() { class_7923.all().forEach(class_2370::unfreeze); }

    public static void freezeData() { class_7923.all().forEach(class_2370::freeze); }
}
