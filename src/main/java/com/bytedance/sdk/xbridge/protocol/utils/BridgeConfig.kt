/*
 * Holds one process-wide debug flag, off by default, exposed as a static field.
 */
package com.bytedance.sdk.xbridge.protocol.utils

object BridgeConfig {
    @JvmField
    var isDebug = false
}
