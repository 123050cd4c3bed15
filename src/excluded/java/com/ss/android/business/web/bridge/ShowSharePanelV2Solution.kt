/*
 * Opens a share panel for a solution sent by the web page and tells the page whether the share was
 * set up. It needs both answerId and solutionId, shows a cancelable loading indicator and tags
 * tracking with the solution and scene. It then suspends in createShare and clears loading before
 * the one callback.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackContextStack
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

internal suspend fun showSharePanelV2Solution(
    extraData: Map<String, String>,
    bridgeContext: IBridgeContext,
    showMoreAppChannel: Boolean,
    enableCopyText: Boolean,
) {
    val answerId = extraData["answerId"]?.toLongOrNull()
    val solutionId = extraData["solutionId"]?.toLongOrNull()
    // If either id is missing or non-numeric, the call fails at once, before any loading is shown.
    if (answerId == null || solutionId == null) {
        bridgeContext.callback(BridgeResult.createErrorResult("network error"))
        return
    }
    val trackContext = TrackContextStack.getCurrent()
    bridgeContext.activity?.let {
        GlobalLoadingHelper.showLoading(it, cancelable = true)
    }
    val logParams = LogParams().apply {
        put("solution_id", solutionId)
        put("share_scene", "question_result")
        trackContext?.let {
            addPageInfo(it.currentPageInfo)
            addFromPageInfo(it.fromPageInfo)
        }
    }
    val updatePanelConfig = if (showMoreAppChannel) {
        ShareManger.CustomPanelConfig(4, isShowCopy = enableCopyText)
    } else {
        ShareManger.CustomPanelConfig(2, isShowCopy = enableCopyText)
    }
    // Unlike the question flow, no shareType or action listener is passed here, and activity track
    // params are not added.
    val res = createShare(
        answerId = answerId,
        solutionId = solutionId,
        logParams = logParams,
        panelConfig = updatePanelConfig,
    )
    GlobalLoadingHelper.cancelLoading()
    if (res) {
        bridgeContext.callback(BridgeResult.createSuccessResult())
    } else {
        bridgeContext.callback(BridgeResult.createErrorResult("network error"))
    }
}
