/*
 * Short helpers over stacks, settings and entities: tool lookup, durability charging by hand or
 * slot, enchantment level and facing direction. The withId helpers take a key but return the
 * settings unchanged.
 */
package de.velvevio.helper

import net.minecraft.class_1268
import net.minecraft.class_1304
import net.minecraft.class_1309
import net.minecraft.class_1766
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1887
import net.minecraft.class_1890
import net.minecraft.class_2248
import net.minecraft.class_2350
import net.minecraft.class_4970
import net.minecraft.class_5321
import net.minecraft.class_7225
import net.minecraft.class_7923

/**
 * Null when the stack's item is not a mining tool.
 */
fun class_1799.toolData(): ToolData? = (method_7909() as? class_1766)?.let { ToolData(this, it) }

/**
 * Passes amount to method_7956 with a callback that calls method_20236 with hand.
 */
fun class_1799.chargeDurability(amount: Int, holder: class_1309, hand: class_1268) =
    method_7956(amount, holder) { it.method_20236(hand) }

/**
 * The callback passes slot to method_20235 instead of a hand.
 */
fun class_1799.chargeDurability(amount: Int, holder: class_1309, slot: class_1304) =
    method_7956(amount, holder) { it.method_20235(slot) }

/**
 * registries is never read; the enchantment comes from the static registry field_41176.
 */
fun enchantmentLevel(
    registries: class_7225.class_7874?,
    key: class_5321<class_1887>,
    stack: class_1799
): Int {
    // An unknown key yields level 0.
    val enchantment = class_7923.field_41176.method_29107(key) ?: return 0
    return class_1890.method_8225(enchantment, stack)
}

/**
 * key is ignored; the settings are returned as given.
 */
@Suppress("UNUSED_PARAMETER")
fun class_1792.class_1793.withId(key: class_5321<class_1792>) = this

// The value is ignored; the settings are returned unchanged.
@Suppress("UNUSED_PARAMETER")
fun class_1792.class_1793.withEnchantability(value: Int) = this

@Suppress("UNUSED_PARAMETER")
fun class_4970.class_2251.withId(key: class_5321<class_2248>) = this

fun copyProperties(block: class_2248): class_4970.class_2251 = class_4970.class_2251.method_9630(block)

/**
 * Uses the first entry of the array method_10159 returns for this entity.
 */
fun class_1309.nearestLookDirection(): class_2350 = class_2350.method_10159(this)[0]
