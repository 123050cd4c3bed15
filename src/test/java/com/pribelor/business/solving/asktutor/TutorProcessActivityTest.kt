package com.pribelor.business.solving.asktutor

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.base.tutor.process.ProcessEvent
import app.core.base.tutor.process.TutorRouter
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.question.proto.PB_QUESTION
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rpc.wire.AdapterRegistry
import solveapi.SolveStatusInfo

/** The tutor's process page (route tutor_solving_room) that the re-ask crop page and the solving service open. */
@RunWith(RobolectricTestRunner::class)
class TutorProcessActivityTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun routes() = withoutTheAccessCheck { InitSmartRouterTask().run() }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun event(code: Int, title: String) = PB_QUESTION.EventHistory().apply { event = code; eventTitle = title }

    /** Opens the route as the app's callers do, with [events] as the page's first data. */
    private fun open(vararg events: PB_QUESTION.EventHistory): TutorProcessActivity {
        val caller = Robolectric.buildActivity(AboutUsActivity::class.java).setup().also { controllers.add(it) }.get()
        TutorRouter.gotoTutorProcessPage(caller, null, null, SolveStatusInfo(7L, 9L, false, ArrayList(events.map { ProcessEvent(it) })), "trace", true)
        val started = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(TutorProcessActivity::class.java, started).setup().also { controllers.add(it) }.get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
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
    fun theRouteShowsTheEventsItIsOpenedWithAndAsksForTheSolution() {
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        try {
            val page = open(event(1, "Question re-asked"))
            idleUntil { backend.stored("/ehi/solution/get").isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(9L, (backend.stored("/ehi/solution/get").single() as PB_QUESTION.GetSolutionReq).solutionID)
            // The backend knows no solution 9: the page keeps what it was opened with, the only step.
            assertEquals(listOf(listOf("Question re-asked", true, false, false)), rows(page))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theSolutionsHistoryIsShownNewestFirstWithTheNewestFocused() {
        val answer = PB_QUESTION.GetSolutionResp().apply {
            baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
            solution = PB_QUESTION.Solution().apply {
                solutionID = 9L
                eventHistoryList = listOf(event(1, "Submitted"), event(3, "Inviting a tutor"), event(8, "Answered"))
            }
        }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/ehi/solution/get") { exchange ->
                @Suppress("UNCHECKED_CAST")
                val bytes = (AdapterRegistry.adapterFor(null, PB_QUESTION.GetSolutionResp::class.java) as ProtoAdapter<PB_QUESTION.GetSolutionResp>).encode(answer)
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
            val page = open(event(1, "Question re-asked"))
            idleUntil { rows(page).size == 3 }
            assertEquals(
                listOf(
                    listOf("Answered", true, false, true),
                    listOf("Inviting a tutor", false, true, true),
                    listOf("Submitted", false, true, false),
                ),
                rows(page)
            )
        } finally {
            server.stop(0)
        }
    }
}
