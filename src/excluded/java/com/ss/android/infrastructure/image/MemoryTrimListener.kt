/*
 * Responds to Fresco memory-trim signals by clearing image pipeline memory caches, and does so
 * only for the three severe trim types checked below. Each clearing is then reported as a monitor
 * event through MemoryEventReporter.
 */
package com.ss.android.infrastructure.image

import a.h.l0.g.g_2
import logging.Logger as AppLogger
import app.util.ext.ViewUtils
import com.bytedance.common.utility.Logger
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.imagepipeline.core.ImagePipelineFactory

object MemoryTrimListener: MemoryTrimmable {
    override fun trim(type: MemoryTrimType) {
        AppLogger.info("TTFrescoInitHelper", "start trim!")

        // Any other trim type only writes the log line above.
        if (type == MemoryTrimType.OnCloseToDalvikHeapLimit
            || type == MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
            || type == MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground
        ) {
            // Clearing and reporting run as a task passed to ViewUtils.runTask rather than
            // directly inside trim.
            ViewUtils.runTask {
                Logger.i("TTFrescoInitHelper", "start clearMemoryCaches!")
                // 清空所有缓存
                val imagePipeline = ImagePipelineFactory.getInstance().imagePipeline
                val cacheFilter = g_2(imagePipeline)
                imagePipeline.d.a(cacheFilter)
                imagePipeline.e.a(cacheFilter)

                // For example OnCloseToDalvikHeapLimit gives
                // ClearImageMemoryCacheOnCloseToDalvikHeapLimit, the key reported with value 1.
                val monitorType = "ClearImageMemoryCache$type"
                ViewUtils.runTask(MemoryEventReporter(monitorType))
            }
        }
    }
}
