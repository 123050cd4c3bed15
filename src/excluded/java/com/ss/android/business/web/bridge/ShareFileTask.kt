package com.ss.android.business.web.bridge

import android.app.Activity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

internal class ShareFileTask(
    private val activity: Activity,
    private val fileName: String,
    private val content: String,
    private val bridgeContext: IBridgeContext,
    private val startTime: Long
) {

    fun execute() {
        try {
            val isSaved = ShareManger.saveAndShareText(
                activity,
                "$fileName.txt",
                content
            )
            if (isSaved) {
                bridgeContext.callback(BridgeResult.createSuccessResult())
                // The tracker records 1 for success and 0 for failure, along with the milliseconds
                // elapsed since startTime.
                JsbFileStabilityTracker.trackFileShare(1, System.currentTimeMillis() - startTime)
            } else {
                bridgeContext.callback(BridgeResult.createErrorResult())
                JsbFileStabilityTracker.trackFileShare(0, System.currentTimeMillis() - startTime)
            }
        } catch (e: Exception) {
            bridgeContext.callback(BridgeResult.createErrorResult(e.message))
            JsbFileStabilityTracker.trackFileShare(0, System.currentTimeMillis() - startTime)
        }
        // This runs after the saved, unsaved and caught-exception paths, so the loading indicator
        // is dismissed in each of them.
        GlobalLoadingHelper.cancelLoading()
    }
}
