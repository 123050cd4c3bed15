/*
 * Decides from a CyroTorUiState whether a search should start and, if so, returns its query.
 * Eligibility depends on the launch scene. getSearchQuery then requires Pro entry, rules out a
 * failed direct-tutor request, and requires a positive numeric questionId equal to the one on the
 * handle.
 */
package com.pribelor.business.concurrent_solving.model

import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId

/**
 * 解析当前是否需要发起搜题，以及对应的搜索 query。
 * 搜题触发由 normalStartRequested 意图、求解链路（normalStatus）、状态达成校验、
 * handle 绑定（cymemexState.handle.questionId）四路交叉判定。
 */
internal object SearchQueryResolver {

    /**
     * 索题资格与 query 解析合并：决策通过后返回搜索 query，不通过返回 null。
     */
    fun getSearchQueryIfEligible(state: CyroTorUiState): String? {
        // A start request is required, and a pending continue request or an already verified
        // solution cancels the search.
        if (!state.normalStartRequested) return null
        if (state.normalContinueRequested) return null
        if (state.hasVerifiedSolution) return null
        val eligible = when (state.launchScene) {
            // CYMEMEX_HOME needs the normal flow not yet requested and no solutionId. The other
            // scenes need READY history, an EMPTY normal status, and no solution found for the
            // question.
            CyroTorLaunchScene.CYMEMEX_HOME -> {
                state.normalStatus == CyroTorNormalStatus.NOT_REQUESTED &&
                    state.normalAnswer.solutionId == null
            }
            CyroTorLaunchScene.CYMEMEX_HISTORY,
            CyroTorLaunchScene.STANDARD -> {
                state.historyExtraStatus == CyroTorHistoryExtraStatus.READY &&
                    state.normalStatus == CyroTorNormalStatus.EMPTY &&
                    CyroTorSolutionUtils.findSolutionOrFallback(state.question, state.normalAnswer.solutionId) == null
            }
        }
        if (!eligible) return null
        return getSearchQuery(state)
    }

    /**
     * 解析当前状态对应的搜索 query（仅在确认需要搜题后调用）。
     * 直达辅导失败、questionId 不是正数或与 handle 的 questionId 不一致时返回 null。
     */
    fun getSearchQuery(state: CyroTorUiState): String? {
        val cs = state.cymemexState
        val directTutorFailed = cs.requestState == CymemexRequestState.FAILED &&
            cs.requestFailure?.origin == CymemexLaunchOrigin.DIRECT_TUTOR
        return if (state.isProEntryAllowed && !directTutorFailed) {
            val questionId = state.getQuestionId()
            val id = questionId?.toLongOrNull()
            // Example: questionId "42" with handle questionId "42" returns "42"; "0", "abc", or a
            // handle holding "43" returns null.
            if (id != null && id > 0 && cs.handle?.questionId == questionId) questionId else null
        } else {
            null
        }
    }
}
