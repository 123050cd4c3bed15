/*
 * Handles a fully loaded question by setting analysisLoadingStyleOverride for the "gauth_ai_pro"
 * model and marking the PPL question as received. A null question is ignored. The style is first
 * taken from the question's copilot loading style map. When a latest solution exists, that
 * solution's style replaces it, falling back to ALS_Default.
 */
package com.pribelor.business.ppl.query.viewmodel

import com.pribelor.business.ppl.uitls.findLatestSolutionByModelKey
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import kotlinx.coroutines.flow.update

internal class FullQuestionObserver(
    private val viewModel: QueryResultViewModel,
) : (PB_QUESTION.Question?) -> Unit {
    override fun invoke(question: PB_QUESTION.Question?) {
        question ?: return
        // If the map or the key is absent, the override becomes null here.
        viewModel.analysisLoadingStyleOverride = question.questionCopilotInfo
            ?.loadingStyleMap
            ?.get("gauth_ai_pro")
            ?.let { MODEL_QUESTION.AnalysisLoadingStyle.findByValue(it) }
        val solution = question.findLatestSolutionByModelKey("gauth_ai_pro")
        gauthLog.Logger2.d("dev-test","get full ProSolution: ${solution?.answerExts?.firstOrNull()?.llmAnalysis?.loadingStyle}")
        // Example: the map gives some style, and a solution exists without a loadingStyle. The
        // result is ALS_Default, not the map's value.
        if (solution != null) {
            viewModel.analysisLoadingStyleOverride = solution.answerExts?.firstOrNull()?.llmAnalysis?.loadingStyle?.let {
                MODEL_QUESTION.AnalysisLoadingStyle.findByValue(it)
            } ?: MODEL_QUESTION.AnalysisLoadingStyle.ALS_Default
        }
        // This is set only for non-null questions, since a null question has already returned.
        viewModel.innerUiState.update {
            it.copy(
                questionState = it.questionState.copy(hasGotPPLQuestion = true),
            )
        }
    }
}
