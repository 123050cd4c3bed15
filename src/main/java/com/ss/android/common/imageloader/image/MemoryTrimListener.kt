/*
 * Translates Android memory callbacks into Fresco trim types for FrescoMemoryTrimmableRegistry.
 * Every low-memory or trim event is then reported through MemoryEventReportTask inside safeCall.
 */
package com.ss.android.common.imageloader.image

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.facebook.common.memory.MemoryTrimType
import com.ss.android.common.utility.extension.ExtensionUtils
import logging.Logger

class MemoryTrimListener : ComponentCallbacks2 {

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        Logger.i("TTFrescoInitHelper", "Fresco onLowMemory")
        FrescoMemoryTrimmableRegistry.trimMemory(MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground)
        ExtensionUtils.safeCall(MemoryEventReportTask("SystemLowMemory"), null)
    }

    override fun onTrimMemory(level: Int) {
        // Foreground pressure levels, UI_HIDDEN, and background levels each map to a different
        // trim type. Levels not listed here trigger no trim but are still reported below.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL, ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW ->
                FrescoMemoryTrimmableRegistry.trimMemory(MemoryTrimType.OnSystemLowMemoryWhileAppInForeground)
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> FrescoMemoryTrimmableRegistry.trimMemory(MemoryTrimType.OnAppBackgrounded)
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND, ComponentCallbacks2.TRIM_MEMORY_COMPLETE, ComponentCallbacks2.TRIM_MEMORY_MODERATE -> {
                Logger.i("TTFrescoInitHelper", "trimMemory: TRIM_MEMORY_BACKGROUND")
                FrescoMemoryTrimmableRegistry.trimMemory(MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity)
            }
        }
        // The raw level is appended to the event name; TRIM_MEMORY_UI_HIDDEN, for example, is
        // reported as "SystemTrimMemory20".
        ExtensionUtils.safeCall(MemoryEventReportTask("SystemTrimMemory$level"), null)
    }
}
