/*
 * On Android 14 and later, removes the process-wide zip entry path validation callback during cold
 * start, timed and traced like the other init tasks.
 */
package com.ss.android.business.init

import android.os.Build
import android.os.Looper
import app.startup.ForegroundInitTask
import trace.TraceHelper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import dalvik.system.ZipPathValidator

class InitZipPathValidatorTask : ForegroundInitTask() {
    override fun run() {
        val isLTU = ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)
        if (!isLTU) {
            TraceHelper.begin("InitTask", "InitZipPathValidatorTask")
        }

        val start = System.currentTimeMillis()
        val taskData =
            ColdStartPerformanceTracker.startTask("InitZipPathValidatorTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            ExtensionUtils.runSafely {
                // ZipPathValidator exists only from API 34, so on older devices the block does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // After this, zip readers in the process no longer apply the platform's
                    // default check that rejects entry names containing '..' or starting with '/'.
                    ZipPathValidator.clearCallback()
                }
            }
        } finally {
            // The span closes here whatever the block above does.
            ColdStartPerformanceTracker.endTask(taskData)
            if (!isLTU) {
                TraceHelper.end("InitTask", "InitZipPathValidatorTask")
            } else {
                val end = System.currentTimeMillis()
            }
        }
    }
}
