package com.pribelor.business.concurrent_solving.core

import app.cyrotor.action.CymemexAnswerTarget
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.SolvingEvent
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of a Real Tutor answer's rating and read report on the result page. */
class CymemexFeedbackReducerTest {
    private val target = CymemexAnswerTarget("page", "trace", 42L, 7L, 3L)
    private val shown = CyroTorUiState(
        selectedTab = CyroTorTab.GAUTH_PRO,
        cymemexState = CyroTorCymemexUiState(
            solution = PB_QUESTION.Solution().apply {
                questionID = 42
                solutionID = 7
                answerExts = listOf(PB_QUESTION.AnswerExt().apply { answerID = 3 })
            },
            handle = CymemexHandleSnapshot("page", "trace", CymemexLaunchOrigin.EXISTING_QUESTION),
        ),
    )

    private fun CyroTorUiState.after(event: SolvingEvent) = CyroTorReducer.reduce(event, this)

    @Test
    fun aRatingIsTakenOnceAndOnlyItsOwnRequestMovesIt() {
        val clicked = shown.after(SolvingEvent.CymemexFeedbackClicked(target, positive = false))
        val request = (clicked.events.single() as CyroTorAction.OpenCymemexFeedback).request
        // A second tap while the first is open, or a tap on another answer, opens nothing.
        assertTrue(clicked.state.after(SolvingEvent.CymemexFeedbackClicked(target, positive = true)).events.isEmpty())
        assertTrue(shown.after(SolvingEvent.CymemexFeedbackClicked(target.copy(answerId = 4L), positive = true)).events.isEmpty())

        val started = clicked.state.after(SolvingEvent.CymemexFeedbackStarted(request)).state
        assertTrue(started.cymemexState.feedbackInteraction!!.submitting)
        // An equal but other request is stale.
        val stale = app.cyrotor.action.SolvingTargetFlag(target, false)
        assertSame(started, started.after(SolvingEvent.CymemexFeedbackCompleted(stale, false, success = true)).state)
        // A failed submit with the sheet still open can be sent again; one whose sheet closed is dropped.
        val failed = started.after(SolvingEvent.CymemexFeedbackCompleted(request, false, success = false)).state
        assertFalse(failed.cymemexState.feedbackInteraction!!.submitting)
        val closed = started.after(SolvingEvent.CymemexFeedbackDismissed(request, hostDestroyed = false)).state
        assertNull(closed.after(SolvingEvent.CymemexFeedbackCompleted(request, false, success = false)).state.cymemexState.feedbackInteraction)
    }

    @Test
    fun aReadIsAskedOnceUnlessItFailed() {
        val asked = shown.after(SolvingEvent.CymemexAnswerVisible(target)).state
        val read = asked.cymemexState.answerRead!!
        assertTrue(read.pending)
        assertSame(asked, asked.after(SolvingEvent.CymemexAnswerVisible(target)).state)
        // Another answer than the one shown, or the Gauth tab, asks nothing.
        assertNull(shown.after(SolvingEvent.CymemexAnswerVisible(target.copy(solutionId = 8L))).state.cymemexState.answerRead)
        assertNull(shown.copy(selectedTab = CyroTorTab.GAUTH).after(SolvingEvent.CymemexAnswerVisible(target)).state.cymemexState.answerRead)

        val failed = asked.after(SolvingEvent.CymemexAnswerReadCompleted(read, success = false)).state
        assertFalse(failed.cymemexState.answerRead!!.pending)
        assertTrue(failed.after(SolvingEvent.CymemexAnswerVisible(target)).state.cymemexState.answerRead!!.pending)
    }
}
