package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CyroTorCymemexLaunchSnapshot
import app.cyrotor.action.CyroTorCymemexUiState
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.google.gson.Gson
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.welsato.h.question.proto.PB_QUESTION
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A failed Real Tutor launch is recovered from the question's query stream. */
@RunWith(RobolectricTestRunner::class)
class CyroTorCymemexRecoveryTest {
    private val backend = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun stop() {
        scope.cancel()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    /** Recovers question 42, asked before with the [solutions] (JSON). */
    private fun recover(solutions: String): CyroTorCymemexUiState {
        backend.addQuestion(Gson().fromJson("""{"questionId":42,"questionIDStr":"42","solutions":[$solutions]}""", PB_QUESTION.Question::class.java))
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val snapshots = CopyOnWriteArrayList<CyroTorCymemexLaunchSnapshot>()
        val handle = CymemexHandleSnapshot("recovery-page-${System.nanoTime()}", "trace", CymemexLaunchOrigin.DIRECT_TUTOR, questionId = "42")
        CyroTorCymemexPageSession(scope) { snapshots += it }.recoverQuestion(
            CyroTorCymemexLaunchSnapshot(CyroTorCymemexUiState(requestState = CymemexRequestState.LAUNCHING_DIRECT_TUTOR, handle = handle), null),
        )
        val end = System.currentTimeMillis() + 20_000
        while (snapshots.last().cymemex.requestState == CymemexRequestState.LAUNCHING_DIRECT_TUTOR && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
        return snapshots.last().cymemex
    }

    @Test
    fun theQuestionsTutorSolutionStartsTheAnswer() {
        val state = recover(
            """{"solutionType":1,"solutionIDStr":"5","questionIDStr":"42"},{"solutionType":3,"solutionIDStr":"7","questionIDStr":"42"}""",
        )
        assertEquals(CymemexRequestState.STARTED, state.requestState)
        assertEquals("7", state.handle?.solutionId)
    }

    @Test
    fun aQuestionWithoutATutorSolutionEndsWithAKnownOutcome() {
        val state = recover("")
        assertEquals(CymemexRequestState.FAILED, state.requestState)
        assertEquals(false, state.requestFailure?.outcomeUnknown)
    }
}
