/*
 * Adds a suspending loadScript extension to SparkLynxJSRuntime, visible only inside this module.
 */
package com.bytedance.lynx.hybrid.jsruntime

internal suspend fun SparkLynxJSRuntime.loadScript() {
    throw NullPointerException()
}
