/*
 * Decides recovery actions and failure classifications from cymemex UI state snapshots, and for
 * shouldRestartSolving from a previous and current snapshot pair. Each function only reads its
 * arguments. In getRecoverAction, re-querying a bound solution takes precedence over
 * FAILED-outcome handling. Several checks require a non-blank questionId on the handle.
 */
package com.pribelor.business.concurrent_solving.model

import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRecoverAction
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CymemexRequestFailure

/**
 * Recovery and eligibility checks over cymemex UI state; every check returns null or false
 * unless all of its conditions hold.
 */
internal object CymemexRecoveryPolicy {

    private const val ZERO = 0

    /**
     * 判定当前状态适用的恢复动作
     *
     * 条件：
     * 1. 轮询失败（pollFailure != null）或终态验证失败（requestState == STARTED 且结果为 UNKNOWN 或 ANSWER_MISSING），
     *    且 handle 带有 solutionId：RETRY_QUERY
     * 2. 结果为 FAILED：tutorReaskType == 0 且带有 questionId 时 RETRY_SAME_QUESTION，tutorReaskType == 1 时 REUPLOAD
     */
    fun getRecoverAction(
        state: CyroTorCymemexUiState
    ): CymemexRecoverAction? {
        // This branch applies only when there is no poll failure: a STARTED request past its
        // initial snapshot whose solution resolves to UNKNOWN or ANSWER_MISSING.
        val verificationIssue = state.pollFailure == null &&
            state.requestState == CymemexRequestState.STARTED &&
            !state.awaitingInitialSnapshot && state.solution != null &&
            CyroTorCymemexSolutionPolicy.resolveOutcome(state.solution) in setOf(
                CyroTorCymemexSolutionPolicy.Outcome.UNKNOWN,
                CyroTorCymemexSolutionPolicy.Outcome.ANSWER_MISSING
            )

        // A null or blank solutionId skips RETRY_QUERY and falls through to the FAILED-outcome
        // check.
        if ((state.pollFailure != null || verificationIssue) && !state.handle?.solutionId.isNullOrBlank()) {
            return CymemexRecoverAction.RETRY_QUERY
        }
        if (CyroTorCymemexSolutionPolicy.resolveOutcome(state.solution) != CyroTorCymemexSolutionPolicy.Outcome.FAILED) return null
        // tutorReaskType 0 retries only when a questionId is bound; 1 always reuploads; null or
        // any other value gives no action.
        return when (state.solution?.solutionAskConf?.tutorReaskType) {
            ZERO -> if (!state.handle?.questionId.isNullOrBlank()) {
                CymemexRecoverAction.RETRY_SAME_QUESTION
            } else {
                null
            }
            1 -> CymemexRecoverAction.REUPLOAD
            else -> null
        }
    }

    /**
     * Example: FAILED, DIRECT_TUTOR, outcomeUnknown true and questionId "42" gives true.
     */
    fun isDirectTutorFailed(state: CyroTorCymemexUiState): Boolean {
        return state.requestState == CymemexRequestState.FAILED &&
            state.requestFailure?.origin == CymemexLaunchOrigin.DIRECT_TUTOR &&
            state.requestFailure.outcomeUnknown &&
            !state.handle?.questionId.isNullOrBlank()
    }

    /**
     * With a handle image, this is true when outcomeUnknown is false or when no questionId is
     * bound. So outcomeUnknown true with questionId "42" gives false here but true in
     * isDirectTutorFailed.
     */
    fun isDirectTutorWithAnswer(state: CyroTorCymemexUiState): Boolean {
        val requestFailure = state.requestFailure ?: return false
        return state.requestState == CymemexRequestState.FAILED &&
            requestFailure.origin == CymemexLaunchOrigin.DIRECT_TUTOR &&
            (!requestFailure.outcomeUnknown || state.handle?.questionId.isNullOrBlank()) &&
            state.handle?.image != null
    }

    /**
     * requestState is not checked; only the failure and the bound questionId decide the result.
     */
    fun isExistingQuestionEligible(state: CyroTorCymemexUiState): Boolean {
        val requestFailure = state.requestFailure ?: return false
        return requestFailure.origin == CymemexLaunchOrigin.EXISTING_QUESTION &&
            !requestFailure.outcomeUnknown &&
            (requestFailure.retryable || isSpecialErrorCode(requestFailure)) &&
            !state.handle?.questionId.isNullOrBlank()
    }

    fun isSpecialErrorCode(failure: CymemexRequestFailure?): Boolean {
        val requestFailure = failure ?: return false
        // Both the fixed error code and a known outcome are required; a null failure gives false.
        return requestFailure.errorCode == 390120600 && !requestFailure.outcomeUnknown
    }

    /**
     * 判断 uiState 是否需要重启求解
     */
    fun shouldRestartSolving(
        previousState: CyroTorCymemexUiState,
        currentState: CyroTorCymemexUiState
    ): Boolean {
        // Returns false if the failure (compared with ==) and the handle traceId are both
        // unchanged; otherwise it returns whether the current failure has the special error code.
        val currentFailure = currentState.requestFailure
        // requestFailure 与 handle 的 traceId 都未变化时不触发
        if (previousState.requestFailure == currentFailure &&
            previousState.handle?.traceId == currentState.handle?.traceId) {
            return false
        }
        val isSpecial = isSpecialErrorCode(currentFailure)
        return isSpecial
    }

    /** A launch that had bound a question owns the normal request of that question. */
    fun shouldResetNormalRequest(previous: CyroTorCymemexUiState): Boolean =
        !previous.handle?.questionId.isNullOrBlank()

    /** A submission that failed with a known outcome gives its tutor quota back. */
    fun isRefundableFailure(previous: CyroTorCymemexUiState, current: CyroTorCymemexUiState): Boolean =
        previous.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION &&
            current.requestState == CymemexRequestState.FAILED &&
            current.requestFailure?.outcomeUnknown == false
}
