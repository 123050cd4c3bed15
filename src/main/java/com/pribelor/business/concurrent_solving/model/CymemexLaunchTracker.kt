/*
 * Holds a set of seen launch keys and a stateless checker that compares two consecutive Cymemex UI
 * states to detect the step where a launch reaches STARTED. The checker reads only its two
 * arguments and does not touch the set.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorCymemexUiState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState

/**
 * 跟踪真人代答的起跑转移。
 */
internal class CymemexLaunchTracker {

    companion object {
        const val initialCount = 0
    }

    @JvmField
    val seenLaunchKeys = mutableSetOf<Pair<String, String>>()

    /**
     * 判定 handle 从发起中（LAUNCHING_DIRECT_TUTOR / SUBMITTING_EXISTING_QUESTION，按 origin 决定）
     * 进入 STARTED 的起跑转移：
     * - 前后两帧都需要有 handle
     * - 当前 handle 的 questionId / solutionId 均非空
     * - pageId / traceId / origin 一致，且前一帧 questionId 为空或与当前一致
     */
    internal object LaunchTransitionChecker {
        fun isLaunchTransition(
            previous: CyroTorCymemexUiState,
            current: CyroTorCymemexUiState
        ): Boolean {
            val previousHandle = previous.handle ?: return false
            val currentHandle = current.handle ?: return false

            // The expected prior state comes from the previous handle's origin. This when is
            // exhaustive over CymemexLaunchOrigin, so a new origin value must be added here.
            val expectedPreviousState = when (previousHandle.origin) {
                CymemexLaunchOrigin.DIRECT_TUTOR -> {
                    CymemexRequestState.LAUNCHING_DIRECT_TUTOR
                }
                CymemexLaunchOrigin.EXISTING_QUESTION -> {
                    CymemexRequestState.SUBMITTING_EXISTING_QUESTION
                }
            }
            if (previous.requestState != expectedPreviousState ||
                current.requestState != CymemexRequestState.STARTED
            ) {
                return false
            }
            if (currentHandle.questionId.isNullOrBlank() || currentHandle.solutionId.isNullOrBlank()) {
                return false
            }
            // Example: a previous handle with questionId null in LAUNCHING_DIRECT_TUTOR for
            // DIRECT_TUTOR, and a current STARTED handle with q1 and s1 and the same pageId,
            // traceId and origin, gives true; a previous questionId q0 gives false.
            return previousHandle.pageId == currentHandle.pageId &&
                previousHandle.traceId == currentHandle.traceId &&
                previousHandle.origin == currentHandle.origin &&
                (previousHandle.questionId == null || previousHandle.questionId == currentHandle.questionId)
        }
    }
}
