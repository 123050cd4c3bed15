package com.pribelor.business.concurrent_solving.core

import app.cyrotor.action.CyroTorFeedbackUpdate
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.SolvingEvent
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A like or dislike on the result page's answer is written into the page's question. */
@RunWith(RobolectricTestRunner::class)
class CyroTorReducerFeedbackTest {

    private val question = PB_QUESTION.Question().apply {
        questionIDStr = "42"
        solutions = listOf(PB_QUESTION.Solution().apply {
            solutionID = 7
            answerExts = listOf(PB_QUESTION.AnswerExt().apply { answerID = 9 })
        })
    }
    private val state = CyroTorUiState(question = question)

    private fun reduce(update: CyroTorFeedbackUpdate) =
        CyroTorReducer.reduce(SolvingEvent.FeedbackStatusChanged(update), state).state.question!!

    @Test
    fun feedbackIsAppliedToACopyOfTheQuestion() {
        val liked = reduce(CyroTorFeedbackUpdate("42", "7", "9", 1))
        assertEquals(1, liked.solutions[0].answerExts[0].feedbackType)
        assertEquals(0, question.solutions[0].answerExts[0].feedbackType)
        // Another question's feedback, or the same feedback again, leaves the question as it is.
        assertSame(question, reduce(CyroTorFeedbackUpdate("43", "7", "9", 1)))
        assertSame(question, reduce(CyroTorFeedbackUpdate("42", "7", "9", 0)))
    }
}
