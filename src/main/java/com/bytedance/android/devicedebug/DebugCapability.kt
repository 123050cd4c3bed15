/*
 * Feature areas a debug session can cover.
 */
package com.bytedance.android.devicedebug

enum class DebugCapability {
    LOG,
    NETWORK,
    CUSTOM,
}
