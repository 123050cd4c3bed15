package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CymemexPollFailure
import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CyroTorUiState
import com.pribelor.business.concurrent_solving.contract.CymemexDisplayStage
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What the Real Tutor card shows for each request state. */
class CymemexDisplayStateFactoryTest {
    private fun shows(cymemex: CyroTorCymemexUiState, loading: Boolean = false) =
        CymemexDisplayStateFactory.buildDisplayState(CyroTorUiState(cymemexState = cymemex), loading)

    private val unknown = PB_QUESTION.Solution().apply { solutionType = 3 }

    @Test
    fun theCardFollowsTheRequest() {
        assertEquals(CymemexDisplayState.CyroTorLoadingState, shows(CyroTorCymemexUiState(requestState = CymemexRequestState.FAILED), loading = true))
        assertEquals(CymemexDisplayState.CyroTorDismissedState, shows(CyroTorCymemexUiState(pollFailure = CymemexPollFailure(null, false, true, null))))
        // A started request with no stage yet is inviting; an unknown answer is an error only once the first snapshot came.
        val inviting = shows(CyroTorCymemexUiState(requestState = CymemexRequestState.STARTED, solution = unknown, awaitingInitialSnapshot = true))
        assertEquals(CymemexDisplayStage.INVITING, (inviting as CymemexDisplayState.CyroTorProgressState).stage)
        assertTrue(shows(CyroTorCymemexUiState(requestState = CymemexRequestState.STARTED, solution = unknown)) is CymemexDisplayState.CyroTorErrorState)
        assertNull(shows(CyroTorCymemexUiState()))
    }
}
