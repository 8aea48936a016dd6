/*
 * Passes the given sound event back unchanged, for direct use.
 */
package de.velvevio.helper

import net.minecraft.class_3414

fun sound(event: class_3414) = event
