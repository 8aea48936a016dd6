@file:JvmName("PlatformHelperKt")

package de.velvevio.platform

import java.util.ServiceLoader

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
 * Uncached: every call runs a fresh ServiceLoader lookup and may return a new instance, so callers
 * should keep the result.
 */
inline fun <reified T : Any> loadPlatformService(): T =
    ServiceLoader.load(T::class.java, T::class.java.classLoader)
        .findFirst()
        .orElseThrow { IllegalStateException("No ${T::class.java.simpleName} implementation found on the classpath") }

/**
 * First access throws IllegalStateException when no PlatformHelper implementation is on the
 * classpath.
 */
val platform: PlatformHelper
    get() = platformDelegate.value

/** The same helper, for callers that ask for it as a function. */
@JvmName("platformHelper")
fun getPlatform(): PlatformHelper = platform
