/*
 * Keeps one webview created ahead of time that has already begun loading the preloader's url,
 * hands it to a page on request and at once starts building the next one. Creation runs in a
 * main-thread coroutine and retries until a view exists. Each new view gets weakly keyed
 * load-state LiveData and a start time, which the duration log classes read. Once loading has
 * started, a gecko update for this preloader's channel, or a login change, recycles the cached
 * view and builds a fresh one.
 */
package com.ss.android.business.web.preloader

import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.constants.WebLoadState
import com.welsato.common.track.LogParams
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.business.web.page.WebRequestHeaders
import com.ss.android.business.web.wrapper.EHIBasicWebView
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.components_api.gecko_api.GeckoApi
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.commonbusiness.context.track.logEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import java.util.WeakHashMap

abstract class AbstractWebviewPreLoader {
    abstract val url : String
    abstract val geckoChannel: String

    abstract val scene: String
    abstract val logTag: String


    /**
     * Volatile because the gecko callback reads it off the main thread. It stays false until
     * startLoadWebView first runs, so refresh triggers before then are ignored.
     */
    @Volatile
    internal var needRefresh: Boolean = false
    open val isPreloadEnabled: Boolean get() = preloadEnabled

    private var cachedWebView: EHIBasicWebView? = null
    /**
     * Keyed by webview hashCode, so a null view looks up the null key. Duration logs subtract the
     * stored epoch ms and use 0 when no entry exists.
     */
    internal val preloadStartTimes = HashMap<Int?, Long>()
    /**
     * Weak keys let entries vanish once a view is garbage collected, without explicit removal.
     */
    internal val webLoadStates = WeakHashMap<WebView, MutableLiveData<PreloadObserveData>>()
    internal val pageLoadStates = WeakHashMap<WebView, MutableLiveData<WebJsbDevTrackerData>>()

    open val preloadEnabled: Boolean = true

    /** Whether a page is using the preloader; the solving page turns it off when it closes. */
    var isActive: Boolean = false

    /** The preloaded webview, for a page that resets the preloader. */
    var webView: EHIBasicWebView?
        get() = cachedWebView
        set(value) {
            cachedWebView = value
        }

    val preloadQueue = ArrayDeque<String>()
    val preloadedUrls = mutableSetOf<String>()
    val pendingCallbacks = mutableListOf<() -> Unit>()

    init {
        GeckoDelegate.addLanroVanListener(object : GeckoApi.LanroVanListener {
            override fun onChannelUpdated(channel: String?, version: Number?) {
                if (!needRefresh) return
                if (channel == geckoChannel) {
                    Logger.i(logTag, "onLanroVan: refresh webview, mainThread=${Looper.getMainLooper() == Looper.myLooper()}")
                    //gecko的回调不在主线程，需要切到主线程
                    MainScope().launch {
                        updateCacheWebView()
                    }
                }
            }
        })
        // Runs inside the base constructor, so an override can see subclass properties before
        // their own initializers have run.
        onInit()
    }

    open fun onInit() {}

    abstract fun onPreload()

    fun createWebView(): EHIBasicWebView? {
        // A null result from the wrapper is passed straight back; loadWebViewInner keeps retrying
        // in that case.
        val webview = WebviewWrapper.createWebView(PreloadWebviewListener(this), url) ?: return null
        Logger.i(logTag, "webview cache success: ${cachedWebView?.hashCode() ?: 0}")
        ExtensionUtils.runSafely({
            LogParams().apply {
                put("type", "create_webview")
                put("scene", scene)
                put("timestamp", webview.toString())
                logEvent("dev_feature_stability", this, false)
            }
        }, null)
        // Colour 0 is fully transparent.
        webview.setBackgroundColor(0)
        // Seeded before loadUrl; preloadWebView later reads this entry to spot an ERROR state.
        webLoadStates[webview] = MutableLiveData(PreloadObserveData())
        pageLoadStates[webview] = MutableLiveData()
        loadUrl(webview)
        Logger.i(logTag, "webview load empty success: ${cachedWebView?.hashCode() ?: 0}")
        return webview
    }

    fun getCachedWebView(webPageHost: WebPageHost?): WebView? {
        Logger.i(logTag, "getCachedWebView: ${cachedWebView?.hashCode()}")
        val webview: WebView? = cachedWebView ?: createWebView()
        // The cache is cleared so the same view is not handed out twice, and the now-empty cache
        // lets startLoadWebView build a replacement.
        cachedWebView = null
        startLoadWebView()
        webview?.let { view ->
            ExtensionUtils.runSafely({
                LogParams().apply {
                    put("type", "get_cache_webview")
                    put("scene", scene)
                    put("timestamp", view.toString())
                    logEvent("dev_feature_stability", this, false)
                }
            }, null)
            // Attaches the page host, possibly null, to the view under the container tag id.
            view.setTag(R.id.tag_webview_container, webPageHost)
        }
        return webview
    }

    /**
     * Called when a page shows [webView]: a view whose page failed to load gets the preload url
     * again, then the preloader's own preload step runs.
     */
    fun preloadWebView(webView: WebView?) {
        // A null view returns at once, without running onPreload.
        val state = webLoadStates[webView ?: return]
        // Only a view left in ERROR is reset and reloaded; views still loading or loaded are
        // untouched, and onPreload runs in both cases.
        if (state?.value?.loadState == WebLoadState.ERROR) {
            state.value = PreloadObserveData()
            loadUrl(webView)
        }
        onPreload()
    }

    open fun loadUrl(webview: WebView?) {
        if (webview == null) return
        // Each load, including reloads, restarts this view's duration clock.
        preloadStartTimes[webview.hashCode()] = System.currentTimeMillis()
        webview.loadUrl(url, WebRequestHeaders.buildRequestHeaders(url))
    }

    fun startLoadWebView() {
        // Set before the early return, so refresh listeners start reacting even when a cached view
        // already exists.
        needRefresh = true
        Logger.i(logTag, "createWebView start: ${cachedWebView?.hashCode()}")
        if (cachedWebView != null) return
        // With preloading enabled, creation is posted to the main-thread queue to run after the
        // current message; otherwise it is launched directly. Both paths end in loadWebViewInner.
        if (isPreloadEnabled) {
            MainThreadUtils.post(LoadWebViewRunnable(this)::run)
        } else {
            loadWebViewInner()
        }
    }

    // Keeps creating the webview every 50 ms until one is cached.
    internal fun loadWebViewInner() {
        MainScope().launch {
            // Checked again inside the coroutine because several launches can be queued before the
            // first one fills the cache.
            if (cachedWebView != null) return@launch
            cachedWebView = createWebView()
            while (cachedWebView == null) {
                delay(50L)
                cachedWebView = createWebView()
            }
        }
    }

    // Reloads the preload url a second after the page failed to load.
    internal suspend fun reloadAfterPageLoadError(webview: WebView?) {
        delay(1000L)
        loadUrl(webview)
    }

    /** Drops the cached view (recycled); the next getCachedWebView makes a new one. */
    fun releaseCacheWebView() {
        val oldWebView = cachedWebView
        cachedWebView = null
        WebviewWrapper.recycle(oldWebView)
    }

    fun updateCacheWebView() {
        ExtensionUtils.runSafely({
            val oldWebView = cachedWebView
            cachedWebView = null
            WebviewWrapper.recycle(oldWebView)
            // Unlike releaseCacheWebView, this starts building the replacement right away; the
            // cache was just emptied, so startLoadWebView does not return early.
            startLoadWebView()
        }, null)
    }
}
