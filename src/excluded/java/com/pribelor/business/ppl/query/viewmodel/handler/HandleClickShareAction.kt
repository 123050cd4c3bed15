/*
 * Opens the share panel for the current question's answer. When there is no question, no solution,
 * or the answer is not shareable, it shows a toast and stops. Otherwise it shows the global
 * loading indicator and takes the ids, scene type and copy-text option from the solution type. It
 * then calls createShare with a callback bound to this handler and cancels the loading indicator.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.viewmodel.QueryViewModelDefaults
import com.pribelor.business.ppl.uitls.isAnswerShareable
import com.pribelor.common.business.utility.share.createShare
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.isNotNullOrBlank
import com.ss.android.common.utility.extension.resString
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import app.toast.ToastManager

internal suspend fun MoreActionHandler.handleClickShareAction() {
    val curQuestion = repo.currentQuestion
    val solution = curQuestion?.solution
    if (curQuestion == null || solution == null || !curQuestion.findAnswerExt().isAnswerShareable()) {
        ToastManager.showCommon(ToastManager.ToastConfig.create(), resString(R.string.share_answer_unavailable))
        return
    }
    GlobalLoadingHelper.instance.showLoading()

    // Solution type 3 uses the solution's own questionID. Every other type uses the current
    // question's answerId.
    val questionId = solution.run {
        if (solutionType == 3) questionID else curQuestion.answerId
    }
    val solutionId = solution.solutionID

    val shareParam = LogParams()
    shareParam.putMap(QueryViewModelDefaults.getStateMap(repo))
    shareParam.put("share_scene", "question_result")

    // Type 3 maps to scene 1004, and every other type maps to 1003.
    val shareSceneType = if (solution.solutionType == 3) {
        1004
    } else {
        1003
    }

    val panelConfig = ShareManger.CustomPanelConfig(
        maxThirdPartyShareCount = 4,
        enableSaveImage = true,
        enableCopyText = run {
            // Copy text is off without a question and off for types 1 and 3. For type 2 it depends
            // on non-blank answer text, and it is on for any other type.
            val question = repo.currentQuestion ?: return@run false
            when (repo.currentQuestion?.solution?.solutionType) {
                1, 3 -> false
                2 -> question.findAnswerExt()?.answer?.answerText.isNotNullOrBlank()
                else -> true
            }
        }
    )

    createShare(
        questionId, solutionId, shareParam,
        shareSceneType,
        ShareClickCallback(this),
        panelConfig = panelConfig
    )
    GlobalLoadingHelper.instance.cancelLoading()
}
