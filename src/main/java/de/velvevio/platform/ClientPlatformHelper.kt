/*
 * Declares the client-only hooks for startup, tooltips and grass tint. clientPlatform exposes one
 * implementation, which is found through ServiceLoader on first access and then reused. If no
 * provider is on the classpath, that first access throws IllegalStateException. If several are
 * present, findFirst picks the first one.
 */
package de.velvevio.platform

import net.minecraft.class_1799
import net.minecraft.class_2248
import net.minecraft.class_2561
import net.minecraft.class_7225
import java.util.ServiceLoader

/**
 * Client-only side of the platform abstraction.
 */
interface ClientPlatformHelper {
    fun onClientStarted(action: () -> Unit)

    fun onItemTooltip(handler: (class_1799, class_7225.class_7874, MutableList<class_2561>) -> Unit)

    /**
     * Registers a biome grass tint for the given blocks.
     */
    fun registerGrassTint(blocks: () -> List<class_2248>)
}

private val clientPlatformDelegate = lazy {
    ServiceLoader.load(ClientPlatformHelper::class.java, ClientPlatformHelper::class.java.classLoader)
        .findFirst()
        .orElseThrow { IllegalStateException("No ${ClientPlatformHelper::class.java.simpleName} implementation found on the classpath") }
}

val clientPlatform: ClientPlatformHelper
    get() = clientPlatformDelegate.value
