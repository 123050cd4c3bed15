package com.pribelor.business.solving.history

import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackStatus
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.TestBaseApplication
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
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
    fun fetchedQuestionSetsThePageStateAndAReportIsKept() = withBackend {
        // A question the run asked and rated not helpful (2).
        Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-photo" } })
        Pb_I_Service.rateQuestionSync(PB_QUESTION.RateQuestionReq().apply { questionID = 1; feedbackAction = 2 })
        val viewModel = HistoryDetailViewModel()
        viewModel.fetchQuestion(1L)
        idleUntil { viewModel.questionLiveData.value != null }
        assertTrue(viewModel.shareable)
        assertEquals(FeedbackStatus.Negative, viewModel.feedbackStatus)
        assertFalse(viewModel.hasExplanation)

        viewModel.reportQuestion(1L)
        idleUntil { viewModel.isReported() }
        assertTrue(viewModel.isReported())
    }

    @Test
    fun aQuestionWithAnExplanationAfterOneWithoutHasIt() {
        val viewModel = HistoryDetailViewModel()
        viewModel.applyQuestionImages(MODEL_QUESTION.Question())
        viewModel.applyQuestionImages(MODEL_QUESTION.Question().apply { explanation = Model_Common.Image().apply { uri = "tos-explanation" } })
        assertTrue(viewModel.hasExplanation)
    }

    /** Its own server: the stand-in never fails a report. */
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
