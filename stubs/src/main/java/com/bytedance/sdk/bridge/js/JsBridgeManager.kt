// Stand-in for the JS-bridge SDK's manager (no registry serves it). Modules registered on a web view
// expose their @BridgeMethod methods by name; the page calls them through the JavaScript interface
// "JS2NativeBridge" with {"func", "params", "__callback_id"}, and each answer goes back to the page's
// window.JSBridge.onNativeResult(callbackId, result). Global modules answer on every web view after
// the web view's own; the app's BridgeService (from its ServiceManager) registers them, once, before
// the first web view's bridge is set up. A "private" method answers only a page whose URL the app's
// authenticator accepts; the event names are kept.
package com.bytedance.sdk.bridge.js

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.lifecycle3.ActivityStackManager
import com.bytedance.sdk.bridge.BridgeMethodInfo
import com.bytedance.sdk.bridge.IBridgeAuthenticator
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.api.BridgeService
import com.bytedance.sdk.bridge.model.IBridgeContext
import service.registry.ServiceManager
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.WeakHashMap

object JsBridgeManager {
    private class Entry(val module: Any, val method: Method)

    private val bridges = WeakHashMap<WebView, MutableMap<String, Entry>>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val globalMethods = HashMap<String, Entry>()
    private val events = HashMap<String, String>()
    private var authenticator: IBridgeAuthenticator<String>? = null
    private val initialized = java.util.concurrent.atomic.AtomicBoolean()

    @JvmStatic
    fun registerJsBridgeWithWebView(module: Any, webView: WebView) {
        if (initialized.compareAndSet(false, true)) {
            ServiceManager.getService(BridgeService::class.java)?.initBridgeSDK()
        }
        collect(module, bridges.getOrPut(webView) { HashMap() })
    }

    @JvmStatic
    fun registerJsGlobalBridge(module: Any) {
        synchronized(globalMethods) { collect(module, globalMethods) }
    }

    @JvmStatic
    fun setJsBridgeAuthenticator(authenticator: IBridgeAuthenticator<String>) {
        this.authenticator = authenticator
    }

    /** Names an event that native code may send to pages, with its privilege. */
    @JvmStatic
    fun registerJsEvent(event: String, privilege: String) {
        events[event] = privilege
    }

    private fun collect(module: Any, methods: MutableMap<String, Entry>) {
        var type: Class<*>? = module.javaClass
        while (type != null && type != Any::class.java) {
            for (method in type.declaredMethods) {
                val name = method.getAnnotation(BridgeMethod::class.java)?.value ?: continue
                methods.putIfAbsent(name, Entry(module, method))
            }
            type = type.superclass
        }
    }

    /** Drops the modules registered on [webView]; a null web view drops nothing. */
    @JvmStatic
    fun unregisterJsBridgeWithWebView(webView: WebView?) {
        bridges.remove(webView ?: return)
    }

    @JvmStatic
    fun delegateJavaScriptInterface(webView: WebView, unused: Any?) {
        webView.addJavascriptInterface(JsInterface(webView), "JS2NativeBridge")
    }

    private class JsInterface(private val webView: WebView) {
        @JavascriptInterface
        fun _invokeMethod(message: String) {
            val call = JSONObject(message)
            val callbackId = call.optString("__callback_id")
            val context = WebBridgeContext(webView, callbackId)
            val params = call.optJSONObject("params") ?: JSONObject()
            mainHandler.post { invoke(webView, call.optString("func"), params, context) }
        }
    }

    private class WebBridgeContext(private val webView: WebView, private val callbackId: String) : IBridgeContext {
        // A web view is driven from the main thread only; an answer from another thread is posted there.
        override fun callback(result: BridgeResult) {
            val script = "window.JSBridge && JSBridge.onNativeResult(${JSONObject.quote(callbackId)}, ${result.toJSONObject()})"
            if (Looper.myLooper() == Looper.getMainLooper()) webView.evaluateJavascript(script, null)
            else mainHandler.post { webView.evaluateJavascript(script, null) }
        }

        override fun getActivity(): Activity? {
            var context: Context? = webView.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            // The app makes its web views on the application context: the page is the top activity's.
            return context as? Activity ?: ActivityStackManager.getTopActivity()
        }

        override fun getWebView(): WebView = webView
    }

    private fun invoke(webView: WebView, name: String, params: JSONObject, context: IBridgeContext) {
        val entry = bridges[webView]?.get(name) ?: synchronized(globalMethods) { globalMethods[name] }
        if (entry == null) {
            context.callback(BridgeResult.toJsonResult(-2, "no bridge method $name"))
            return
        }
        val annotation = entry.method.getAnnotation(BridgeMethod::class.java)!!
        val info = BridgeMethodInfo(entry.method, name, annotation.privilege, annotation.sync, emptyArray())
        if (annotation.privilege == "private" && authenticator?.auth(webView.url.orEmpty(), info) != true) {
            context.callback(BridgeResult.toJsonResult(-1, "no privilege for $name"))
            return
        }
        val args = arrayOfNulls<Any>(entry.method.parameterTypes.size)
        for (i in args.indices) {
            val annotations = entry.method.parameterAnnotations[i]
            if (annotations.any { it is BridgeContext }) {
                args[i] = context
                continue
            }
            val param = annotations.filterIsInstance<BridgeParam>().firstOrNull() ?: continue
            val type = entry.method.parameterTypes[i]
            if (param.value == "__all_params__") {
                args[i] = params
            } else if (!params.has(param.value)) {
                if (param.required) {
                    context.callback(BridgeResult.createParamsErrorResult("missing ${param.value}"))
                    return
                }
                args[i] = defaultOf(type, param.defaultString)
            } else {
                args[i] = when (type) {
                    String::class.java -> params.optString(param.value)
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> params.optInt(param.value)
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> params.optLong(param.value)
                    Double::class.javaPrimitiveType, Double::class.javaObjectType -> params.optDouble(param.value)
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> params.optBoolean(param.value)
                    else -> params.opt(param.value)
                }
            }
        }
        val result = entry.method.invoke(entry.module, *args)
        if (result is BridgeResult) context.callback(result)
    }

    private fun defaultOf(type: Class<*>, defaultString: String): Any? = when (type) {
        String::class.java -> defaultString
        Int::class.javaPrimitiveType -> 0
        Long::class.javaPrimitiveType -> 0L
        Double::class.javaPrimitiveType -> 0.0
        Boolean::class.javaPrimitiveType -> false
        else -> null
    }
}
