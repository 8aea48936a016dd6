package de.velvevio.platform

import net.minecraft.class_1792
import net.minecraft.class_1799

/** Lets callers add entries to a creative-inventory tab without binding to one loader's mutable-entries type. */
interface TabOutput {
    /**
     * Inserts item directly after parent in the tab's ordering.
     */
    fun addEntryAfter(parent: class_1792, item: class_1792)

    /**
     * The live list of stacks shown in the tab, so edits change the tab.
     */
    val displayStacks: MutableList<class_1799>
}
