package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.startup.ForegroundInitTask
import trace.TraceLogger

/**
 * Startup task that fills the librarian fields once per process. Later runs return early and leave
 * the first values in place.
 */
class InitLibrarianTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitLibrarianTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTrace("InitLibrarianTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            val application = BaseApplication.getInstance()
            synchronized(com.bytedance.librarian.a_2.d) {
                // already initialized
                if (com.bytedance.librarian.a_2.b != null) {
                    // Returning here still runs the finally block, so the tracker token and trace
                    // section are always closed.
                    return
                }
            }
            com.bytedance.librarian.a_2.a = application
            // A non-null b is what the check above treats as done. A second run leaves a, b and c
            // untouched.
            com.bytedance.librarian.a_2.b = "2.10.0"
            com.bytedance.librarian.a_2.c = null
        } finally {
            ColdStartPerformanceTracker.endTrace(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitLibrarianTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
