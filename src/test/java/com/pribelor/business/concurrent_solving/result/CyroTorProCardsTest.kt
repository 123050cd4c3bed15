package com.pribelor.business.concurrent_solving.result

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import app.cyrotor.action.CyroTorProListUiState
import app.cyrotor.action.CyroTorProModelCardUiState
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.SolvingEvent
import app.dispatch.ViewAction
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.pribelor.business.concurrent_solving.core.CyroTorReducer
import com.pribelor.business.concurrent_solving.detail.DetailCache
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.welsato.h.question.proto.PB_QUESTION
import databinding.ConcurrentSolvingPageBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The Pro tab's cards: a failed one retries, a finished one is reported shown, its detail page's feedback comes back,
 * and a tap on one while the input is edited only closes the input.
 */
@RunWith(RobolectricTestRunner::class)
class CyroTorProCardsTest {
    private val pages = mutableListOf<ActivityController<*>>()
    private val model = CyroTorProModelConfig("pro_model", "Pro model", null, false, 0)
    private val question = PB_QUESTION.Question().apply {
        questionIDStr = "42"
        solutions = listOf(PB_QUESTION.Solution().apply {
            solutionIDStr = "77"
            answerExts = listOf(PB_QUESTION.AnswerExt().apply { answerIDStr = "3" })
        })
    }

    @After
    fun stop() {
        pages.forEach { it.pause().stop().destroy() }
        DetailCache.cache.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun proTab(status: CyroTorProCardStatus) = CyroTorUiState(
        selectedTab = CyroTorTab.GAUTH_PRO,
        question = question,
        proListState = CyroTorProListUiState(cards = listOf(
            CyroTorProModelCardUiState(model, status, localRequestId = "local-1", serverSolutionId = "77"),
        )),
    )

    @Test
    fun aFailedCardRetriesItsModelAndAFinishedOneIsReportedShownOnce() {
        val host = Robolectric.buildActivity(Activity::class.java).also { pages += it }.setup().get()
        val sent = mutableListOf<ViewAction>()
        val binding = ConcurrentSolvingPageBinding.inflate(LayoutInflater.from(host), host.findViewById<ViewGroup>(android.R.id.content), false)
        val view = CyroTorView(binding, { throw AssertionError("no dialog") }, { sent += it })
        view.render(proTab(CyroTorProCardStatus.FAILED))
        binding.proCards.getChildAt(0).performClick()
        assertEquals(listOf<ViewAction>(SolvingEvent.RetryModel("pro_model")), sent)
        sent.clear()
        view.render(proTab(CyroTorProCardStatus.SUCCESS))
        view.render(proTab(CyroTorProCardStatus.SUCCESS))
        assertEquals(listOf<ViewAction>(SolvingEvent.ProAnswerVisible("pro_model", "local-1", "77")), sent)
    }

    @Test
    fun feedbackGivenOnTheDetailPageShowsOnTheResultPage() {
        val controller = Robolectric.buildActivity(CyroTorActivity::class.java).also { pages += it }.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = controller.get().findCyroTorFragment()!!.viewModel
        viewModel.innerUIState.value = proTab(CyroTorProCardStatus.SUCCESS)
        viewModel.autoEmitEvent(CyroTorReducer.reduce(SolvingEvent.ProCardClicked("pro_model", "77"), viewModel.uiState.value).events.single())
        shadowOf(Looper.getMainLooper()).idle()
        val detail = shadowOf(controller.get()).nextStartedActivityForResult
        shadowOf(controller.get()).receiveResult(detail.intent, Activity.RESULT_OK, Intent()
            .putExtra("concurrent_solving_feedback_question_id", "42")
            .putExtra("concurrent_solving_feedback_solution_id", "77")
            .putExtra("concurrent_solving_feedback_answer_id", "3")
            .putExtra("concurrent_solving_feedback_type", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, viewModel.uiState.value.question!!.solutions!!.single().answerExts!!.single().feedbackType)
    }

    @Test
    fun aTapOnACardWhileTheInputIsEditedOnlyClosesTheInput() {
        val page = Robolectric.buildActivity(CyroTorActivity::class.java).also { pages += it }.setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = page.findCyroTorFragment()!!
        fragment.viewModel.innerUIState.value = proTab(CyroTorProCardStatus.SUCCESS)
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.boundView!!
        fun tapTheCard() {
            val rect = Rect().also { view.binding.proCards.getChildAt(0).getGlobalVisibleRect(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                page.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, rect.exactCenterX(), rect.exactCenterY(), 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        val editText = view.binding.inputPanel.chatInputView.binding.editText
        editText.requestFocus()
        tapTheCard()
        assertNull(shadowOf(page).nextStartedActivityForResult)
        editText.clearFocus()
        tapTheCard()
        assertNotNull(shadowOf(page).nextStartedActivityForResult)
    }
}
