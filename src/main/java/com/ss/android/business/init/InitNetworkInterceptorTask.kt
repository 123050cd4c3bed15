package com.ss.android.business.init

import android.os.Looper
import app.startup.ForegroundInitTask
import com.ss.android.business.sdk.intercept.InterceptorSetup
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.welsato.common.track.ColdStartPerformanceTracker
import trace.TraceLogger

/**
 * Startup task that registers the app's network interceptors, timed by the cold-start tracker and
 * traced outside debug channels.
 */
class InitNetworkInterceptorTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitNetworkInterceptorTask")
        }
        val token = ColdStartPerformanceTracker.startTask("InitNetworkInterceptorTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            InterceptorSetup.registerInterceptors()
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitNetworkInterceptorTask")
            }
        }
    }
}
