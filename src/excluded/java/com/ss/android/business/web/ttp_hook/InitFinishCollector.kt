package com.ss.android.business.web.ttp_hook

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal object InitFinishCollector : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The value is cast to Boolean; a non-Boolean emission throws.
        if(value as Boolean) {
            WebHookLog.logInfo("WebViewAjaxHook", "try update js code inUpdateJs ${WebViewHookInjector.initialized}")
            // Stops a second script load from starting while one is running. The loader clears the
            // flag when it finishes.
            if (!WebViewHookInjector.initialized) {
                WebViewHookInjector.initialized = true
                GlobalScope.launch(Dispatchers.IO) {
                    webViewAjaxHookTryUpdateScript()
                }
            }
        }
    }
}
