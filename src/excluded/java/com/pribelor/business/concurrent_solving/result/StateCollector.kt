/*
 * For each emitted UI state, refreshes the activity's extra tracking params and dismisses feedback
 * that has gone stale.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.model.CyroTorAnswerTargetBuilder
import com.pribelor.business.concurrent_solving.tracker.CyroTorTracker
import app.cyrotor.action.CyroTorUiState
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val fragment: CyroTorFragment,
) : FlowCollector<CyroTorUiState> {
    override suspend fun emit(value: CyroTorUiState) {
        (fragment.activity as? CyroTorActivity)?.let { activity ->
            activity.extraTrackParams.clear()
            activity.extraTrackParams.putAll(
                CyroTorTracker.threadSolvingParams(value),
            )
        }
        // Dismiss the shown feedback once the state no longer refers to its request or target.
        val controller = fragment.cymemexFeedbackController
        val shownRequest = controller.shownRequest
        if (shownRequest != null) {
            val cymemexState = value.cymemexState
            // Compares the request by identity and the built target key by equality; either
            // mismatch dismisses, for example when there is no active request at all.
            if (cymemexState.activeRequest?.request !== shownRequest ||
                CyroTorAnswerTargetBuilder.build(cymemexState) != shownRequest.targetKey
            ) {
                controller.dismiss()
            }
        }
    }
}
