package com.pribelor.business.solving.history.select

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The select-history sheet lists the asked questions page by page, as the backend scans them. */
@RunWith(RobolectricTestRunner::class)
class SelectHistoryActivityTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    private fun ask(count: Int) = repeat(count) {
        Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image().apply { uri = "tos-$it" } })
    }

    @Test
    fun theSheetListsTheAskedQuestionsAndLoadsTheNextPage() {
        ask(17)
        val intent = Intent().putExtra("question_id", "3")
        val page = Robolectric.buildActivity(SelectHistoryActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.single() as SelectHistoryFragment
        val refresher = fragment.requireView() as RefreshContainer
        val list = refresher.getChildAt(0) as RecyclerView
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals("3", fragment.requireArguments().getString("question_id"))
        assertEquals(15, list.adapter!!.itemCount)
        val model = fragment.getViewModel()
        assertTrue(model.hasMore)
        assertEquals(CommonLoadState.Content, model.loadStateLiveData.value)

        FragmentLoadMoreListener(fragment).onLoadMore(refresher)
        idleUntil { list.adapter!!.itemCount == 17 }
        assertFalse(model.hasMore)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        assertEquals("17", model.questions[0].questionIdString)

        FragmentRefreshListener(fragment).onRefresh(refresher)
        assertEquals(0, model.questions.size)
        idleUntil { model.questions.size == 15 }
        assertTrue(model.hasMore)

        page.findViewById<android.view.View>(R.id.icon_left).performClick()
        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }

    /** A web page's view.getHistoryQuestionList opens this sheet by its route, for the page's result. */
    @Test
    fun theBridgeOpensTheSheetForTheQuestion() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val web = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = web
            override fun getWebView(): android.webkit.WebView? = null
        }
        CommonJsbEvent.getHistoryQuestionList(context, "3", "5", null)
        CommonJsbEvent.bridgeContext = null
        val started = shadowOf(web).nextStartedActivityForResult
        assertEquals(1004, started.requestCode)
        assertEquals(SelectHistoryActivity::class.java.name, started.intent.component?.className)
        val page = Robolectric.buildActivity(SelectHistoryActivity::class.java, started.intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.single() as SelectHistoryFragment
        assertEquals("5", fragment.requireArguments().getString("solution_id"))
    }

    @Test
    fun withNoServerTheListReportsANetworkError() {
        backend.stop()
        val model = SelectHistoryViewModel()
        model.loadQuestions()
        idleUntil { model.errorLiveData.value != null }
        assertEquals(CommonLoadState.NetworkError, model.loadStateLiveData.value)
        assertTrue(model.questions.isEmpty())
    }
}
