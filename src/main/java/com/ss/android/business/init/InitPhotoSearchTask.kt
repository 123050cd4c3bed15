/*
 * Initialises the photo search service during cold start. The first IPhotoSearchService
 * implementation the service locator finds under its interface path has init called, inside the
 * cold-start timing and, outside debug channels, a trace section.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.servicelocator.ServiceLocator
import app.startup.ForegroundInitTask
import com.ss.android.service.takephoto.IPhotoSearchService
import trace.TraceLogger

class InitPhotoSearchTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitPhotoSearchTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask("InitPhotoSearchTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            // If the lookup or init throws, the exception leaves run only after the finally block
            // has ended the timing and the trace section.
            ServiceLocator.loadFirst(IPhotoSearchService::class.java, "com/ss/android/service/takephoto/IPhotoSearchService").init()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitPhotoSearchTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
