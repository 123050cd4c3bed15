/*
 * When invoked, switches to the main thread and tells the bridge's web view that speech playback
 * has finished. If the web view is null, it does nothing.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PlayTtsAction(private val bridgeContext: IBridgeContext) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch(Dispatchers.Main) {
            bridgeContext.webView?.let { CommonJsBridgeEvent.notifyTtsFinished(it) }
        }
    }
}
