/*
 * Keeps at most one chat-home WebView ready, so the chat page can open without waiting for WebView
 * creation and page load. createWebView waits until the main thread goes idle and then starts a
 * coroutine that builds the view, retrying every 50 ms until creation succeeds, and loads the home
 * url with request headers. acquireWebView gives the held view to its caller, clears the slot and
 * at once schedules the next preload. The preloadPending flag and the null check on
 * preloadedWebView stop a second preload from starting while one is queued or running, or while
 * its result is still unclaimed.
 */
package com.pribelor.business.gauth_ai.chat

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.WebView
import com.welsato.common.track.LogParams
import com.ss.android.business.web.page.WebRequestHeaders
import com.ss.android.business.web.page.WebUrls
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.extension.runAsync
import com.ss.commonbusiness.context.track.EventTracker
import logging.AppLogger
import webcallback.WebviewCallback as PageLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object AiChatWebviewPreLoader : PageLoadListener {
    private const val TAG = "AiChatWebviewPreLoader"
    /**
     * Set once, on the first access to this object, from whatever base url WebUrls returns at that
     * time.
     */
    val homeUrl: String = WebUrls.getWebBaseUrl() + "gauth-ai/html/home/index.html"

    private var preloadedWebView: WebView? = null
    private var createStartMillis = 0L
    /**
     * True from scheduling until a WebView exists.
     */
    private var preloadPending = false
    private val loadCallback = PreloadCallback()

    /**
     * Passed to every WebView this object creates; each load finish logs the preload duration.
     */
    class PreloadCallback : PageLoadListener {
        override fun onLoadFinished(view: WebView?) {
            logPreloadDuration()
            AppLogger.i(TAG, "chatWebView onPageLoadFinished: ${preloadedWebView?.hashCode() ?: 0}")
        }

        override fun onLoadError(view: WebView?, errorCode: Int) {

        }
    }

    /**
     * 创建chat页面的 WebView
     */
    fun createWebView() {
        AppLogger.i(TAG, "createWebView start: ${preloadedWebView?.hashCode()}")
        // Returns early while a view is waiting to be taken or a preload is queued or running, so
        // repeated calls schedule nothing more.
        if (preloadedWebView != null || preloadPending) {
            return
        }
        preloadPending = true

        // The false returned at the end removes this idle handler after its first run, so each
        // call that gets past the early return queues exactly one creation.
        Looper.getMainLooper().queue.addIdleHandler {
            GlobalScope.launch(Dispatchers.Main) {
                createStartMillis = System.currentTimeMillis()
                preloadedWebView = WebviewWrapper.createWebView(
                    loadCallback,
                    homeUrl
                )

                // Retries every 50 ms with no limit, and the loop ends only when WebviewWrapper
                // returns a non-null view.
                while (preloadedWebView == null) {
                    delay(50)
                    preloadedWebView = WebviewWrapper.createWebView(
                        loadCallback,
                        homeUrl
                    )
                }

                preloadPending = false
                AppLogger.i(
                    TAG,
                    "chatWebView cache success: ${preloadedWebView?.hashCode() ?: 0}"
                )
                preloadedWebView?.loadUrl(homeUrl, WebRequestHeaders.buildRequestHeaders(homeUrl))
                AppLogger.i(
                    TAG,
                    "chatWebView load empty success: ${preloadedWebView?.hashCode() ?: 0}"
                )
            }
            false
        }
    }

    /**
     * Returns null when no view is ready yet, for example on the first open before the idle
     * preload has run, and the fragment then builds its own WebView. The slot must be cleared
     * before createWebView, or that call would return early and no next preload would start.
     */
    fun acquireWebView(): WebView? {
        AppLogger.i(TAG, "getChatWebView: ${preloadedWebView?.hashCode()}")
        val webView = preloadedWebView
        preloadedWebView = null
        createWebView()

        return webView
    }

    fun logPreloadDuration() {
        // Tracking is handed to runAsync, and the end time is read inside that block.
        runAsync({
            LogParams().also {
                it.put("type", "page_preload")
                it.put("scene", "web_chat")
                val currentMills = System.currentTimeMillis()
                //提前缓存-chromeWebView加载时长
                it.put("duration", (currentMills - createStartMillis))
                EventTracker.onEvent("dev_feature_stability", it)
            }
        })
    }

    /**
     * The object's own listener methods do nothing; load events for preloaded views go to
     * loadCallback instead.
     */
    override fun onLoadError(view: WebView?, errorCode: Int) {
    }

    override fun onLoadFinished(view: WebView?) {
    }
}
