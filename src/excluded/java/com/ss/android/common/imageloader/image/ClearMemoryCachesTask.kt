package com.ss.android.common.imageloader.image

import com.bytedance.common.utility.Logger
import com.facebook.common.memory.MemoryTrimType
import com.facebook.imagepipeline.core.j_2
import com.facebook.imagepipeline.core.m_2
import com.ss.android.common.utility.extension.ExtensionUtils

class ClearMemoryCachesTask(
    private val trimType: MemoryTrimType
) : () -> Unit {
    override fun invoke() {
        Logger.i("TTFrescoInitHelper", "start clearMemoryCaches!")
        val bitmapPool = m_2.l().k()
        val consumer = j_2()
        val bitmapMemoryCache = bitmapPool.d
        bitmapMemoryCache.b(consumer)
        // e and f are nullable and skipped when absent; d and g are always called with the same
        // consumer.
        bitmapPool.e?.b(consumer)
        bitmapPool.f?.b(consumer)
        bitmapPool.g.b(consumer)
        val eventName = "ClearImageMemoryCache$trimType"
        // Reporting runs on an IO thread, so this call does not wait for it.
        ExtensionUtils.runOnIo(MemoryEventReportTask(eventName), null)
    }
}
