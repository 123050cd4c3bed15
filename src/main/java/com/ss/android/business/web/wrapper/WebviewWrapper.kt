/*
 * Creates and configures web views and routes their WebViewClient and WebChromeClient events to
 * per-view callbacks. createWebView installs one shared client pair on every view, so anything
 * specific to a view lives in the maps keyed by WebView, which the clients look up on each event.
 * recycle removes a view's entries and destroys it; the maps hold views strongly until then.
 * Navigation goes through handleUrl and resource loading through the per-view request
 * interceptors. Success or failure reaches the view's WebviewCallback when onPageFinished reads
 * the errorCode left by the start and error events, while page-level UI events go to the single
 * global pageListener.
 */
package com.ss.android.business.web.wrapper

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bytedance.android.monitor.HybridMonitor
import com.bytedance.android.monitor.webview.TTLiveWebViewMonitorHelper
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.delegate.JsBridgeDelegate
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.ss.android.business.web.bridge.AppBridgeMethods
import com.ss.android.business.web.page.WebPageHost
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.extension.colorOf
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.track.logEventWithParams
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import logging.Logger as AppLogger
import monitor.ErrorReporter
import monitorerror.MonitorErrorHandler
import monitorlog.MonitorLog
import app.settings.SettingsManager
import webcallback.LoadCallback
import webcallback.TouchInterceptListener
import webcallback.WebviewCallback
import app.preload.WebServiceProxy

object WebviewWrapper {

    /**
     * Receiver for page lifecycle and fullscreen custom-view events; one instance, held in
     * pageListener, serves every web view.
     */
    interface WebPageListener {
        fun onHideCustomView()

        fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)

