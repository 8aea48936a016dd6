// Stand-in for Ohmega's IAccessory: the behaviour of an item worn in an accessory slot.
package com.swacky.ohmega.api;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

public interface IAccessory {
    /** Each server tick while the stack is equipped. */
    default void tick(class_1657 player, class_1799 stack) {}
}
