/*
 * Handles a screenshot event by capturing the question stem and answer area into a bitmap after a
 * short wait, then sharing it if the capture worked and the result screen is still on top.
 */
package com.pribelor.business.ppl.query.view

import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.ppl.uitls.ScreenshotUtils
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import e10.GroupNode
import kotlinx.coroutines.delay
import logging.Logger
import om.ServiceLocator

internal suspend fun QueryResultView.handleScreenShot(uiEvent: GroupNode.ScreenShot) {
    // Suspends for 500 ms before the settings are read and the capture starts.
    delay(500)
    val settingsConfig = ServiceLocator.get(IAppSettings::class.java).commonSetting()

    // Show a loading indicator only when the capture exceeds the configured threshold
    val needShowLoading = settingsConfig.I > 0 && uiEvent.size > settingsConfig.I
    if (needShowLoading) {
        GlobalLoadingHelper.showLoading(cancelable = true)
    }

    val bitmap = ScreenshotUtils.capture(
        context, binding.questionStem, uiEvent.size, binding.answerContentContainer, "screenshot"
    )

    // Loading is hidden before the null check, so a failed capture does not leave it showing.
    if (needShowLoading) {
        GlobalLoadingHelper.hideLoading()
    }
    if (bitmap == null) {
        return
    }

    // The screen on top can change during the wait and the capture; no share starts unless the
    // result screen is still there.
    if (ActivityStack.getTopActivity() !is QueryResultActivity) {
        Logger.d("QueryResultView", "ActivityStack.getTopActivity() !is QueryResultActivity, return")
        return
    }

    val listener = ScreenshotShareListener()
    // Share logs carry the screenshot source plus the event's own extras.
    val logParams = LogParams().apply {
        put("share_source", "screenshot")
        putMap(uiEvent.extras)
    }
    ShareManger.shareImage(bitmap, logParams, listener)
}