        fun onPageFinished(view: WebView?, url: String?)

        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    }

    /**
     * Per-view WebviewCallback told about load success or failure; filled only when createWebView
     * gets a non-null callback, and onRenderProcessGone uses the presence of an entry to decide
     * whether a view is recycled.
     */
    val errorCallbacks: MutableMap<WebView?, WebviewCallback> =
        mutableMapOf<WebView?, WebviewCallback>()

    val loadCallbacks: MutableMap<WebView?, LoadCallback> =
        mutableMapOf<WebView?, LoadCallback>()

    val listeners: MutableMap<WebView?, TouchInterceptListener> =
        mutableMapOf<WebView?, TouchInterceptListener>()

    /**
     * Per-view url hook consulted first by handleUrl; returning true claims the navigation so none
     * of the later branches run.
     */
    val urlInterceptors: MutableMap<WebView?, ((String) -> Boolean)> =
        mutableMapOf<WebView?, ((String) -> Boolean)>()

    /**
     * Per-view request interceptor used by shouldInterceptRequest; a null response from it lets
     * the WebView load the resource itself.
     */
    val requestInterceptors: MutableMap<WebView?, ((WebView, WebResourceRequest?) -> WebResourceResponse?)?> =
        mutableMapOf<WebView?, ((WebView, WebResourceRequest?) -> WebResourceResponse?)?>()

    /**
     * Single client instances shared by every created view, so their fields, such as errorCode and
     * lastPageFinishTimes, are not kept per view.
     */
    val webViewClient = WebViewClientImpl()
    val webChromeClient = WebChromeClientImpl()

    /**
     * Global receiver of page events, also probed as PermissionHandlerHost and as Context in
     * onPermissionRequest.
     */
    var pageListener: WebPageListener? = null

    /**
     * Builds the view on the application context, which is why handleUrl adds
     * FLAG_ACTIVITY_NEW_TASK; if construction or client setup throws, the message is logged and
     * reported and null is returned.
     */
    fun createWebView(
        callback: WebviewCallback?, openUrl: String
    ): EHIBasicWebView? {
        var webView: EHIBasicWebView? = null
        try {
            webView = EHIBasicWebView(BaseApplication.instance)
            WebServiceProxy.setWebUserSettings(webView)
            webView.webViewClient = webViewClient
            webView.webChromeClient = webChromeClient
        } catch (e: Exception) {
            AppLogger.i("web-WebviewWrapper", "ByteWebViewManager create webview error: " + e.message)
            ErrorReporter.report("getWebView, ByteWebViewManager create webView error: " + e.message)
            webView = null
        }

        webView?.let {
            it.isVerticalScrollBarEnabled = false
            it.isHorizontalScrollBarEnabled = false
            it.setBackgroundColor(colorOf(R.color.ui_standard_color_trans_mask3))
            // No entry is stored for a null callback, which later leaves this view unrecycled by
            // onRenderProcessGone.
            callback?.let { cb -> errorCallbacks[it] = cb }
            // The lambda captures openUrl, so every resource request of this view goes to the
            // interceptor built for the creation url, even after the view navigates elsewhere.
            requestInterceptors[it] = { view, request ->
                GeckoDelegate.falconIntercept(openUrl).intercept(view, request)
            }
            // Held through a WeakReference, so this list does not keep the listener alive.
            it.listenerRefs.add(WeakReference(UrlChangeListener(it, openUrl)))
            JsBridgeManager.registerJsBridgeWithWebView(
                AppBridgeMethods(
                    WebviewBridgeCallback()
                ), it
            )
            JsBridgeManager.delegateJavaScriptInterface(it, null)
        }
        AppLogger.i("web-WebviewWrapper", "getWebview: ${webView?.hashCode()}")
        return webView
    }

    @Suppress("ComplexCondition")
    fun isValidUrl(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            AppLogger.e("web-WebviewWrapper", "error: empty url :")
            return true
        }
        if (!(url!!.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://"))
        ) {
            AppLogger.e("web-WebviewWrapper", "invalid: url does not start with http https or file")
            return false
        }
        return true
    }

    fun setListener(webView: WebView, listener: TouchInterceptListener) {
        listeners[webView] = listener
    }

    /**
     * All map entries are dropped before destroy, so later client events for this view find no
     * callbacks; tag_webview_container is cleared here too, so callers needing the container must
     * read it first, as onRenderProcessGone does.
     */
    fun recycle(webView: WebView?) {
        AppLogger.i("web-WebviewWrapper", "recycleWebview")
        if (webView == null) return
        errorCallbacks.remove(webView)
        listeners.remove(webView)
        loadCallbacks.remove(webView)
        urlInterceptors.remove(webView)
        requestInterceptors.remove(webView)
        JsBridgeManager.unregisterJsBridgeWithWebView(JsBridgeDelegate.getWebViewWrapper(webView))
        safeRun({
            webView.run {
                setTag(R.id.tag_webview_container, null)
                setTag(R.id.tag_is_destroyed, true)
                destroy()
            }
        }, null)
    }

    /**
     * errorCode carries state across one load: reset to -1 in onPageStarted, overwritten by the
     * error callbacks and read in onPageFinished to choose between success and failure.
     */
    class WebViewClientImpl : WebViewClient() {

        var errorCode = -1
        /**
         * Last accepted finish time for each url-and-view key, used to drop repeated finish
         * events.
         */
        val lastPageFinishTimes: HashMap<String, Long> = HashMap<String, Long>()

        override fun onPageFinished(view: WebView?, url: String?) {
            Logger.i("web-WebviewWrapper", "onPageFinish, url:$url")
            super.onPageFinished(view, url)
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print("TTLiveWebViewMonitorHelper", "onPageFinished: $url")
            try {
                if (!monitorHelper.isEnabled()) {
                    monitorHelper.tracker.onPageFinished(view, url)
                } else {
                    monitorHelper.handleView(view)
                }
            } catch (ex: Exception) {
                MonitorErrorHandler.handle()
            }
            val key = "${url}_${view?.hashCode()}"
            // Skips a finish event repeated for the same url and view within 100 ms of the last recorded one.
            val currentTime = System.currentTimeMillis()
            // A missing entry counts as 0, so the first finish is never a duplicate; with a record
            // at 1000 ms, a finish at 1050 (gap 50) is dropped without updating the record, while
            // one at 1120 (gap 120) is accepted and stored.
            val isDuplicateFinish = Math.abs(currentTime - (lastPageFinishTimes[key] ?: 0L)) < 100
            if (isDuplicateFinish) {
                return
            }
            lastPageFinishTimes[key] = currentTime
            pageListener?.onPageFinished(view, url)
            // No network at finish overrides any earlier code with -6, so an offline load reaches
            // onLoadError rather than onLoadFinished.
            errorCode = when {
                !NetworkUtils.isNetworkAvailable(view?.context) -> -6
                else -> errorCode
            }

            // -1 means no error was recorded since onPageStarted; since the error callbacks also
            // call onLoadError, a callback can receive onLoadError at the error event and again
            // here.
            if (errorCode == -1) {
                view?.visibility = View.VISIBLE
                errorCallbacks[view]?.onLoadFinished(view)
            } else {
                errorCallbacks[view]?.onLoadError(view, errorCode)
                AppLogger.e("web-WebviewWrapper", "loading mainframe error, errorCode: ${errorCode}")
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Reset first so a new load does not inherit the previous page's error.
            errorCode = -1
            pageListener?.onPageStarted(view, url, favicon)
            AppLogger.d("web-WebviewWrapper", "onPageStarted: $url")
            super.onPageStarted(view, url, favicon)
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print("TTLiveWebViewMonitorHelper", "onPageStarted:$url")
            try {
                if (!monitorHelper.isEnabled()) {
                    val tracker = monitorHelper.tracker
                    if (HybridMonitor.getInstance().isAbTestEnable()) {
                        tracker.pageStartTime = System.currentTimeMillis()
                    }
                } else {
                    monitorHelper.handleView(view)
                }
            } catch (ex: Exception) {
                MonitorErrorHandler.handle()
            }
        }

        @Suppress("ReturnCount") // return count at least 5
        fun handleUrl(view: WebView?, url: String?): Boolean {
            // An empty url or a missing view lets the WebView proceed with its default handling.
            if (url == null || url.isEmpty()) return false
            if (view == null) return false
            try {
                val interceptor = urlInterceptors[view]
                if (interceptor != null && interceptor(url)) {
                    return true
                }
                // An intent whose browser_fallback_url extra has an http or https scheme loads
                // that fallback in this view; a fallback with any other scheme, or none, returns
                // false and the intent itself is not started.
                if (url.startsWith("intent://")) {
                    val intent: Intent? = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    if (intent != null) {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        val fallbackScheme = fallbackUrl?.let { Uri.parse(it).scheme?.lowercase() }
                        if (fallbackUrl != null && (fallbackScheme == "http" || fallbackScheme == "https")) {
                            view.loadUrl(fallbackUrl)
                            return true
                        }
                        return false
                    }
                }
                // Schemes such as mailto: or market: go to whichever app handles ACTION_VIEW;
                // NEW_TASK is required because views from createWebView carry the application
                // context, not an activity.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(view.context, intent, null)
                    return true
                }
            } catch (e: Exception) {
                // Any failure, such as a malformed intent uri or no activity for the intent, still
                // reports the navigation as handled, so the WebView does not try to load the url.
                return true
            }
            // http(s) urls are loaded explicitly and true returned, so each such navigation passes
            // through loadUrl on this view.
            view.loadUrl(url)
            return true
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrl(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            AppLogger.d(
                "web-WebviewWrapper",
                "webClient, shouldOverrideUrlLoading: ${request?.url?.toString()}"
            )
            if (request != null) {
                return handleUrl(view, request.url?.toString())
            }
            // A null request falls back to the default decision.
            return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // A null view, no interceptor, or an interceptor returning null all fall back to the
            // default, which lets the WebView fetch the resource itself.
            view ?: return super.shouldInterceptRequest(view, request)
            requestInterceptors[view]?.invoke(view, request)?.let { return it }
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * Runs for any failing url with an accepted prefix, with no main-frame check; the code is
         * stored for onPageFinished and reported to the view's callback at once.
         */
        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            AppLogger.e(
                "web-WebviewWrapper",
                "onReceivedError errorCode:$errorCode description: $description failingUrl $failingUrl"
            )
            if (!isValidUrl(failingUrl)) return
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print(
                "TTLiveWebViewMonitorHelper",
                "handleRequestError: " + MonitorLog.describe(view) + ", errorCode: " + errorCode
            )
            try {
                monitorHelper.isEnabled()
            } catch (ex: Exception) {
                MonitorErrorHandler.handle()
            }
            this.errorCode = errorCode
            super.onReceivedError(view, errorCode, description, failingUrl)
            errorCallbacks[view]?.onLoadError(view, this.errorCode)
        }

        /**
         * HTTP errors leave errorCode untouched, so a main frame answered with a 404 still ends in
         * onLoadFinished; main-frame ones are only logged as a stability event.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print(
                "TTLiveWebViewMonitorHelper",
                "handleRequestHttpError: " + MonitorLog.describe(view) + ", request: " + request
            )
            try {
                if (monitorHelper.isEnabled() && view != null && request != null && errorResponse != null) {
                    monitorHelper.handleView(view)
                }
            } catch (ex: Exception) {
                MonitorErrorHandler.handle()
            }
            if (request != null && request.isForMainFrame) {
                logEventWithParams("dev_feature_stability", LogParams().apply {
                    put("type", "web_http_error")
                    put("scene", request.url ?: "")
                    put("error_message", errorResponse?.reasonPhrase ?: "")
                    put("from_source", errorResponse?.statusCode)
                    // 1 when the device is offline at this moment, else 0.
                    put("is_network_error", if (NetworkUtils.isNetworkAvailable(BaseApplication.instance)) 0 else 1)
                }, false)
            }
        }

        /**
         * Only main-frame errors change errorCode and notify the callback; subresource failures
         * are logged and passed to the monitor only.
         */
        @SuppressLint("ObsoleteSdkInt")
        @TargetApi(23)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            AppLogger.e(
                "web-WebviewWrapper",
                "onReceivedError ${error?.errorCode} msg ${error?.description}  url ${request?.url} isMain ${request != null && request.isForMainFrame}"
            )
            // For a missing request, request?.url.toString() yields the text "null", which fails
            // the prefix check and ends handling here.
            if (!isValidUrl(request?.url.toString())) return
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print(
                "TTLiveWebViewMonitorHelper",
                "handleRequestError: " + MonitorLog.describe(view) + ", error: " + error
            )
            try {
                if (monitorHelper.isEnabled() && view != null && request != null && error != null) {
                    monitorHelper.handleView(view)
                }
            } catch (ex: Exception) {
                MonitorErrorHandler.handle()
            }
            if (request?.isForMainFrame == true) {
                // A null error stores -1, which onPageFinished then reads as success.
                errorCode = error?.errorCode ?: -1
                errorCallbacks[view]?.onLoadError(view, errorCode)
            }
        }

        @SuppressLint("ObsoleteSdkInt")
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            if (SettingsManager.getSettings(
                    IAppSettings::class.java
                ).exceptionOptSettings().enableRenderProcessGoneOpt
            ) {
                // Read before recycle, because recycle clears this tag.
                val containerHost = view?.getTag(R.id.tag_webview_container) as? WebPageHost
                // Only views with a registered error callback are recycled; any other view is left
                // as it is, and recycleSuccess is false.
                val recycleSuccess = errorCallbacks.containsKey(view).also {
                    if (it) recycle(view)
                }
                var addAndLoadSuccess = false
                if (recycleSuccess) {
                    // The dead view is removed from its container and the toolbar shown;
                    // addAndLoadSuccess only records that a host was found.
                    containerHost?.let { host ->
                        host.getWebViewContainerView()?.removeView(host.getWebview())
                        host.setToolbarVisible(true)
                        addAndLoadSuccess = true
                    }
                }
                val logMsg = "web content rendering process:" +
                        "\nkilledUrl:${view?.url}" +
                    "\noriginalUrl:${view?.originalUrl}" +
                    "\ndidCrash:${detail?.didCrash()}" +
                    "\nrendererPriorityAtExit:${detail?.rendererPriorityAtExit()}" +
                    "\nrecycleSuccess:$recycleSuccess" +
                    "\naddAndLoadSuccess:$addAndLoadSuccess"
                ErrorReporter.report(logMsg)
                AppLogger.e("web-WebviewWrapper", logMsg)
                return true
            } else {
                return super.onRenderProcessGone(view, detail)
            }
        }
    }

    class WebChromeClientImpl : WebChromeClient() {
        @Suppress("WRONG_CONSTANT") // for defaultVideoPoster
        override fun getDefaultVideoPoster(): Bitmap? {
            return Bitmap.createBitmap(
                10,
                10,
                Bitmap.Config.ARGB_8888
            )
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            try {
                if (monitorHelper.isEnabled()) {
                    monitorHelper.handleView(view)
                    if (view != null) {
                        try {
                            monitorHelper.handleView(view)
                        } catch (ex: Exception) {
                            MonitorErrorHandler.handle()
                        }
                    }
                }
            } catch (ex: Exception) {
                MonitorErrorHandler.handle()
            }
        }

        /**
         * Returning false tells the WebView that no chooser is shown, so filePathCallback is never
         * called from here.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {

            AppLogger.i("web-WebviewWrapper", "onShowFileChooser, start")
            AppLogger.d("SoftHideKeyBoardUtil", "onShowFileChooser, start")
            AppLogger.i("web-WebviewWrapper", "onShowFileChooser, end")
            return false
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            AppLogger.d(
                "web-WebviewWrapper",
                "chromeClient, onConsoleMessage: ${consoleMessage?.message()}"
            )
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * A null request is dropped with neither grant nor deny. The global pageListener supplies
         * both the permission handler and the context, each null when the listener is not of that
         * type.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request == null) {
                return
            }
            val listener = pageListener
            val handlerHost = (listener as? PermissionHandlerHost)?.permissionHandler
            val context = listener as? Context
            WebAudioCapturePermission.handlePermissionRequest(
                request,
                handlerHost,
                context,
                "webview"
            )
        }

        /**
         * Fullscreen content is forwarded to pageListener; with no listener set, the view and
         * callback are ignored.
         */
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            pageListener?.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            pageListener?.onHideCustomView()
        }
    }
}
