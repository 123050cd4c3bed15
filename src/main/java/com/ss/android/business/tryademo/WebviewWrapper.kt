package com.ss.android.business.tryademo

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.ss.android.common.utility.utils.MainThreadHandler.runOnMainThread
import com.ss.android.business.web.utils.WebUrlUtils
import app.core.common.business.bridge.JsBridge
import com.ss.android.common.utility.system.AppPreferences
import com.ss.android.common.utility.system.DebugChannel
import logging.AppLogger
import com.ss.android.common.utility.context.BaseApplication
import org.json.JSONObject

object WebviewWrapper {
    /**
     * No-op receiver for evaluateJavascript, because the result of the injection script is not
     * used.
     */
    private object EmptyValueCallback: ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
        }
    }
    open class WebClient: WebViewClient(){


        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return handleUrlLoading(view, url);
        }
        /**
         * @param view The WebView that is initiating the callback.
         * @param request Object containing the details of the request.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            AppLogger.d(TAG, "webClient, shouldOverrideUrlLoading: ${request?.url?.toString()}")
            if (request != null) {
                return handleUrlLoading(view, request.url?.toString())
            }
            // Reached only when the request is null.
            return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?);
        }



        fun handleUrlLoading(view: WebView?, url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return false;
            }
            if (view == null) {
                return false;
            }
            try {
                if (url.startsWith("intent://")) {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if (fallbackUrl != null) {
                            return handleUrlLoading(view, fallbackUrl);
                        }
                        return false;
                    }
                }

                // This view carries the bridge: only http(s) pages on trusted hosts load in it, any other opens outside.
                if ((!url.startsWith("http://") && !url.startsWith("https://")) || !WebUrlUtils.isUrlAuthorized(url)) {
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(url)
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(view.context, intent, null);
                    return true;
                }
            } catch (e: Exception) {
                // If parsing or starting an activity fails, for example when nothing can handle
                // the URL, the navigation is still consumed and nothing loads.
                return true;
            }
            // Authorized http(s) URLs are loaded explicitly in the same view, which is why the
            // method returns true here as well.
            view.loadUrl(url)
            return true;

        }
        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            AppLogger.e(TAG, "onReceivedError ${error?.errorCode}")
            // The result is ignored, so for this overload the check only writes a log line.
            isValidUrl(request?.url.toString())
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            AppLogger.e(TAG, "onReceivedError $errorCode")
            val isValid = isValidUrl(failingUrl)
            // Failing URLs that are not http, https or file return here without calling super.
            if (!isValid) {
                return
            }
            super.onReceivedError(view, errorCode, description, failingUrl)
        }


        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            AppLogger.d(TAG, "开始加载 onPageStarted: $url");
            super.onPageStarted(view, url, favicon)
        }


        override fun onPageFinished(view: WebView?, url: String?) {
            AppLogger.i(TAG, "onPageFinish, url:$url")
            super.onPageFinished(view, url)
            AppLogger.i(TAG, "onPageFinished")
            // The launch params are injected after every finished page, including later
            // navigations inside the view.
            injectLaunchParams(view)
        }

    }

    open class ChromeClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            AppLogger.d(TAG, "chromeClient, onConsoleMessage: ${consoleMessage?.message()}")
            return super.onConsoleMessage(consoleMessage)
        }
    }
    private const val TAG = "web-WebviewWrapper"

    /**
     * One client instance is shared by every WebView this object creates.
     */
    private var webViewClient: WebClient = WebClient()
    private var webChromeClient: ChromeClient = ChromeClient()

    /**
     * Each createWebView call overwrites this value, so the latest params apply to all views.
     */
    private var launchParams : Map<String, Any>? = null
    fun createWebView(ctx:Context, launchParams :Map<String, Any>?):WebView{
        // The view is built on the application context; ctx is used only for the JsBridge.
        val webView = WebView(BaseApplication.instance)
        WebviewWrapper.launchParams = launchParams
        AppLogger.d(TAG, "initViews , webview:${webView.settings?.userAgentString}")
        val originUserAgent = webView.settings?.userAgentString;
        // Appends "; ehi_us/" and the app version to the default user agent.
        webView.settings?.userAgentString = "${originUserAgent}; ehi_us/" +
                "${BaseApplication.instance.getAppInfo().version}"
        webView.settings?.javaScriptEnabled = true
        webView.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView.settings?.domStorageEnabled = true
        webView.isVerticalScrollBarEnabled = true
        webView.settings?.allowFileAccess = true
        // Script in file pages cannot read other file URLs.
        webView.settings?.setAllowFileAccessFromFileURLs(false);
        webView.settings?.allowContentAccess = true
        webView.settings?.loadsImagesAutomatically = true
        webView.settings?.useWideViewPort = true

        webView.webViewClient = webViewClient
        webView.webChromeClient = webChromeClient


        val context = BaseApplication.instance

        // web debugging is only enabled for test channels
        if(!DebugChannel.hasChecked) {
            val channelName = AppPreferences.getInstance(context).getString("meta_channel", "")
            DebugChannel.isTestChannel = "local_test" == channelName || "update" == channelName || "ocr_edit" == channelName
            DebugChannel.hasChecked = true
        }
        if (DebugChannel.isTestChannel){
            // This switch is process-wide and applies to every WebView, not only this one.
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Pages reach the bridge as window.EHIBridge.
        webView.addJavascriptInterface(JsBridge(ctx), "EHIBridge");
        return webView;
    }

    fun injectLaunchParams(webView: WebView?){
        val launchParamsValue = launchParams
        // Nothing is injected when the params are null or empty. A map such as {"mode":"demo"}
        // becomes the script window.EHILaunchParams = {"mode":"demo"};
        if(!launchParamsValue.isNullOrEmpty()) {
            val launchParamsJsonStr = JSONObject(launchParamsValue);
            val js = "window.EHILaunchParams = ${launchParamsJsonStr.toString()};";
            webView?.evaluateJavascript("javascript:$js",
                EmptyValueCallback)
        }
    }

    /**
     * An empty URL counts as valid but is logged as an error. Otherwise only the http, https and
     * file prefixes pass.
     */
    fun isValidUrl(url: String?): Boolean {
        val isEmptyUrl = TextUtils.isEmpty(url)
        if (isEmptyUrl) {
            AppLogger.e(TAG, "error: empty url :")
            return true
        }

        return if (url!!.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            true
        } else {
            AppLogger.e(TAG, "invalid: url does not start with http https or file")
            false
        }

    }
    /**
     * 释放 WebView
     */
    fun destroyWebView(webView: WebView?) {
        // The teardown runs on the main thread. The view is removed from its parent and stopped,
        // JavaScript is turned off, and its history is cleared. destroy comes last, so no earlier
        // step touches a destroyed view.
        runOnMainThread {
            if (webView != null) {
                //先从父容器中移除
                if (webView.parent != null) {
                    (webView.getParent() as? ViewGroup)?.removeView(webView);
                }
                webView.stopLoading();
                val settings: WebSettings = webView.getSettings()
                settings.javaScriptEnabled = false;
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webView.destroy();
            }
        }
    }
}
