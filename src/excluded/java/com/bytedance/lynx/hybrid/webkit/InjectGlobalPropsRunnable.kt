/*
 * Builds a GlobalProps object from the JSON string held in a shared Ref and a property map, then
 * exposes it to page JavaScript as "__globalprops" on the given WebView and stores it as a view
 * tag so later injections find and update it. The Ref is read when run executes, not at
 * construction.
 */
package com.bytedance.lynx.hybrid.webkit

import android.webkit.WebView
import com.bytedance.lynx.hybrid.utils.HybridLogger
import com.bytedance.lynx.hybrid.utils.LogLevel
import com.renvenia.android.h.intelligence.R
import kotlin.jvm.internal.Ref

class InjectGlobalPropsRunnable(
    val jsonRef: Ref.ObjectRef<String?>,
    val props: Map<String, Any?>?,
    webView: WebKitView
) : Runnable {
    val webView: WebView = webView

    override fun run() {
        val globalProps = GlobalProps()
        globalProps.globalPropsJson = jsonRef.element
        globalProps.globalPropsMap = props
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(globalProps, "__globalprops")
        webView.setTag(R.id.hybrid_key_js_object_global_props, globalProps)
        HybridLogger.Companion.log(
            "injectGlobalProps:successfully set",
            LogLevel.D,
            "webkit"
        )
    }
}
