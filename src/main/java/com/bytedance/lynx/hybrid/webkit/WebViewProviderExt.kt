package com.bytedance.lynx.hybrid.webkit

import android.webkit.ValueCallback
import android.webkit.WebView
import java.lang.reflect.Method

/**
 * The calls of a hooked WebView's provider that the WebView hook routes through here. Each call
 * runs through the extensions registered in [extsBySlot] (lowest slot first, in registration
 * order within a slot); an extension that calls super hands the call on to the next one, and the
 * last one calls the real provider ([origin]) through the method bound in [METHOD].
 */
open class WebViewProviderExt {

    var origin: Any? = null
    var webView: WebView? = null

    /**
     * The slot an extension is registered under; 0 unless it says otherwise; a negative slot is not registered.
     */
    open val slot: Int
        get() = 0

    /**
     * The next registered extension, pointed at this provider and WebView, or null when this is
     * the last one.
     */
    fun next(): WebViewProviderExt? {
        val exts = extsBySlot.toSortedMap().values.flatten()
        return exts.getOrNull(exts.indexOf(this) + 1)?.also {
            it.origin = origin
            it.webView = webView
        }
    }

    open fun initialize(javaScriptInterfaces: MutableMap<Any, Any>?, privateBrowsing: Boolean) {
        next()?.initialize(javaScriptInterfaces, privateBrowsing)
            ?: METHOD.INIT.call(origin, javaScriptInterfaces, privateBrowsing)
    }

    open fun loadUrl(url: String) {
        next()?.loadUrl(url) ?: METHOD.LOAD_URL_1.call(origin, url)
    }

    open fun loadUrlWithHeaders(url: String, headers: MutableMap<Any, Any>?) {
        next()?.loadUrlWithHeaders(url, headers) ?: METHOD.LOAD_URL_2.call(origin, url, headers)
    }

    open fun addJavascriptInterface(obj: Any?, name: String?) {
        next()?.addJavascriptInterface(obj, name) ?: METHOD.ADD_JAVASCRIPT_INTERFACE.call(origin, obj, name)
    }

    open fun destroy() {
        next()?.destroy() ?: METHOD.DESTROY.call(origin)
    }

    open fun reload() {
        next()?.reload() ?: METHOD.RELOAD.call(origin)
    }

    open fun goBack() {
        next()?.goBack() ?: METHOD.GO_BACK.call(origin)
    }

    open fun canGoBack(): Boolean = next()?.canGoBack() ?: (METHOD.CAN_GO_BACK.call(origin) == true)

    open fun goForward() {
        next()?.goForward() ?: METHOD.GO_FORWARD.call(origin)
    }

    open fun canGoForward(): Boolean =
        next()?.canGoForward() ?: (METHOD.CAN_GO_FORWARD.call(origin) == true)

    open fun evaluateJavaScript(script: String, resultCallback: ValueCallback<String>?) {
        next()?.evaluateJavaScript(script, resultCallback)
            ?: METHOD.EVALUATE_JAVASCRIPT.call(origin, script, resultCallback)
    }

    open fun stopLoading() {
        next()?.stopLoading() ?: METHOD.STOP_LOADING.call(origin)
    }

    /**
     * The provider methods routed here; the hook binds each to the reflected method it intercepted.
     */
    enum class METHOD {
        INIT,
        LOAD_URL_1,
        LOAD_URL_2,
        ADD_JAVASCRIPT_INTERFACE,
        DESTROY,
        RELOAD,
        GO_BACK,
        CAN_GO_BACK,
        GO_FORWARD,
        CAN_GO_FORWARD,
        EVALUATE_JAVASCRIPT,
        STOP_LOADING;

        @Volatile
        var method: Method? = null

        fun bind(method: Method) {
            this.method = method
        }

        fun call(receiver: Any?, vararg args: Any?): Any? = method?.invoke(receiver, *args)
    }

    companion object {
        @JvmField
        val extsBySlot: MutableMap<Int, MutableList<WebViewProviderExt>> = HashMap()
    }
}
