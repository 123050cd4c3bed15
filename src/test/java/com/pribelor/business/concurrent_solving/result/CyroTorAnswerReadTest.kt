package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.cyrotor.action.CymemexAnswerTarget
import app.cyrotor.action.SolvingEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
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

    private fun showAnswer(answer: (String) -> Any?, paths: MutableList<String>): CyroTorViewModel {
        HistoryQuestionReadEvents.events.observe(owner) { readEvents += it }
        val viewModel = CyroTorViewModel()
        withLocalRpc({ path -> synchronized(paths) { paths += path }; answer(path) }) {
            viewModel.handleAction(SolvingEvent.CymemexAnswerVisible(target))
            idleUntil { viewModel.uiState.value.cymemexState.answerRead?.pending == false }
        }
        return viewModel
    }

    @Test
    fun aReportedReadMarksTheHistoryQuestionRead() {
        val paths = mutableListOf<String>()
        val viewModel = showAnswer({
            PB_QUESTION.ReportQuestionEventResp().apply { baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() } }
        }, paths)
        assertEquals(listOf("/ehi/question/event"), paths)
        assertTrue(viewModel.uiState.value.cymemexState.answerRead!!.succeeded)
        idleUntil { readEvents.isNotEmpty() }
        assertEquals(listOf(HistoryQuestionReadEvent(42L, 7L)), readEvents)
    }

    @Test
    fun aFailedReportLeavesTheQuestionUnread() {
        val paths = mutableListOf<String>()
        val viewModel = showAnswer({ null }, paths)
        assertEquals(listOf("/ehi/question/event"), paths)
        assertFalse(viewModel.uiState.value.cymemexState.answerRead!!.succeeded)
        idleUntil { false }
        assertTrue(readEvents.isEmpty())
    }
}
