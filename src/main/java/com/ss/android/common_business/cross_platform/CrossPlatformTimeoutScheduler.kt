package com.ss.android.common_business.cross_platform

import com.ss.android.common_business.cross_platform.idc.Cancelable

/**
 * Runs an action after a delay; the returned handle cancels it. IdcCookieCoordinator times out
 * its waiting actions through the scheduler CrossPlatformService hands it.
 */
fun interface CrossPlatformTimeoutScheduler {
    fun runDelayed(delayMs: Long, action: () -> Unit): Cancelable
}
