package de.velvevio.blocks

import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2533
import net.minecraft.class_3419
import net.minecraft.class_4970
import net.minecraft.class_8177

class MaterialTrapDoorBlock(
    private val setType: class_8177,
    private val pitchBase: Float,
    settings: class_4970.class_2251,
) : class_2533(settings, setType) {

    override fun method_10740(player: class_1657?, level: class_1937, pos: class_2338, open: Boolean) {
        // Pitch is the base plus a random 0 to 0.1 offset, for example 0.9 to 1.0 for the metal
        // base.
        level.method_8396(
            player, pos,
            if (open) setType.comp_1294() else setType.comp_1293(),
            class_3419.field_15245, 1f, level.field_9229.method_43057() * PITCH_SPREAD + pitchBase
        )
    }

    companion object {
        /** Random pitch range added on top of the base pitch. */
        const val PITCH_SPREAD = 0.1f

        /** Base pitch for stone trapdoors. */
        const val PITCH_STONE = 0.5f

        /** Base pitch for metal trapdoors. */
        const val PITCH_METAL = 0.9f

        /** Base pitch for gem trapdoors. */
        const val PITCH_GEM = 1.3f
    }
}
