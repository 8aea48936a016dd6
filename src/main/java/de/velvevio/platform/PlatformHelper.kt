/*
 * Describes the loader operations the mod relies on: environment queries, resource access,
 * registry writes, creative tabs and server events. The platform property hands out a single
 * implementation that ServiceLoader finds, and loadPlatformService looks up any other service type
 * in the same way.
 */
package de.velvevio.platform

import net.minecraft.class_1657
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2680
import net.minecraft.class_3218
import net.minecraft.class_5321
import net.minecraft.class_7225
import net.minecraft.server.MinecraftServer
import java.io.InputStream
import java.nio.file.Path
import java.util.ServiceLoader

/**
 * Minimal loader-abstraction layer, scoped to the APIs this mod uses.
 */
interface PlatformHelper {
    val isDevelopmentEnvironment: Boolean

    val isNeoForge: Boolean

    fun isModLoaded(modId: String): Boolean

    /**
     * Returns null when no version is available for modId.
     */
    fun modVersion(modId: String): String?

    val gameDir: Path

    val configDir: Path

    /**
     * Returns null when nothing is found. The caller owns the returned stream and must close it.
     */
    fun openModResource(modId: String, path: String): InputStream?

    fun <T : Any> register(registry: class_2378<T>, key: class_5321<T>, value: T): T

    fun registerWeatheringCopper(oxidation: Map<class_2248, class_2248>, waxing: Map<class_2248, class_2248>)

    /**
     * displayItems receives a registry lookup and a callback, and each stack passed to that
     * callback becomes a tab entry.
     */
    fun createCreativeTab(
        key: class_5321<class_1761>,
        title: class_2561,
        icon: () -> class_1799,
        displayItems: (class_7225.class_7874, (class_1799) -> Unit) -> Unit
    )

    /**
     * listener can be invoked each time the tab's entries are built, not just once.
     */
    fun modifyCreativeTab(tab: class_5321<class_1761>, listener: (TabOutput) -> Unit)

    /**
     * Implementations may filter events before calling handler. The Fabric implementation only
     * calls it on the server side.
     */
    fun onAttackBlock(handler: (class_1657, class_1937, class_2338, class_2350) -> Unit)

    /**
     * Called after a player has broken a block on the server.
     */
    fun onBlockBreakAfter(handler: (class_3218, class_1657, class_2338, class_2680) -> Unit)

    fun onEndServerTick(handler: (MinecraftServer) -> Unit)

    fun onServerStopped(handler: () -> Unit)
}

/**
 * Resolved once, on first access to platform, with the interface's own class loader, so later
 * reads reuse the same instance.
 */
private val platformDelegate = lazy {
    ServiceLoader.load(PlatformHelper::class.java, PlatformHelper::class.java.classLoader)
        .findFirst()
        .orElseThrow { IllegalStateException("No ${PlatformHelper::class.java.simpleName} implementation found on the classpath") }
}

/**
 * This is not cached. Each call runs a new ServiceLoader lookup and returns a new provider
 * instance, and it throws if none exists. The class loader used is T's own.
 */
inline fun <reified T : Any> loadPlatformService(): T =
    ServiceLoader.load(T::class.java, T::class.java.classLoader)
        .findFirst()
        .orElseThrow { IllegalStateException("No ${T::class.java.simpleName} implementation found on the classpath") }

val platform: PlatformHelper
    get() = platformDelegate.value
