package com.pribelor.business.concurrent_solving.detail

import android.os.Looper
import app.cyrotor.action.CyroTorAction
import app.dispatch.UiEvent
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.welsato.h.question.proto.PB_QUESTION
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pro detail page's view model: the web page gets its bind_state once both the page and the route args are there. */
@RunWith(RobolectricTestRunner::class)
class CyroTorDetailViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun routeArgs(solutionStatus: Int) = CyroTorProDetailRouteArgs(
        model = CyroTorProModelConfig("pro_model", "Pro", null, false, 0),
        solution = PB_QUESTION.Solution().apply {
            solutionIDStr = "77"
            this.solutionStatus = solutionStatus
        },
        questionId = "42",
        solutionId = "77",
        subjectType = 3,
        questionStructureType = 1,
        questionFromSource = "camera",
        isRecommend = false,
        ocrSubject = null,
        searchType = null,
        questionStemSnapshotPath = null,
        shortcutEntries = emptyList(),
        debugEmbeddedChatForceEnabled = false,
        embeddedChatEnabled = false,
        occasionReturnPageTag = null,
    )

    private fun collect(viewModel: CyroTorDetailViewModel): List<UiEvent> {
        val events = mutableListOf<UiEvent>()
        scope.launch { viewModel.uiEvent.collect { events += it } }
        return events
    }

    @Test
    fun pageOpenedBeforeItsArgsBindsOnceTheArgsArrive() {
        val viewModel = CyroTorDetailViewModel()
        val events = collect(viewModel)

        viewModel.handleAction(ProDetailAction.Opened)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.none { it is CyroTorAction.SendBindState })

        viewModel.handleAction(ProDetailAction.InitAction(routeArgs(10000)))
        shadowOf(Looper.getMainLooper()).idle()
        val bind = JSONObject(events.filterIsInstance<CyroTorAction.SendBindState>().single().payload)
        assertEquals("pro_detail", bind.getString("page_mode"))
        assertEquals("42", bind.getJSONObject("question_state").getString("question_id"))
        assertEquals("pro_model", bind.getJSONObject("question_state").getString("solverName"))
    }

    @Test
    fun screenshotSharesAFinishedSolutionOnlyOnce() {
        val viewModel = CyroTorDetailViewModel()
        val events = collect(viewModel)
        viewModel.handleAction(ProDetailAction.InitAction(routeArgs(10000)))
        val screenshot = ProDetailAction.ScreenshotTaken(shareFeatureEnabled = true, hasBlockingUi = false)

        viewModel.handleAction(screenshot)
        // A second screenshot while the first share is pending starts nothing.
        viewModel.handleAction(screenshot)
        viewModel.handleAction(ProDetailAction.ScreenshotSharePanelShown(CyroTorScreenshotShareTarget.PRO_DETAIL))
        viewModel.handleAction(ProDetailAction.ScreenshotShareFinished(CyroTorScreenshotShareTarget.PRO_DETAIL))
        // The page's share target is used up once its panel was shown.
        viewModel.handleAction(screenshot)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.count { it is CyroTorAction.CaptureAndShare })

        // A solution that is not finished is never shared.
        val unfinished = CyroTorDetailViewModel()
        val unfinishedEvents = collect(unfinished)
        unfinished.handleAction(ProDetailAction.InitAction(routeArgs(0)))
        unfinished.handleAction(screenshot)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(unfinishedEvents.none { it is CyroTorAction.CaptureAndShare })
    }

    @Test
    fun theScreenshotShareLogCarriesThePageParamsAndItsChannel() {
        val viewModel = CyroTorDetailViewModel()
        val events = collect(viewModel)
        viewModel.handleAction(ProDetailAction.InitAction(routeArgs(10000)))
        viewModel.handleAction(ProDetailAction.ScreenshotTaken(shareFeatureEnabled = true, hasBlockingUi = false))
        shadowOf(Looper.getMainLooper()).idle()

        val params = events.filterIsInstance<CyroTorAction.CaptureAndShare>().single().shareLogParams
        assertEquals("solve_capture", params["channel"])
        assertEquals("screenshot", params["share_source"])
        assertEquals("gauthpro_solving_page", params["page"])
        assertEquals("42", params["question_id"])
    }
}
