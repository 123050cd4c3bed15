/*
 * Implements IBridgeContext for one bridge call. It holds the caller's view weakly, finds an
 * Activity from it, and turns a BridgeResult into the map passed to the IDLXBridgeMethod callback.
 * Because only weak references are kept, getWebView and getActivity return null once the view has
 * been collected.
 */
package com.ss.android.lynx_core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.webview.IWebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.zenlafen.tasm.LynxView
import java.lang.ref.WeakReference

class BridgeCallbackContext(
    view: View?,
    private val callback: IDLXBridgeMethod.Callback,
    private val functionName: String,
    private val lynxFlag: Boolean
) :
    IBridgeContext {
    /**
     * Holds the view only when it is a WebView; any other view leaves this empty, and callback
     * then treats the call as coming from a non-WebView host.
     */
    private val webViewRef = WeakReference(if (view is WebView) view else null)
    private val viewRef = WeakReference(view)

    override fun getWebView(): WebView? {
        return webViewRef.get()
    }

    override fun getIWebView(): IWebView? {
        return null
    }

    /**
     * Tries three sources in order, unwrapping each through ContextWrapper.baseContext: the
     * WebView's own context, then the nearest ancestor view whose context is an Activity, then a
     * LynxView's context when lynxFlag is set.
     */
    override fun getActivity(): Activity? {
        var context: Context? = webView?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        var parent = webView?.parent
        // Climbs until a View parent with an Activity context is found or the chain ends; parents
        // that are not Views are passed over.
        while (parent != null && (parent as? View)?.context !is Activity) {
            parent = parent.parent
        }
        context = (parent as? View)?.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        var activity: Activity? = null
        // Without lynxFlag, or for a view that is not a LynxView, context becomes null and the
        // method returns null.
        context = viewRef.get()?.run {
            when (this is LynxView && lynxFlag) {
                true -> this.context
                else -> null
            }
        }
        while (context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        return activity
    }

    override fun callback(bridgeResult: BridgeResult) {
        val data: MutableMap<String, Any> = HashMap()
        data["code"] = bridgeResult.code
        data["message"] = bridgeResult.message ?: ""
        data["func"] = functionName
        // Without a WebView the data is converted with BridgeModuleParser.toJavaOnlyMap; a WebView
        // caller gets it unconverted. Null data leaves the key out, while a null message becomes
        // an empty string.
        if (webView == null) {
            bridgeResult.data?.let {
                data["data"] = BridgeModuleParser.toJavaOnlyMap(it)
            }
        } else {
            bridgeResult.data?.let {
                data["data"] = it
            }
        }
        callback.invoke(data)
    }
}
