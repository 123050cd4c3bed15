/*
 * Decides and reports how a WebView page ended up loading. getLoadedStatus runs under a timeout
 * from settings and combines a load status with blank detection through mergeLoadedStatus; running
 * out of time gives TIME_OUT. WebDevTrackerHelper separately watches a load-state LiveData and
 * logs one dev_web_page_load event per page show, with onPageShow re-arming it. Its companion
 * takes that LiveData from a preloader.
 */
package com.ss.android.business.web.utils

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ss.android.business.web.constants.WebLoadState
import androidx.fragment.app.Fragment
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.preloader.WebJsbDevTrackerData
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackEventsForDev
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 在配置的超时时间内获取 WebView 的加载状态，超时返回 [LoadedState.TIME_OUT]
 */
suspend fun getLoadedStatus(
    fromSource: String,
    errorMsg: String,
    webView: WebView,
    status: Int
): LoadedState {
    // withTimeoutOrNull returns null when time runs out, and the elvis turns that into TIME_OUT;
    // the limit is read from settings on every call.
    return withTimeoutOrNull(SettingManagerDelegator.webViewSetting().blankDetectWebTimeOut) {
        // A source other than jsb gives FAIL unless the message is leave: "native" with "error"
        // gives FAIL, while "native" with "leave" goes on.
        if (fromSource != "jsb" && errorMsg != "leave") {
            return@withTimeoutOrNull LoadedState.FAIL
        }
        webView.getLoadedStatusInternal(errorMsg, status)
    } ?: LoadedState.TIME_OUT
}

private suspend fun WebView.getLoadedStatusInternal(errorMsg: String, status: Int): LoadedState {
    // 未开启空白检测时不做合并
    if (!SettingManagerDelegator.webViewSetting().webBlankDetectionUseBodyMethod) {
        // INIT here means no merge took place, so the caller gets neither a load nor a blank
        // result.
        return LoadedState.INIT
    }
    return mergeLoadedStatus(errorMsg, status) {
        WebBlankDetectorUtils.isBlank(this@getLoadedStatusInternal)
    }
}

/**
 * 合并加载结果（1 成功，0 失败）与空白检测结果
 */
suspend fun mergeLoadedStatus(
    errorMsg: String,
    status: Int,
    isBlank: suspend () -> Boolean
): LoadedState {
    // leave wins before isBlank runs, so a page that is being left is never checked for blankness.
    if (errorMsg == "leave") {
        return LoadedState.LOADED_LEAVE
    }
    val blank = isBlank()
    // status 1 means success and 0 failure; any other value, for example 2, gives INIT even though
    // isBlank has already run.
    return when {
        status == 1 && blank -> LoadedState.LOADED_SUCCESS_BLANK
        status == 1 && !blank -> LoadedState.LOADED_SUCCESS_NOT_BLANK
        status == 0 && blank -> LoadedState.LOADED_FAIL_BLANK
        status == 0 && !blank -> LoadedState.LOADED_FAIL_NOT_BLANK
        else -> LoadedState.INIT
    }
}

/**
 * Reports a browser page's load result (success or error, with the page's web_loaded bridge
 * event) as a dev event, once per shown page.
 */
class WebDevTrackerHelper(private val page: Fragment) {
    /**
     * Written into every report; an empty string is sent if it is still null at report time.
     */
    var containerUrl: String? = null
    /**
     * Shared by every observer bound through this instance and cleared only by onPageShow, so at
     * most one event is sent per show.
     */
    private var reported = false

    fun bind(
        webView: WebView?,
        owner: LifecycleOwner,
        loadState: LiveData<WebLoadState?>,
        preloadEvents: LiveData<WebJsbDevTrackerData?>,
        extra: Map<String, Any>?
    ) {
        webView ?: return
        // Null and LOADING are skipped, so the first settled state after a show is reported once:
        // LOADING followed by a finished state logs only the finished state.
        loadState.observe(owner) { state ->
            if (state == null || state == WebLoadState.LOADING || reported) return@observe
            reported = true
            TrackEventsForDev.logEvent("dev_web_page_load", LogParams().apply {
                put("url", containerUrl ?: "")
                put("state", state.name)
                // Reads the web_loaded value current at report time; if none has arrived yet, an
                // empty string is sent.
                put("web_loaded", preloadEvents.value?.toString() ?: "")
                extra?.forEach { (key, value) -> put(key, value) }
            }, false)
        }
    }

    fun onPageShow(owner: LifecycleOwner) {
        // Re-arms reporting, so the next settled load state is logged again.
        reported = false
    }

    companion object {
        /** Binds [helper] to a preloaded web view's load state and web_loaded event. */
        fun bind(helper: WebDevTrackerHelper, webView: WebView?, owner: LifecycleOwner, preloader: AbstractWebviewPreLoader) {
            // Both maps are keyed by the WebView; if either one has no entry, the helper is left
            // unbound.
            val state = preloader.webLoadStates[webView ?: return] ?: return
            val events = preloader.pageLoadStates[webView] ?: return
            val mappedEvents = events.map { it }
            // The empty observer keeps the mapped LiveData active, so its value is kept current
            // for the helper, which reads it only when reporting.
            mappedEvents.observe(owner) { }
            helper.bind(webView, owner, state.map { it?.loadState }, mappedEvents, null)
        }
    }
}
