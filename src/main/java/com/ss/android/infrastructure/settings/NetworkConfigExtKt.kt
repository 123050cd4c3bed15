/*
 * Returns v2 when timeOutConfV2 is true, else v1.
 */
package com.ss.android.infrastructure.settings

fun NetworkTimeoutConfig.toVersionTag(): String = if (this.timeOutConfV2) "v2" else "v1"
