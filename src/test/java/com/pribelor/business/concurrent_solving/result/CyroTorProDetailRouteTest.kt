package com.pribelor.business.concurrent_solving.result

import android.os.Looper
import app.cyrotor.action.CyroTorAction
import app.cyrotor.action.CyroTorProListUiState
import app.cyrotor.action.CyroTorProModelCardUiState
import app.cyrotor.action.CyroTorUiState
import app.cyrotor.action.SolvingEvent
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.core.CyroTorReducer
import com.pribelor.business.concurrent_solving.detail.CyroTorProDetailActivity
import com.pribelor.business.concurrent_solving.detail.DetailCache
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.welsato.h.question.proto.PB_QUESTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A tap on a finished pro card opens its answer's detail page. */
@RunWith(RobolectricTestRunner::class)
class CyroTorProDetailRouteTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pages = mutableListOf<ActivityController<CyroTorActivity>>()
    private val model = CyroTorProModelConfig("pro_model", "Pro model", null, false, 0)
    private val state = CyroTorUiState(
        question = PB_QUESTION.Question().apply {
            questionIDStr = "42"
            solutions = listOf(PB_QUESTION.Solution().apply { solutionIDStr = "77" })
        },
        proListState = CyroTorProListUiState(cards = listOf(CyroTorProModelCardUiState(model, CyroTorProCardStatus.SUCCESS, serverSolutionId = "77"))),
    )

    @After
    fun stop() {
        pages.forEach { it.pause().stop().destroy() }
        DetailCache.cache.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(state: CyroTorUiState) = CyroTorReducer.reduce(SolvingEvent.ProCardClicked("pro_model", "77"), state).events

    @Test
    fun onlyAFinishedCardWithItsSolutionOpensTheDetail() {
        val route = click(state).single() as CyroTorAction.RouteToProDetail
        assertEquals(listOf("42", "77", "77"), listOf(route.content.questionId, route.content.solutionId, route.content.solution.solutionIDStr))
        val loading = state.copy(proListState = CyroTorProListUiState(cards = listOf(CyroTorProModelCardUiState(model, CyroTorProCardStatus.LOADING, serverSolutionId = "77"))))
        assertTrue(click(loading).isEmpty())
        assertTrue(click(state.copy(question = PB_QUESTION.Question())).isEmpty())
    }

    @Test
    fun theRouteOpensTheDetailPageOnTheCard() {
        val host = Robolectric.buildActivity(CyroTorActivity::class.java).also { pages += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val route = click(state).single()
        host.findCyroTorFragment()!!.viewModel.autoEmitEvent(route)
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CyroTorProDetailActivity::class.java.name, started.component?.className)
        // The detail page finds the card's answer in the route cache under the key its intent carries.
        val args = DetailCache.cache[started.getStringExtra("concurrent_solving_pro_detail_route_cache")]!!
        assertEquals(listOf<Any?>(model, "77", "42"), listOf(args.model, args.solutionId, args.questionId))
    }
}
