/*
 * Loads webview_hook/hook.js from the Gecko resource channel as one string and, if it is not
 * empty, stores it in HookScriptHolder.hookScript. On failure the error is logged and the previous
 * script stays in place.
 */
package com.ss.android.business.web.ttp_hook

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.components_api.gecko_api.GeckoDelegate
import gecko.GeckoResourceLoader
import java.io.BufferedReader
import java.io.InputStreamReader
import logging.Logger

internal suspend fun webViewAjaxHookTryUpdateScript() {
    val builder = StringBuilder()
    try {
        val loader = GeckoResourceLoader(BaseApplication.appContext, GeckoDelegate.getAccessKey())
        val inputStream = loader.channel.openFile("webview_hook/hook.js")
        WebHookLog.logInfo("WebViewAjaxHook", "channel version : ${loader.channel.getVersion()}")
        BufferedReader(InputStreamReader(inputStream)).use {
            // The script is read whole, so its line breaks are kept.
            builder.append(it.readText())
        }
        inputStream.close()
        val jsCode = builder.toString()

        if (jsCode.isNotEmpty()) {
            WebHookLog.logDebug("WebViewAjaxHook", "success to update js code: $jsCode")

            HookScriptHolder.hookScript = jsCode
        }

    } catch (e: Exception) {
        Logger.w("WebViewAjaxHook", "gecko load inputstream error", e)
    }


    // The flag is cleared after success and failure alike, so the next true from the init flow can
    // start another reload.
    WebViewHookInjector.initialized = false
}
