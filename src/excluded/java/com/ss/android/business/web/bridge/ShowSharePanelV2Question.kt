/*
 * Opens a share panel for a question sent by the web page and tells the page whether the share was
 * set up. The flow parses the id, shows a cancelable loading indicator, builds tracking parameters
 * and suspends in createShare. Loading is cleared before the single callback.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackContextStack
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity

internal suspend fun showSharePanelV2Question(
    extraData: Map<String, String>,
    bridgeContext: IBridgeContext,
    showMoreAppChannel: Boolean,
    enableCopyText: Boolean,
) {
    val questionId = extraData["questionId"]?.toLongOrNull()
    // A missing or non-numeric questionId, such as "abc", fails at once with the same message as a
    // failed share.
    if (questionId == null) {
        bridgeContext.callback(BridgeResult.createErrorResult("network error"))
        return
    }
    val trackContext = TrackContextStack.getCurrent()
    bridgeContext.activity?.let {
        GlobalLoadingHelper.showLoading(it, cancelable = true)
    }
    val logParams = LogParams().apply {
        trackContext?.let {
            addPageInfo(it.currentPageInfo)
            addFromPageInfo(it.fromPageInfo)
        }
        // Extra track params come only from a BaseActivity, and share_type 1009 matches the
        // shareType passed to createShare.
        putMap((bridgeContext.activity as? BaseActivity)?.extraTrackParams)
        put("share_type", 1009)
    }
    // Only the first argument varies: it is 4 when showMoreAppChannel is true, otherwise 2, and
    // copy visibility follows enableCopyText either way.
    val updatePanelConfig = if (showMoreAppChannel) {
        ShareManger.CustomPanelConfig(4, isShowCopy = enableCopyText)
    } else {
        ShareManger.CustomPanelConfig(2, isShowCopy = enableCopyText)
    }
    val res = createShare(
        solutionId = questionId,
        logParams = logParams,
        shareType = 1009,
        panelConfig = updatePanelConfig,
        shareActionListener = ShareResultCallback(bridgeContext)
    )
    GlobalLoadingHelper.cancelLoading()
    if (res) {
        bridgeContext.callback(BridgeResult.createSuccessResult())
    } else {
        bridgeContext.callback(BridgeResult.createErrorResult("network error"))
    }
}
