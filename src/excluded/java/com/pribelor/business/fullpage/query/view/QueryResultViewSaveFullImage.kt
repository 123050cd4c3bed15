/*
 * Saves a combined capture of the question stem and the answer area to the album. It shows a
 * masked global loading indicator only for long content, meaning a content height above a positive
 * loadingThreshold; a threshold of 0 or less never counts as long. legacyQuestionStem is captured
 * when visible, and otherwise questionStem is.
 */
package com.pribelor.business.fullpage.query.view

import android.view.View
import app.event3.SaveFullImageEvent
import app.settings.SettingsManager
import com.pribelor.business.fullpage.uitls.BitmapUtils
import com.welsato.common.track.LogParams
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

internal suspend fun QueryResultView.saveFullImageEvent(uiEvent: SaveFullImageEvent) {

    val loadingThreshold = SettingsManager.getSettings(IAppSettings::class.java).commonSetting().loadingThreshold
    val isLong = loadingThreshold > 0 && uiEvent.contentHeight > loadingThreshold

    if (isLong) {
        GlobalLoadingHelper.showLoading(withMask = true)
    }
    val bitmap = BitmapUtils.captureAndCombineViews(
        context,
        if (binding.legacyQuestionStem.visibility == View.VISIBLE)
            binding.legacyQuestionStem else binding.questionStem,
        uiEvent.contentHeight,
        binding.answerContentContainer,
        "share_button"
    )
    val params =
        LogParams().put("question_id", uiEvent.questionId).put("item_type", "share_popup")

    // For long content the last argument is false, and the loading indicator is cancelled only
    // after this call returns.
    ShareManger.saveImageToAlbum(bitmap, params, !isLong)

    if (isLong) {
        GlobalLoadingHelper.cancelLoading()
    }
}
