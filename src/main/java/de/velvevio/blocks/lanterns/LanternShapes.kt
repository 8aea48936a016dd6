/*
 * Builds each lantern outline once as a union of boxes and shares it across the lantern blocks;
 * each hanging shape is its standing shape moved up by HANGING_RISE along the second axis only.
 */
package de.velvevio.blocks.lanterns

import net.minecraft.class_2248
import net.minecraft.class_259

object LanternShapes {
    private const val HANGING_RISE = 1.0 / 16.0

    val BIG_STANDING = big()
    /**
     * Declared after BIG_STANDING because it is derived from it while the object initializes, top
     * to bottom.
     */
    val BIG_HANGING = BIG_STANDING.method_1096(0.0, HANGING_RISE, 0.0)

    val SMALL_STANDING = small()
    val SMALL_HANGING = SMALL_STANDING.method_1096(0.0, HANGING_RISE, 0.0)

    /**
     * Ten boxes centred on 8, spanning 3 to 13 on the first and third axes and 0 to 12 on the
     * second, with four corner posts from 2 to 8 around the 5-to-11 core.
     */
    private fun big() = class_259.method_17786(
        class_2248.method_9541(5.0, 11.0, 5.0, 11.0, 12.0, 11.0),
        class_2248.method_9541(4.0, 10.0, 4.0, 12.0, 11.0, 12.0),
        class_2248.method_9541(3.0, 8.0, 3.0, 13.0, 10.0, 13.0),
        class_2248.method_9541(5.0, 2.0, 5.0, 11.0, 8.0, 11.0),

        class_2248.method_9541(3.0, 2.0, 12.0, 4.0, 8.0, 13.0),
        class_2248.method_9541(3.0, 2.0, 3.0, 4.0, 8.0, 4.0),
        class_2248.method_9541(12.0, 2.0, 3.0, 13.0, 8.0, 4.0),
        class_2248.method_9541(12.0, 2.0, 12.0, 13.0, 8.0, 13.0),

        class_2248.method_9541(3.0, 1.0, 3.0, 13.0, 2.0, 13.0),
        class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 1.0, 12.0),
    )

    /**
     * Spans 0 to 10 on the second axis; the chain box is the only one on half-unit bounds.
     */
    private fun small() = class_259.method_17786(
        class_2248.method_9541(7.0, 3.0, 7.0, 9.0, 6.0, 9.0),
        class_2248.method_9541(7.0, 2.0, 7.0, 9.0, 3.0, 9.0),
        class_2248.method_9541(7.0, 9.0, 7.0, 9.0, 10.0, 9.0),
        class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 2.0, 10.0),
        class_2248.method_9541(7.0, 6.0, 7.0, 9.0, 8.0, 9.0),

        // middle thingies
        class_2248.method_9541(8.0, 2.0, 6.0, 9.0, 3.0, 7.0),
        class_2248.method_9541(7.0, 2.0, 9.0, 8.0, 3.0, 10.0),
        class_2248.method_9541(7.0, 6.0, 9.0, 8.0, 7.0, 10.0),
        class_2248.method_9541(8.0, 6.0, 6.0, 9.0, 7.0, 7.0),

        // outer thingies
        class_2248.method_9541(8.0, 3.0, 5.0, 9.0, 6.0, 6.0),
        class_2248.method_9541(7.0, 3.0, 10.0, 8.0, 6.0, 11.0),

        // chain thing
        class_2248.method_9541(7.5, 8.0, 7.5, 8.5, 9.0, 8.5),
    )
}
