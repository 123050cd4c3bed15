package com.pribelor.business.concurrent_solving.result

import android.os.Looper
import android.view.View
import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CyroTorCymemexLaunchSnapshot
import app.cyrotor.action.CyroTorCymemexUiState
import app.cyrotor.action.CyroTorState
import app.cyrotor.action.SolvingEvent
import app.membership.PlusMembershipService
import app.servicelocator.ServiceLocator
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.concurrent_solving.contract.CymemexDisplayStage
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvent
import com.pribelor.commonbusiness.history.HistoryQuestionReadEvents
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState
import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin
import com.pribelor.business.concurrent_solving.contract.CymemexRequestState
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.membership.MembershipService
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** A Real Tutor answer on the result page's Pro tab: reported as read, and rated from its buttons. */
@RunWith(RobolectricTestRunner::class)
class CyroTorAnswerReadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    /** The plus config's switch that opens the Pro tab's region (the backend stand-in leaves it off). */
    private fun proRegion(open: Boolean) =
        (ServiceLocator.loadFirst(PlusMembershipService::class.java, "com/ss/android/service/membership/IMembershipService") as MembershipService)
            .setSubscribeFunc(open)

    private val readEvents = mutableListOf<HistoryQuestionReadEvent>()
    private var page: org.robolectric.android.controller.ActivityController<CyroTorActivity>? = null

    @After
    fun stop() {
        // The page's view model listens to the membership service until it is cleared.
        page?.pause()?.stop()?.destroy()
        proRegion(false)
        com.ss.android.business.init.forgetTheStartsPages()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The history entry's page on question 42, its Real Tutor answer restored and its Pro tab open. */
    private fun showAnswer(): CyroTorActivity {
        proRegion(true)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        val solution = PB_QUESTION.Solution().apply {
            solutionType = 3
            questionID = 42
            solutionID = 7
            solutionResultType = 1
            statusFormat = MODEL_QUESTION.StatusFormat().apply { statusType = 4 }
            answerExts = listOf(PB_QUESTION.AnswerExt().apply {
                answerID = 3
                answer = PB_QUESTION.Answer().apply { answerImg = Model_Common.Image().apply { uri = "tos-answer" } }
            })
        }
        val cymemex = CyroTorCymemexUiState(
            requestState = CymemexRequestState.STARTED,
            solution = solution,
            displayStage = CymemexDisplayStage.RESULT,
            handle = CymemexHandleSnapshot("page", "trace", CymemexLaunchOrigin.EXISTING_QUESTION, questionId = "42", solutionId = "7"),
        )
        // What the page's requesters hand it: the question with its Gauth and Real Tutor answers, then the Real Tutor session's snapshot.
        val gauthAnswer = PB_QUESTION.Solution().apply {
            solutionType = 1
            solutionStatus = 10000
            solutionIDStr = "5"
        }
        val question = PB_QUESTION.Question().apply {
            questionId = 42
            questionIDStr = "42"
            solutions = listOf(gauthAnswer, solution)
        }
        // The page asks the backend for the question too; it answers with the same one.
        backend.addQuestion(question)
        SchemeRouter.buildRoute(app, "pribelor://concurrent_solving_page?entry=real_tutor_history&question_id=42").open()
        val page = Robolectric.buildActivity(CyroTorActivity::class.java, shadowOf(app).nextStartedActivity).also { this.page = it }.setup().get()
        HistoryQuestionReadEvents.events.observe(page) { readEvents += it }
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = page.findCyroTorFragment()!!.viewModel
        viewModel.handleAction(SolvingEvent.NormalSolveEvent(CyroTorState.Finished(question), "42"))
        viewModel.handleAction(SolvingEvent.CymemexSnapshotRestored(CyroTorCymemexLaunchSnapshot(cymemex, null)))
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.gauth_pro_tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CyroTorTab.GAUTH_PRO, page.findCyroTorFragment()!!.viewModel.uiState.value.selectedTab)
        return page
    }

    @Test
    fun aShownAnswerIsReportedReadAndMarksTheHistoryQuestionRead() {
        val page = showAnswer()
        await { readEvents.isNotEmpty() }
        val sent = backend.stored("/ehi/question/event").single() as PB_QUESTION.ReportQuestionEventReq
        assertEquals(listOf(42L, 7L, 3L, 1L), listOf(sent.questionID, sent.solutionID, sent.answerID, sent.eventType.toLong()))
        assertEquals(listOf(HistoryQuestionReadEvent(42L, 7L)), readEvents)
    }

    @Test
    fun aFailedReportIsAskedOnceWhileTheAnswerStaysShown() {
        val reads = mutableListOf<String>()
        // Its own server: the stand-in never fails a report.
        withLocalRpc({ path -> if (path == "/ehi/question/event") synchronized(reads) { reads += path }; null }) {
            val page = showAnswer()
            await { page.findCyroTorFragment()!!.viewModel.uiState.value.cymemexState.answerRead?.pending == false }
            val settled = System.currentTimeMillis() + 1_000
            await { System.currentTimeMillis() > settled }
        }
        assertEquals(1, synchronized(reads) { reads.size })
        assertTrue(readEvents.isEmpty())
    }

    @Test
    fun aHelpfulTapSendsTheRatingAndMarksTheAnswerHelpful() {
        val page = showAnswer()
        page.findViewById<View>(R.id.cymemex_helpful).performClick()
        await { page.findCyroTorFragment()!!.viewModel.uiState.value.cymemexState.feedback == CymemexFeedbackState.HELPFUL }
        val rated = backend.stored("/ehi/question/rate").single() as PB_QUESTION.RateQuestionReq
        assertEquals(listOf(42L, 7L, 3L, 1L), listOf(rated.questionID, rated.solutionID, rated.answerID, rated.feedbackAction.toLong()))
        assertTrue(page.findViewById<View>(R.id.cymemex_helpful).isSelected)
    }

    @Test
    fun anUnhelpfulTapOpensTheRateSheetAndClosingItFreesTheButtons() {
        val page = showAnswer()
        page.findViewById<View>(R.id.cymemex_unhelpful).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.findCyroTorFragment()!!.childFragmentManager.findFragmentByTag("concurrent_cymemex_feedback") as RateDialog
        assertFalse(page.findViewById<View>(R.id.cymemex_helpful).isEnabled)
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.findViewById<View>(R.id.cymemex_helpful).isEnabled)
        assertTrue(backend.stored("/ehi/question/rate").isEmpty())
    }

    @Test
    fun aSubmitFromTheRateSheetSendsTheUnhelpfulRating() {
        val page = showAnswer()
        page.findViewById<View>(R.id.cymemex_unhelpful).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = page.findCyroTorFragment()!!.childFragmentManager.findFragmentByTag("concurrent_cymemex_feedback") as RateDialog
        // The sheet's submit starts the controller's round (onCloseRate), so the result is taken.
        sheet.requireDialog().findViewById<View>(R.id.rating_submit).performClick()
        await { page.findCyroTorFragment()!!.viewModel.uiState.value.cymemexState.feedback == CymemexFeedbackState.UNHELPFUL }
        val rated = backend.stored("/ehi/question/rate").single() as PB_QUESTION.RateQuestionReq
        assertEquals(listOf(42L, 7L, 3L, 2L), listOf(rated.questionID, rated.solutionID, rated.answerID, rated.feedbackAction.toLong()))
        assertTrue(page.findViewById<View>(R.id.cymemex_unhelpful).isSelected)
    }
}
