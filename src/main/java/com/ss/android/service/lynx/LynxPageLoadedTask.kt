/*
 * Logs a dev_feature_stability event describing how a tracked page finished loading, taking the
 * start time and total count from the LynxDevTracker. The tracker's pendingLoaded flag gates the
 * report, and clearing it before logging makes a repeat run a no-op until something sets it again.
 */
package com.ss.android.service.lynx

import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.commonbusiness.context.track.logEventWithParams

class LynxPageLoadedTask(
    private val tracker: LynxDevTracker,
    private val bundle: String,
    private val status: Int,
    private val fromSource: String,
    private val errorMsg: String
) : Runnable {

    override fun run() {
        tracker.run {
            // Report the loaded event only once per tracked page start
            if (pendingLoaded) {
                pendingLoaded = false

                val params = LogParams()
                params.put("type", "dev_lynx_page_loaded")
                params.put("scene", bundle)
                params.put("status", status)
                params.put("from_source", fromSource)
                params.put(
                    "is_network_error",
                    if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) 0 else 1
                )
                params.put("error_message", errorMsg)
                params.put("total_count", totalCount)
                // Milliseconds since startTime; for example, a start at 1000 and a run at 1750
                // give 750.
                params.put("duration", System.currentTimeMillis() - startTime)
                // log_id reuses startTime as the identifier of this tracked start.
                params.put("log_id", startTime)
                logEventWithParams("dev_feature_stability", params, true)
            }
        }
    }
}
