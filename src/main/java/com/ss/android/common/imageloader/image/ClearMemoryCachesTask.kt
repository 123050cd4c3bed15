/*
 * Clears Fresco's in-memory image caches on the calling thread, then reports the clear as an event
 * on the IO thread.
 */
package com.ss.android.common.imageloader.image

import com.bytedance.common.utility.Logger
import com.facebook.common.memory.MemoryTrimType
import com.facebook.drawee.backends.pipeline.Fresco
import com.ss.android.common.utility.extension.ExtensionUtils

class ClearMemoryCachesTask(
    private val trimType: MemoryTrimType
) : () -> Unit {
    override fun invoke() {
        Logger.i("TTFrescoInitHelper", "start clearMemoryCaches!")
        Fresco.getImagePipeline().clearMemoryCaches()
        // For example, MemoryTrimType.OnSystemLowMemoryWhileAppInForeground gives
        // ClearImageMemoryCacheOnSystemLowMemoryWhileAppInForeground.
        val eventName = "ClearImageMemoryCache$trimType"
        ExtensionUtils.runOnIo(MemoryEventReportTask(eventName), null)
    }
}
