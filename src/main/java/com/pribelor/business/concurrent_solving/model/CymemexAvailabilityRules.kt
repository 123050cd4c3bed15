/*
 * Pure decision functions over CyroTor UI state and Cymemex handles, with no state of their own.
 * resolveAvailability turns a question into AVAILABLE or HIDDEN. isConfirmationEligible then gates
 * the confirmation entry on that availability plus scene, entitlement and request checks, and
 * reuses isExistingQuestionRetryable to let a failed existing-question request back in.
 * resolveRecoveryDecision separately matches a saved recovery key against any live handle
 * snapshot.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.getQuestionId
import com.pribelor.business.concurrent_solving.contract.CyroTorHistoryExtraStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.contract.CymemexAvailability
import com.pribelor.business.concurrent_solving.contract.CymemexConfirmationState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRecoveryDecision
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexRecoveryKey as RecoveryKey

/**
 * 真人入口可用性、confirmation 入口与恢复策略的判定。
 */
internal object CymemexAvailabilityRules {

    /**
     * The askTutorType value that counts as supported; a null question or askConf yields null,
     * which never equals it.
     */
    const val defaultFlag = 0

    /**
     * 按题目的 askConf 解析真人入口可用性。
     */
    fun resolveAvailability(question: Question?): CymemexAvailability {
        // askConf.askTutorType 为 0 时支持真人入口；非 0 或缺失 askConf 视为不支持。
        return if (question?.askConf?.askTutorType == defaultFlag) {
            CymemexAvailability.AVAILABLE
        } else {
            CymemexAvailability.HIDDEN
        }
    }

    /**
     * 判定当前 uiState 是否可进入真人 confirmation 流程。
     *
     * 要求：标准启动场景、history extra 未设置或已就绪、已有 Pro 权益或成功的 Pro 卡片、
     * availability == AVAILABLE、confirmationState 匹配、可发起新请求、尚无 solution，且能取到题目 id。
     */
    fun isConfirmationEligible(
        uiState: CyroTorUiState,
        confirmationState: CymemexConfirmationState
    ): Boolean {
        val cymemex = uiState.cymemexState

        // Each check returns false on its own, so any non-STANDARD launch scene hides the entry
        // before the rest of the state is read.
        if (uiState.launchScene != CyroTorLaunchScene.STANDARD) return false
        // history extra 未设置或已就绪时才放行，其余状态隐藏入口。
        val historyExtraStatus = uiState.historyExtraStatus
        if (historyExtraStatus != null &&
            historyExtraStatus != CyroTorHistoryExtraStatus.READY
        ) {
            return false
        }
        // 无 Pro 权益且没有任何成功的 Pro 卡片时拒绝。
        if (uiState.proEntitlement != CyroTorProEntitlement.ENTITLED &&
            uiState.proListState.cards.none { it.status == CyroTorProCardStatus.SUCCESS }
        ) {
            return false
        }
        // availability 非 AVAILABLE 直接拒绝。
        if (cymemex.availability != CymemexAvailability.AVAILABLE) return false
        // confirmation state 必须匹配调用方期望。
        if (cymemex.confirmationState != confirmationState) return false
        // 仅允许 NOT_REQUESTED + 无 handle，或已失败且来源是已有题目续接的重试入口。
        val canStartNewCymemex = (
            cymemex.requestState == CymemexRequestState.NOT_REQUESTED &&
                cymemex.handle == null
            ) || isExistingQuestionRetryable(cymemex)
        // Example: requestState NOT_REQUESTED with a handle already set fails the first branch,
        // and is rejected here unless the retry rule holds.
        if (!canStartNewCymemex) return false
        // 已有 solution 时不再允许提交。
        if (cymemex.solution != null) return false

        // 需要能取到题目 id。
        return uiState.getQuestionId() != null
    }

    /**
     * True only for a FAILED request whose handle and recorded failure both came from
     * EXISTING_QUESTION and that has no solution. A null handle or null requestFailure makes its
     * origin comparison false, so both must be present.
     */
    fun isExistingQuestionRetryable(state: CyroTorCymemexUiState): Boolean {
        return state.requestState == CymemexRequestState.FAILED &&
            state.handle?.origin == CymemexLaunchOrigin.EXISTING_QUESTION &&
            state.requestFailure?.origin == CymemexLaunchOrigin.EXISTING_QUESTION &&
            state.solution == null
    }

    /**
     * 按 RecoveryKey 的字段决策恢复策略：
     * 1. key.pageId 为空 → UNRESOLVED
     * 2. handle != null：pageId 一致，且 key 的 questionId / solutionId 为空或与 handle 一致 → BIND_HANDLE，否则 UNRESOLVED
     * 3. handle == null 且 questionId / solutionId 均非空 → QUERY_SOLUTION
     * 4. 其它 → UNRESOLVED
     */
    fun resolveRecoveryDecision(
        key: RecoveryKey,
        handle: CymemexHandleSnapshot?
    ): CymemexRecoveryDecision {
        if (key.pageId.isBlank()) return CymemexRecoveryDecision.UNRESOLVED
        // Once a handle exists, the result is only BIND_HANDLE or UNRESOLVED, and a mismatch never
        // falls through to QUERY_SOLUTION. Example: a key with pageId p, questionId null and
        // solutionId s against a handle with pageId p and solutionId s binds; the same key against
        // a handle with solutionId t stays UNRESOLVED.
        if (handle != null) {
            return if (handle.pageId == key.pageId &&
                (key.questionId.isNullOrBlank() || key.questionId == handle.questionId) &&
                (key.solutionId.isNullOrBlank() || key.solutionId == handle.solutionId)
            ) {
                CymemexRecoveryDecision.BIND_HANDLE
            } else {
                CymemexRecoveryDecision.UNRESOLVED
            }
        }
        // Without a handle, both ids must be non-blank to query, so a key with questionId set but
        // a blank solutionId ends UNRESOLVED.
        if (!key.questionId.isNullOrBlank() && !key.solutionId.isNullOrBlank()) {
            return CymemexRecoveryDecision.QUERY_SOLUTION
        }
        return CymemexRecoveryDecision.UNRESOLVED
    }
}
