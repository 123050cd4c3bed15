package com.pribelor.business.solving.history

import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackStatus
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.TestBaseApplication
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history detail's view model loads the question from the RPC server and reports it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class HistoryDetailViewModelTest {

    @Test
    fun fetchedQuestionSetsThePageStateAndAReportIsKept() {
        val question = MODEL_QUESTION.Question().apply {
            chatID = 42L
            shareable = true
            feedbackStatus = 2
            feedbackActionType = 2
            statusFormat = MODEL_QUESTION.StatusFormat().apply { statusType = 7; infoText = "Answered" }
        }
        withLocalRpc({ path ->
            when (path) {
                "/ehi/question/get" -> PB_QUESTION.GetQuestionResp().apply { this.question = question }
                "/ehi/question/event" -> PB_QUESTION.ReportQuestionEventResp().apply {
                    baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
                }
                else -> null
            }
        }) {
            val viewModel = HistoryDetailViewModel()
            viewModel.fetchQuestion(9L)
            idleUntil { viewModel.questionLiveData.value != null }
            assertEquals(42L, viewModel.chatId)
            assertTrue(viewModel.statusType7 && viewModel.shareable)
            assertEquals("Answered", viewModel.infoText)
            assertEquals(FeedbackStatus.Negative, viewModel.feedbackStatus)
            assertFalse(viewModel.hasExplanation)

            viewModel.reportQuestion(9L)
            idleUntil { viewModel.isReported() }
            assertTrue(viewModel.isReported())
        }
    }

    @Test
    fun failedLoadGivesAnErrorAndAFailedReportIsNotKept() {
        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        withLocalRpc({ path -> asked += path; null }) {
            val viewModel = HistoryDetailViewModel()
            viewModel.fetchQuestion(9L)
            idleUntil { viewModel.errorMessageLiveData.value != null }
            assertNotNull(viewModel.errorMessageLiveData.value)
            assertEquals(null, viewModel.questionLiveData.value)

            viewModel.setReported(true)
            viewModel.reportQuestion(9L)
            // the flag is cleared at once: the failed answer comes once the server has seen the report
            idleUntil { "/ehi/question/event" in asked }
            val settled = System.currentTimeMillis() + 1_000
            idleUntil { System.currentTimeMillis() > settled }
            assertFalse(viewModel.isReported())
        }
    }
}
