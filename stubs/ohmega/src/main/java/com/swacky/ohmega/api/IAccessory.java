// Stand-in for Ohmega's IAccessory.
package com.swacky.ohmega.api;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface IAccessory {
    /** Each server tick while equipped. */
    default void tick(class_1657 player, class_1799 stack) {}
}
