package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CyroTorCymemexLaunchSnapshot
import app.cyrotor.action.CyroTorCymemexUiState
import com.bytedance.rpc.RpcClient
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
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
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun stop() {
        scope.cancel()
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun recover(vararg events: String): CyroTorCymemexUiState {
        server.createContext("/ehi/question/streaming/query_v2") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { out -> events.forEach { out.write("data: $it\n\n".toByteArray()) } }
        }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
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
            """{"eventType":7,"fullQuestion":{"question":{"questionIDStr":"42","solutions":[""" +
                """{"solutionType":1,"solutionIDStr":"5","questionIDStr":"42"},{"solutionType":3,"solutionIDStr":"7","questionIDStr":"42"}]}}}""",
            """{"eventType":100}""",
        )
        assertEquals(CymemexRequestState.STARTED, state.requestState)
        assertEquals("7", state.handle?.solutionId)
    }

    @Test
    fun aQuestionWithoutATutorSolutionEndsWithAKnownOutcome() {
        val state = recover("""{"eventType":7,"fullQuestion":{"question":{"questionIDStr":"42","solutions":[]}}}""", """{"eventType":100}""")
        assertEquals(CymemexRequestState.FAILED, state.requestState)
        assertEquals(false, state.requestFailure?.outcomeUnknown)
    }
}
