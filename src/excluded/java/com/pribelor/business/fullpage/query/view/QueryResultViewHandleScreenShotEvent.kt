/*
 * Turns a screenshot event into a share panel. After a 500 ms wait it stacks the question stem and
 * answer content into one bitmap, showing loading only for tall content. It opens an image share
 * panel only while the full-page query result activity is on top.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import app.event3.ScreenShotEvent
import app.lifecycle3.ActivityStackManager
import app.settings.SettingsManager
import com.pribelor.business.fullpage.query.FullPageQueryResultActivity
import com.pribelor.business.fullpage.uitls.BitmapUtils
import com.welsato.common.track.LogParams
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.delay
import logging.Logger

internal suspend fun QueryResultView.handleScreenShotEvent(uiEvent: ScreenShotEvent) {
    delay(500L)

    // 只有答案高度大于预设值，才显示loading
    val settings = SettingsManager.getSettings(IAppSettings::class.java)
    val loadingThreshold = settings.commonSetting().screenshotLoadingThreshold
    // Loading appears only for a positive threshold exceeded by the content height: threshold 2000
    // with height 2500 shows it, and threshold 0 disables it.
    val showLoading = loadingThreshold > 0 && uiEvent.contentHeight > loadingThreshold
    if (showLoading) {
        GlobalLoadingHelper.showLoading(cancelable = true)
    }

    // The legacy stem is used when visible, otherwise the regular stem. Loading is cancelled
    // before a null bitmap ends the handler.
    val bitmap = BitmapUtils.captureAndCombineViews(
        context = context,
        topView = if (binding.legacyQuestionStem.visibility == View.VISIBLE) binding.legacyQuestionStem else binding.questionStem,
        topViewHeight = uiEvent.contentHeight,
        bottomView = binding.answerContentContainer,
        shareChannel = "screenshot"
    )
    if (showLoading) {
        GlobalLoadingHelper.cancelLoading()
    }
    bitmap ?: return

    // Skips sharing if another activity came to the top during the wait or capture.
    if (ActivityStackManager.getTopActivity() !is FullPageQueryResultActivity) {
        Logger.d("QueryResultView", "ActivityStack.getTopActivity() !is QueryResultActivity, return")
        return
    }

    val logParams = LogParams().apply {
        put("share_source", "screenshot")
        putMap(uiEvent.logParams)
    }
    val shareImagePreviewer = ShareImagePreviewer()
    ShareManger.createImageSharePanel(
        activity = null,
        snapshot = bitmap,
        logParam = logParams,
        imagePreviewer = shareImagePreviewer
    )
}
