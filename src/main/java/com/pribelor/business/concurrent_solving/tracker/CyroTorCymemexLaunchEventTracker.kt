/*
 * Compares successive cymemex UI states and sends one "thread_solving_event" through the sink when
 * a tutor launch succeeds or a launch request fails. Both states need handles with the same page,
 * trace and origin. reportedKeys limits reporting to one event per page and trace for this
 * instance's lifetime. The event carries fixed labels, a from_page derived from the origin, a
 * result, and either a solution_id or an error_code.
 */
package com.pribelor.business.concurrent_solving.tracker

import app.cyrotor.action.CyroTorCymemexUiState
import com.welsato.common.track.CommonEventTracker
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.model.CymemexLaunchTracker
import com.pribelor.business.concurrent_solving.model.CymemexRecoveryPolicy

internal class CyroTorCymemexLaunchEventTracker(
    private val sink: (Map<String, Any?>) -> Unit = {
        CommonEventTracker.logCustomEvent(eventName = "thread_solving_event", extra = it)
    },
) {
    // Entries are only added here, so the first reported transition for a page and trace blocks
    // any later one, even a success after a failure.
    private val reportedKeys = mutableSetOf<Pair<String, String>>()

    fun trackTransition(
        previous: CyroTorCymemexUiState,
        current: CyroTorCymemexUiState,
    ) {
        val previousHandle = previous.handle ?: return
        val currentHandle = current.handle ?: return
        // Without a handle on both sides, or with differing page, trace or origin, the pair is not
        // treated as one request and nothing is sent.
        if (
            previousHandle.pageId != currentHandle.pageId ||
            previousHandle.traceId != currentHandle.traceId ||
            previousHandle.origin != currentHandle.origin
        ) return

        val isLaunch = CymemexLaunchTracker.LaunchTransitionChecker.isLaunchTransition(previous, current)
        // A failure counts only when the state moves from one of these two request states straight
        // to FAILED with a recorded failure.
        val isLaunchFailure = previous.requestState in setOf(
            CymemexRequestState.LAUNCHING_DIRECT_TUTOR,
            CymemexRequestState.SUBMITTING_EXISTING_QUESTION,
        ) && current.requestState == CymemexRequestState.FAILED &&
            current.requestFailure != null
        if (!isLaunch && !isLaunchFailure) return

        // Report each launch only once per page and trace.
        val reportKey = currentHandle.pageId to currentHandle.traceId
        if (!reportedKeys.add(reportKey)) return

        val failure = current.requestFailure
        val fromPage = if (currentHandle.origin == CymemexLaunchOrigin.DIRECT_TUTOR) {
            "photo_crop_page"
        } else {
            "thread_solving_page"
        }
        // Success takes precedence, and a failure is "no_quota" only when the recovery policy
        // flags its error code as special.
        val result = when {
            isLaunch -> "success"
            CymemexRecoveryPolicy.isSpecialErrorCode(failure) -> "no_quota"
            else -> "create_fail"
        }
        val params = mutableMapOf<String, Any?>(
            "page" to "thread_solving_page",
            "from_page" to fromPage,
            "item_type" to "tutor_entrance",
            "button_type" to "confirm_consume",
            "solution_type" to "tutor",
            "result" to result,
        )
        currentHandle.questionId?.takeIf { it.isNotBlank() }?.let {
            params["question_id"] = it
        }
        if (isLaunch) {
            // The handle's solution id is put even when it is null.
            params["solution_id"] = currentHandle.solutionId
        } else {
            // A missing failure or error code is reported as "unknown".
            params["error_code"] = failure?.errorCode?.toString() ?: "unknown"
        }
        sink(params)
    }
}
