package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.share.ShareManger
import org.json.JSONObject

class ShareChannelCallback(
    private val bridgeContext: IBridgeContext,
) : ShareManger.ShareActionListener {
    /**
     * Only closing the share panel reports back to the page, with the chosen channel. The other
     * events are no-ops.
     */
    override fun onShareClosed(channel: String?) {
        val result =
            JSONObject().apply {
                put("channel", channel)
            }
        bridgeContext.callback(BridgeResult.createSuccessResult(result))
    }

    override fun onShareStart() {
    }

    override fun onShareSuccess() {
    }

    override fun onCopyTextClicked() {
    }

    override fun onImageShare() {
    }
}
