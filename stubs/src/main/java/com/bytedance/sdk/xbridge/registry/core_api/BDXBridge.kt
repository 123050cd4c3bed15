// Stand-in for the XBridge SDK's bridge (no registry serves it): the hosts whose pages may call
// the bridge in every container, and one container's bridge, bound to its view, that answers the
// page's calls by method name (a web page's through the JavaScript interface "JS2NativeBridge").
package com.bytedance.sdk.xbridge.registry.core_api

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository
import com.bytedance.sdk.xbridge.auth.secure.SecureAuthManager
import com.bytedance.sdk.xbridge.auth.secure.SecureJSBAuthConfig
import com.bytedance.sdk.xbridge.protocol.BridgeContext
import com.bytedance.sdk.xbridge.registry.core.IBDXBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import org.json.JSONArray
import org.json.JSONObject

class BDXBridge {
    val bridgeContext = BridgeContext()

    /** Binds the bridge to the container's [view]; its methods see [containerId]. */
    fun init(view: View, containerId: String?) {
        BDXBridgeManager.insert(view, this)
        bridgeContext.defaultCallHandler.setBridgeContext(object : IBDXBridgeContext {
            override val containerID: String? = containerId

            override fun <T> getObject(clazz: Class<T>): T? = null
        })
        if (view is WebView) view.addJavascriptInterface(WebPageCalls(view), "JS2NativeBridge")
    }

    /**
     * A web page calls with {"func", "params", "__callback_id"} on the main thread's turn, and hears the
     * answer through window.JSBridge.onNativeResult(callbackId, result).
     */
    private inner class WebPageCalls(private val webView: WebView) {
        @JavascriptInterface
        fun _invokeMethod(message: String) {
            val call = JSONObject(message)
            val callbackId = JSONObject.quote(call.optString("__callback_id"))
            val params = toMap(call.optJSONObject("params") ?: JSONObject())
            Handler(Looper.getMainLooper()).post {
                bridgeContext.defaultCallHandler.handle(call.optString("func"), params, XBridgePlatformType.WEB,
                    object : IDLXBridgeMethod.Callback {
                        override fun invoke(data: Map<String, Any?>) {
                            webView.evaluateJavascript("window.JSBridge && JSBridge.onNativeResult($callbackId, ${JSONObject(data)})", null)
                        }
                    })
            }
        }

        private fun toMap(json: JSONObject): Map<String, Any?> = json.keys().asSequence().associateWith { unwrap(json.opt(it)) }

        private fun unwrap(value: Any?): Any? = when (value) {
            is JSONObject -> toMap(value)
            is JSONArray -> (0 until value.length()).map { unwrap(value.opt(it)) }
            JSONObject.NULL -> null
            else -> value
        }
    }

    fun release() {
        BDXBridgeManager.remove(this)
    }

    companion object {
        @Volatile
        var globalSafeHost: Set<String> = emptySet()
            private set

        @JvmStatic
        fun setGlobalSafeHost(safeHost: Set<String>) {
            globalSafeHost = safeHost.toSet()
            PermissionConfigRepository.safeHostSet.addAll(safeHost)
        }

        /** The secure-JSB keys, as the auth manager holds them. */
        @JvmStatic
        fun getSecureJSBConfig(): SecureJSBAuthConfig = SecureAuthManager.secureJSBAuthConfig
    }
}
