/*
 * When a question arrives, works out the loading style for the pro model, reports it, and then
 * marks the question stem as showable. The style from questionCopilotInfo is set and reported
 * first. If a latest pro solution exists, the llmAnalysis style of its first answer extension
 * replaces that value, with ALS_Default as the fallback, and is reported again. A null question
 * changes nothing.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.pribelor.business.fullpage.uitls.findLatestSolutionByModelKey
import kotlinx.coroutines.flow.update

/**
 * 全量题目观察器
 * 用于监听题目更新并处理加载样式
 */
internal class FullQuestionObserver(
    private val viewModel: QueryResultViewModel
) : (PB_QUESTION.Question?) -> Unit {

    override fun invoke(question: PB_QUESTION.Question?) {
        question?.let {
            // The same key selects both the copilot info style and the latest solution.
            val proModelKey = "gauth_ai_pro"

            // Stage 1: Try to get loading style from questionCopilotInfo
            val questionCopilotInfoStyle = it.questionCopilotInfo?.let { copilotInfo ->
                copilotInfo.loadingStyleMap?.get(proModelKey)
            }
            // When the info or its map has no entry for the key, loadingStyle is set to null,
            // overwriting any earlier value.
            viewModel.loadingStyle = questionCopilotInfoStyle?.let { value ->
                MODEL_QUESTION.AnalysisLoadingStyle.findByValue(value)
            }
            // Reported even when no style was found, with no solution id.
            viewModel.reportLoadingStyle(
                "fullQuestion.questionCopilotInfo",
                it.questionId,
                solutionId = null,
                loadingStyleValue = questionCopilotInfoStyle,
                loadingStyleKey = viewModel.loadingStyle
            )

            // Stage 2: Try to refine style from solution.answerExts.llmAnalysis
            val solution = findLatestSolutionByModelKey(it, proModelKey)
            val style = solution?.let { sol ->
                sol.answerExts.orEmpty().firstOrNull()?.llmAnalysis?.loadingStyle
            }
            // Stage 2 runs only when a pro solution exists. Without one, the stage 1 result stays.
            if (solution != null) {
                // Without a usable style in the pro solution, the default style is used
                viewModel.loadingStyle = style?.let { value ->
                    MODEL_QUESTION.AnalysisLoadingStyle.findByValue(value)
                } ?: MODEL_QUESTION.AnalysisLoadingStyle.ALS_Default
                viewModel.reportLoadingStyle(
                    "fullQuestion.proSolution.llmAnalysis",
                    questionId = solution.questionID,
                    solutionId = solution.solutionID,
                    loadingStyleValue = style,
                    loadingStyleKey = viewModel.loadingStyle
                )
            }

            //更新题干展示状态
            viewModel.innerUiState.update {
                // Runs for every non-null question, whether or not a style was found.
                it.copy(
                    questionStem = it.questionStem.copy(
                        canShowQuestion = true
                    )
                )
            }
        }
    }
}
