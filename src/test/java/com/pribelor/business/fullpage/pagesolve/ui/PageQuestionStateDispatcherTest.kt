package com.pribelor.business.fullpage.pagesolve.ui

import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionStateDispatcher.QuestionStateMessageKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A question's state goes to the page's web view as update_question_state; a reset token resets it once. */
@RunWith(RobolectricTestRunner::class)
class PageQuestionStateDispatcherTest {
    private val sent = mutableListOf<Map<String, Any>>()
    private val dispatcher = PageQuestionStateDispatcher(PageSolveEventListener { sent += it }, { "42" })

    private fun resetToken(token: Long) = dispatcher.resolveResetToken(
        PageSolveQuestionUiState("q1", 0, PageQuestionUiPhase.LOADING, "", "", null, null, true, token, null, false, false),
        "q1"
    )

    @Test
    fun aResetTokenResetsTheQuestionOnlyOnce() {
        val token = resetToken(5)
        assertEquals(5L, token)
        dispatcher.updateQuestionState("q1", PageQuestionUiPhase.LOADING, QuestionStateMessageKey("loading", null, token), "retry")
        assertEquals(
            mapOf("type" to "update_question_state", "questionId" to "q1", "status" to "loading", "resetQuestion" to true),
            sent.last()
        )

        // The token already sent resets nothing; its next message carries no reset flag.
        assertEquals(0L, resetToken(5))
        dispatcher.updateQuestionState("q1", PageQuestionUiPhase.ERROR, QuestionStateMessageKey("failed", "timeout", 0L), null)
        assertEquals(
            mapOf("type" to "update_question_state", "questionId" to "q1", "status" to "failed", "errorMessage" to "timeout"),
            sent.last()
        )
        assertEquals("q1", dispatcher.lastQuestionId)
        // A newer token resets again; no token never does.
        assertEquals(6L, resetToken(6))
        assertEquals(0L, resetToken(0))
    }
}
