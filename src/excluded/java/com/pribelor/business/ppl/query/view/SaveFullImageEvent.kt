/*
 * Builds one bitmap from the question stem and answer container and hands it to the share manager
 * as an image share. When the content height exceeds a positive threshold from app settings, a
 * blocking global loading indicator is shown before the capture and hidden after the share call.
 * Being a suspend operator, invoke has to be called from a coroutine or another suspend function.
 */
package com.pribelor.business.ppl.query.view

import base.core.service.api.settings.SettingsManager
import base.solver.app.ppl.query.viewmodel.action.ShareImageUiEvent
import com.pribelor.business.ppl.uitls.CombineViewUtils
import com.welsato.common.track.LogParams
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

class SaveFullImageEvent(private val uiEvent: ShareImageUiEvent, private val resultView: QueryResultView) {
    suspend operator fun invoke() {
        val appSetting = SettingsManager.obtain(IAppSettings::class.java).commonSetting()
        val imageLimit = appSetting.shareLoadingThreshold
        // Large images take a while to build, so a blocking loading dialog is shown meanwhile
        val hasLimit = imageLimit > 0 && uiEvent.contentHeight > imageLimit
        // A threshold of zero or below disables the loading dialog for any height. For example,
        // threshold 3000 with content height 4200 shows it, while height 2000 does not.
        if (hasLimit) {
            GlobalLoadingHelper.showLoading(isBlock = true)
        }
        val context = resultView.context
        val questionStem = resultView.binding.questionStem
        val answerContainer = resultView.binding.answerContentContainer
        val bitmap = CombineViewUtils.captureAndCombineViews(
            context,
            questionStem,
            uiEvent.contentHeight,
            answerContainer,
            "share_button"
        )
        val logParams = LogParams()
            .put("question_id", uiEvent.questionId)
            .put("item_type", "share_popup")
        // The third argument is the negation of hasLimit, so it is false exactly when the loading
        // dialog is up.
        ShareManger.shareImage(bitmap, logParams, !hasLimit)
        if (hasLimit) {
            GlobalLoadingHelper.hideLoading()
        }
    }
}
