package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorCymemexUiState
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState

/**
 * Remembers the (question id, solution id) pairs whose refund already refreshed the equity.
 */
internal class CymemexRefundTracker {
    val refundedSolutions = mutableSetOf<Pair<String, String>>()

    companion object {
        /** A submission that the server took uses a tutor quota. */
        fun shouldRefreshEquity(previous: CyroTorCymemexUiState, current: CyroTorCymemexUiState): Boolean =
            previous.requestState == CymemexRequestState.SUBMITTING_EXISTING_QUESTION &&
                current.requestState == CymemexRequestState.STARTED
    }
}
