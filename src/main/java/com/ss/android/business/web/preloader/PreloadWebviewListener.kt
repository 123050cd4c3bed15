package com.ss.android.business.web.preloader

import android.webkit.WebView
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.constants.WebLoadState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import webcallback.WebviewCallback

/**
 * The preloader's callback for the web views it creates: keeps each view's load state and dev
 * tracker report for the pages that take the view, and reloads a page that failed to load.
 */
class PreloadWebviewListener(private val preloader: AbstractWebviewPreLoader) : WebviewCallback {
    override fun onLoadFinished(view: WebView?) {
        val state = preloader.webLoadStates[view ?: return] ?: return
        state.postValue((state.value ?: PreloadObserveData()).copy(loadState = WebLoadState.SUCCESS))
    }

    override fun onLoadError(view: WebView?, errorCode: Int) {
        val state = preloader.webLoadStates[view ?: return] ?: return
        state.postValue(
            (state.value ?: PreloadObserveData()).copy(
                loadState = WebLoadState.ERROR,
                errorData = PreloadObserveData.ErrorData(view, "", errorCode)
            )
        )
        MainScope().launch { preloader.reloadAfterPageLoadError(view) }
    }

    override fun handle(context: IBridgeContext, type: String, code: Int, errMsg: String) {
        preloader.pageLoadStates[context.webView ?: return]?.postValue(WebJsbDevTrackerData(type, code, errMsg))
    }

    override fun onBridgeEvent(context: IBridgeContext) {
        val state = preloader.webLoadStates[context.webView ?: return] ?: return
        state.postValue((state.value ?: PreloadObserveData()).copy(pageReady = true))
    }
}
