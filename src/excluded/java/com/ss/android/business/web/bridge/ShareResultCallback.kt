/*
 * Listens to share panel events and reports back to the web page only when copy text is clicked;
 * every other event is ignored.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.share.ShareManger

internal class ShareResultCallback(
    private val bridgeContext: IBridgeContext
) : ShareManger.ShareActionListener {

    override fun onShareStart() {
        // no-op
    }

    override fun onShareSuccess() {
        // no-op
    }

    override fun onCopyTextClicked() {
        // With no matching bridge handler the click passes without any result.
        CommonJsbEvent.findBridgeHandler(bridgeContext)?.onResult()
    }

    override fun onImageShare() {
        // no-op
    }

    override fun onShareClosed(channel: String) {
        // no-op
    }
}
