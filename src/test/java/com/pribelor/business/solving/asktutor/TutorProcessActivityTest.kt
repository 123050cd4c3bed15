package com.pribelor.business.solving.asktutor

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.base.tutor.process.ProcessEvent
import app.core.base.tutor.process.TutorRouter
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import solveapi.SolveStatusInfo

/** The tutor's process page (route tutor_solving_room) that the re-ask crop page and the solving service open. */
@RunWith(RobolectricTestRunner::class)
class TutorProcessActivityTest {
    private val controllers = mutableListOf<ActivityController<*>>()
    private val backend = BackendServer.start(0)

    @Before
    fun setUp() {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        withoutTheAccessCheck { InitSmartRouterTask().run() }
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun event(code: Int, title: String) = PB_QUESTION.EventHistory().apply { event = code; eventTitle = title }

    /** Opens the route as the app's callers do, for [solutionId] with one re-asked event as the first data, and waits for the page's request. */
    private fun open(solutionId: Long): TutorProcessActivity {
        val caller = Robolectric.buildActivity(AboutUsActivity::class.java).setup().also { controllers.add(it) }.get()
        val firstData = arrayListOf(ProcessEvent(event(1, "Question re-asked")))
        TutorRouter.gotoTutorProcessPage(caller, null, null, SolveStatusInfo(solutionId, solutionId, false, firstData), "trace", true)
        val page = Robolectric.buildActivity(TutorProcessActivity::class.java, shadowOf(caller).nextStartedActivity).setup().also { controllers.add(it) }.get()
        val end = System.currentTimeMillis() + 20000
        while (page.lifecycleScope.coroutineContext.job.children.any() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return page
    }

    /** Each row: its title, whether it has the focus halo, and its top and bottom lines. */
    private fun rows(page: TutorProcessActivity): List<List<Any>> {
        val list = page.findViewById<LinearLayout>(R.id.processList)
        return (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            fun shown(id: Int) = row.findViewById<View>(id).visibility == View.VISIBLE
            listOf(row.findViewById<TextView>(R.id.itemTitle).text.toString(), shown(R.id.itemPointBg), shown(R.id.itemPointTopLine), shown(R.id.itemPointBottomLine))
        }
    }

    @Test
    fun theRouteShowsTheSolutionsHistoryNewestFirstWithTheNewestFocused() {
        val solutionId = Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req()).questionID
        listOf(event(1, "Submitted"), event(3, "Inviting a tutor"), event(8, "Answered")).forEach { backend.addSolutionEvent(solutionId, it) }
        val page = open(solutionId)
        assertEquals(solutionId, (backend.stored("/ehi/solution/get").single() as PB_QUESTION.GetSolutionReq).solutionID)
        assertEquals(
            listOf(
                listOf("Answered", true, false, true),
                listOf("Inviting a tutor", false, true, true),
                listOf("Submitted", false, true, false),
            ),
            rows(page)
        )
    }

    @Test
    fun aSolutionTheServerRefusesKeepsTheEventsThePageWasOpenedWith() {
        val page = open(9L)
        assertEquals(listOf(listOf("Question re-asked", true, false, false)), rows(page))
    }
}
