/*
 * Sets up the Librarian library's global fields once during foreground startup, inside a
 * cold-start timing window and, outside debug channels, a trace section. When a version is already
 * set, run returns early, and the finally block still ends the timing and the trace section for
 * that early return.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import app.startup.ForegroundInitTask
import com.bytedance.librarian.Librarian
import trace.TraceLogger

class InitLibrarianTask : ForegroundInitTask() {

    override fun run() {
        val isDebugChannel = ChannelUtils.isDebugChannel(BaseApplication.getInstance())
        if (!isDebugChannel) {
            TraceLogger.beginSection("InitTask", "InitLibrarianTask")
        }
        System.currentTimeMillis()
        // The second argument records whether the task is running on the main thread, and the
        // returned token must be handed back to endTask.
        val token = ColdStartPerformanceTracker.startTask("InitLibrarianTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            val application = BaseApplication.getInstance()
            synchronized(Librarian.lock) {
                // already initialized
                if (Librarian.version != null) {
                    return
                }
            }
            Librarian.context = application
            // A non-null version is what the check above treats as done. A second run leaves the fields
            // untouched.
            Librarian.version = "2.10.0"
            Librarian.config = null
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isDebugChannel) {
                TraceLogger.endSection("InitTask", "InitLibrarianTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
