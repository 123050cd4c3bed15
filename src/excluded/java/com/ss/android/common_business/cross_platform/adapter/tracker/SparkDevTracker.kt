package com.ss.android.common_business.cross_platform.adapter.tracker

import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.welsato.common.track.LogParams
import com.zenlafen.tasm.LynxView
import com.ss.android.business.web.utils.LoadedState
import com.ss.android.business.web.utils.getLoadedStatus
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.tryOrDefault
import com.ss.android.common_business.cross_platform.adapter.EhiSparkCommonAdapter
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.lynx_core.utils.LynxBlankDetectorUtils
import com.ss.android.service.lynx.LoadedResult
import com.ss.android.service.lynx.LynxContextProvider
import com.ss.commonbusiness.context.track.logEventWithParams
import app.settings.SettingsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kit.KitView
import spark.bridge.SparkDevTrackPageInfo

class SparkDevTracker(
    url: String,
    isPreload: Boolean,
    kitViewProvider: EhiSparkCommonAdapter,
    val visibleLivaData: LiveData<Boolean>,
    val pageInfo: SparkDevTrackPageInfo?
) {

    val kitViewProvider: LynxContextProvider = kitViewProvider
    var timeoutMillis = 5000L
    val service = if (isPreload) "preload" else ""
    var startTime: Long = 0
    var loadCount: Int = 0

    var pageStartJob: Job? = null
    var lifecycleOwner: LifecycleOwner? = null
    var pageStartEvent: String? = null
    var loadedEvent: String? = null
    var timeOutEvent: String? = null
    var scene: String? = null

    var loadedInfo: LoadedResult? = null
    var loadStarted = false
    var pendingPageStart = false
    var visible = false

    init {
        val kitPath = tryOrDefault({
            // Yields the path of the page URL nested in the "url" query parameter, or null if
            // parsing throws.
            Uri.parse(Uri.parse(url).getQueryParameter("url")).path
        }, null)
        val containerType = Uri.parse(url).host
        // Only these hosts configure events; for any other host loadedEvent stays null and every
        // tracking method returns early.
        if (containerType == "lynxview" || containerType == "lynxview_popup") {
            pageStartEvent = "dev_lynx_page_start"
            loadedEvent = "dev_lynx_page_loaded"
            timeOutEvent = "dev_lynx_page_time_out"
            timeoutMillis = SettingsManager.getSettings(IAppSettings::class.java)
                .exceptionOptSettings().lynxDevTrackerTimeOut
            scene = kitPath
            SettingsManager.getSettings(IAppSettings::class.java)
                .lynxSettings()
        } else if (containerType == "webview") {
            pageStartEvent = "dev_web_page_start"
            loadedEvent = "dev_web_page_loaded"
            timeOutEvent = "dev_web_page_time_out"
            timeoutMillis = SettingsManager.getSettings(IAppSettings::class.java)
                .exceptionOptSettings().webviewDevTrackerTimeOut
            scene = kitPath
        }
    }
    
    var timeOutJob: Job? = null
    fun checkLoadedFinishInternal() {
        // Load results arriving before startLoadTracking stay in loadedInfo, so startLoadTracking
        // can report them afterwards.
        if (loadedEvent == null) return
        val loaded = loadedInfo ?: return
        val status = loaded.status
        val errorMsg = loaded.errorMsg
        val fromSource = loaded.fromSource
        // Reports at most once per start: loadStarted is cleared below and set again only by
        // startLoadTracking.
        if (!loadStarted) return
        // Cancelling the pending timeout keeps a timed-out event from following a loaded event for
        // the same attempt.
        timeOutJob?.cancel()
        timeOutJob = null
        loadStarted = false
        // Runs on the main thread because it reads the hosted view to work out the loaded state.
        GlobalScope.launch(Dispatchers.Main) {
            val view = (kitViewProvider.getLynxContext() as? KitView)?.m()
            val loadState = when (view) {
                is WebKitView -> ((view as? WebView)?.let { getLoadedStatus(fromSource, errorMsg, it, status) }
                    ?: LoadedState.INIT)
                is LynxView -> LynxBlankDetectorUtils.getLoadedStatus(fromSource, errorMsg, view, status)
                    ?: LoadedState.INIT
                else -> LoadedState.INIT
            }
            LogParams().apply {
                put("type", loadedEvent)
                addPageParams(this)
                put("scene", scene)
                put("status", status)
                put("from_source", fromSource)
                put(
                    "is_network_error",
                    if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) 0 else 1
                )
                put("error_message", errorMsg)
                put("method", "spark")
                put("service", service)
                // Milliseconds since the matching start; log_id reuses startTime so start, loaded
                // and timeout events of one attempt share an id.
                put("duration", System.currentTimeMillis() - startTime)
                put("log_id", startTime)
                put("total_count", loadCount)
                put("loaded_state", loadState.ordinal)
            }.also { logEventWithParams("dev_feature_stability", it, true) }
        }
        // Cleared only after a report, so a later start waits for a fresh result.
        loadedInfo = null
    }

    fun devLogPageStart() {
        val lifecycle = lifecycleOwner
        // Without a lifecycle owner nothing is logged; pendingPageStart records that a start is
        // still owed.
        if (lifecycle == null) {
            pendingPageStart = true
            return
        }
        if (visible || visibleLivaData.value == true) {
            startLoadTracking()
        } else {
            // Replaces any earlier waiter so only one collector watches visibility.
            pageStartJob?.cancel()
            pageStartJob = lifecycle.lifecycleScope.launch {
                visibleLivaData.asFlow().collect {
                    if (it) {
                        visible = true
                        startLoadTracking()
                        // Stops after the first true value, so later visibility changes don't
                        // start another attempt.
                        pageStartJob?.cancel()
                        pageStartJob = null
                    }
                }
            }
        }
    }

    fun startLoadTracking() {
        if (loadedEvent == null) return
        loadStarted = true
        startTime = System.currentTimeMillis()
        // Counts attempts for total_count; startTime is reset each time.
        loadCount++
        timeOutJob?.cancel()
        timeOutJob = null
        // The timeout is tied to the owner's lifecycle, and with no owner no timeout is scheduled.
        lifecycleOwner?.run {
            timeOutJob = lifecycle.coroutineScope.safeLaunch {
                delay(timeoutMillis)
                LogParams().apply {
                    put("type", timeOutEvent)
                    addPageParams(this)
                    put("scene", scene)
                    put("method", "spark")
                    put("service", service)
                    put("duration", System.currentTimeMillis() - startTime)
                    put("log_id", startTime)
                    put("total_count", loadCount)
                    put(
                        "is_network_error",
                        if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) 0 else 1
                    )
                }.also { logEventWithParams("dev_feature_stability", it, true) }
            }
        }
        LogParams().apply {
            put("type", pageStartEvent)
            addPageParams(this)
            put("scene", scene)
            put("method", "spark")
            put("service", service)
            put("log_id", startTime)
            put("total_count", loadCount)
            put(
                "is_network_error",
                if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance())) 0 else 1
            )
        }.also { logEventWithParams("dev_feature_stability", it, true) }

        // The load may already have finished before tracking started; report it now if so
        checkLoadedFinishInternal()
    }

    fun addPageParams(param: LogParams) {
        // Blank values are left out of the event rather than sent empty.
        pageInfo?.page?.takeIf { it.isNotBlank() }?.run { param.put("page", this) }
        pageInfo?.fromPage?.takeIf { it.isNotBlank() }?.run { param.put("from_page", this) }
    }

}
