@file:JvmName("ClientPlatformHelperKt")

package de.velvevio.platform

import java.util.ServiceLoader

/**
 * Lazy so the ServiceLoader lookup runs once, on first access, and the result is cached for every
 * later read.
 */
private val clientPlatformDelegate = lazy {
    ServiceLoader.load(ClientPlatformHelper::class.java, ClientPlatformHelper::class.java.classLoader)
        .findFirst()
        .orElseThrow { IllegalStateException("No ${ClientPlatformHelper::class.java.simpleName} implementation found on the classpath") }
}

/**
 * Throws IllegalStateException on first access if no implementation is on the classpath.
 */
val clientPlatform: ClientPlatformHelper
    get() = clientPlatformDelegate.value

/** The same helper, for callers that ask for it as a function. */
@JvmName("clientPlatformHelper")
fun getClientPlatform(): ClientPlatformHelper = clientPlatform
