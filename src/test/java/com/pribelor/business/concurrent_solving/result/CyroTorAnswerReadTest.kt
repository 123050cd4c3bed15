package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.Lifecycle
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.cyrotor.action.CymemexAnswerTarget
import app.cyrotor.action.SolvingEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Real Tutor answer shown on the result page is reported as read to the RPC server. */
@RunWith(RobolectricTestRunner::class)
class CyroTorAnswerReadTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val readEvents = mutableListOf<HistoryQuestionReadEvent>()
    private val target = CymemexAnswerTarget("page", "trace", questionId = 42L, solutionId = 7L, answerId = 3L)

    @After
    fun stop() {
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }

    private fun showAnswer(): CyroTorViewModel {
        HistoryQuestionReadEvents.events.observe(owner) { readEvents += it }
        val viewModel = CyroTorViewModel()
        viewModel.handleAction(SolvingEvent.CymemexAnswerVisible(target))
        idleUntil { viewModel.uiState.value.cymemexState.answerRead?.pending == false }
        return viewModel
    }

    @Test
    fun aReportedReadMarksTheHistoryQuestionRead() {
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        try {
            val viewModel = showAnswer()
            val sent = backend.stored("/ehi/question/event").single() as PB_QUESTION.ReportQuestionEventReq
            assertEquals(listOf(42L, 7L, 3L, 1L), listOf(sent.questionID, sent.solutionID, sent.answerID, sent.eventType.toLong()))
            assertTrue(viewModel.uiState.value.cymemexState.answerRead!!.succeeded)
            idleUntil { readEvents.isNotEmpty() }
            assertEquals(listOf(HistoryQuestionReadEvent(42L, 7L)), readEvents)
        } finally {
            backend.stop()
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun aFailedReportLeavesTheQuestionUnread() {
        val paths = mutableListOf<String>()
        lateinit var viewModel: CyroTorViewModel
        // Only the question calls count: an earlier test's ban check may still be retrying.
        withLocalRpc({ path -> if (path.startsWith("/ehi/question/")) synchronized(paths) { paths += path }; null }) { viewModel = showAnswer() }
        assertEquals(listOf("/ehi/question/event"), synchronized(paths) { paths.toList() })
        assertFalse(viewModel.uiState.value.cymemexState.answerRead!!.succeeded)
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }
        assertTrue(readEvents.isEmpty())
    }
}
