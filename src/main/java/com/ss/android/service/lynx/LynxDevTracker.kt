package com.ss.android.service.lynx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ss.android.common.utility.utils.ThreadManager
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

/**
 * Tracks one Lynx page for the dev stability events: its start ("dev_lynx_page_start"), then one
 * "dev_lynx_page_loaded" report per start (LynxPageLoadedTask). With [devVisibleLiveData] and
 * [lifecycleOwner] the start waits until the page is visible (DevLogPageStartObserver).
 */
class LynxDevTracker(
    var devVisibleLiveData: LiveData<Boolean>?,
    var lifecycleOwner: LifecycleOwner?
) {
    /** When the page last started; also the log id of its reports. */
    var startTime = 0L

    /** How many times the page started. */
    var totalCount = 0

    /** True between a start and its loaded report. */
    var pendingLoaded = false

    fun trackPageStart(bundle: String) {
        startTime = System.currentTimeMillis()
        totalCount++
        logEventWithParams("dev_feature_stability", LogParams().apply {
            put("type", "dev_lynx_page_start")
            put("scene", bundle)
            put("total_count", totalCount)
            put("log_id", startTime)
        }, true)
    }

    /** Opens the loaded report of the start just tracked. */
    fun afterPageStart() {
        pendingLoaded = true
    }

    /** Reports the page's load as failed with [code] ([fromSource]: "container" or "jsb"). */
    fun reportLoadError(code: Int, bundle: String, errorMsg: String, fromSource: String) {
        ThreadManager.submit(LynxPageLoadedTask(this, bundle, code, fromSource, errorMsg))
    }

    /** Reports the page's [event] ("leave") with [status], if its load was not reported yet. */
    fun trackEvent(status: Int, bundle: String, event: String, fromSource: String) {
        ThreadManager.submit(LynxPageLoadedTask(this, bundle, status, fromSource, event))
    }
}
