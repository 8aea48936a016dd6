// Stand-in for Trinkets' Trinket.
package dev.emi.trinkets.api;

import net.minecraft.*;

public interface Trinket {
    default void tick(class_1799 stack, SlotReference slot, class_1309 entity) {}
}
