/*
 * Shares a question result from a web page and answers the bridge call. It parses two ids from the
 * payload, shows a cancelable loading dialog, builds tracking params, waits for ShareUtil, calls
 * GlobalLoadingHelper.cancelLoading, then sends success or a "network error" result.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.common.share.ShareUtil
import com.welsato.common.track.LogParams
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.loading.LoadingDialog
import com.ss.commonbusiness.context.BaseActivity

/**
 * Shares the question result and reports to the bridge caller whether it worked.
 */
suspend fun sharePanelV2(extraData: Map<String, Any?>, bridgeContext: IBridgeContext) {
    // Values must be strings holding numbers: "42" gives 42, while "abc" or a missing key gives
    // null.
    val answerId = (extraData["answerId"] as String?)?.toLongOrNull()
    val solutionId = (extraData["solutionId"] as String?)?.toLongOrNull()
    // Bad ids get the same "network error" result as a failed share, and no loading is shown.
    if (answerId == null || solutionId == null) {
        bridgeContext.callback(
            BridgeResult.createErrorResult("network error")
        )
        return
    }

    // Page info goes into the log params only when the activity is a BaseActivity.
    val baseActivity = bridgeContext.activity as? BaseActivity
    bridgeContext.activity?.let {
        LoadingDialog.show(
            activity = it,
            isCancel = true
        )
    }

    val logParams = LogParams().apply {
        put("solution_id", solutionId)
        put("share_scene", "question_result")
        if (baseActivity != null) {
            addPageInfo(baseActivity.currentPageInfo)
            addFromPageInfo(baseActivity.fromPageInfo)
        }
    }

    val result = ShareUtil.shareQuestionResult(
        answerId,
        solutionId,
        logParams
    )
    GlobalLoadingHelper.cancelLoading()

    if (result) {
        bridgeContext.callback(
            BridgeResult.createSuccessResult()
        )
    } else {
        bridgeContext.callback(
            BridgeResult.createErrorResult("network error")
        )
    }
}
