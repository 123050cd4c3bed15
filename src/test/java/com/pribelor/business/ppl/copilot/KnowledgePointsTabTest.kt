package com.pribelor.business.ppl.copilot

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.google.android.material.tabs.TabLayout
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointTab
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointsFragment
import com.pribelor.business.ppl.copilot.knowledgepoints.VideoListFragment
import com.pribelor.business.ppl.oblelia.ObleLiaWebviewPreLoader
import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.ppl.query.QueryResultFragment
import com.pribelor.business.spark.video.SparkVideoActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.welsato.h.ei_spark_video.proto.PB_EI_SPARK_VIDEO
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.applog.TeaThread
import org.robolectric.shadows.ShadowLog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import router.SchemeRouter

/** The copilot's knowledge-points tab on the question page: one tab per named point with videos. */
@RunWith(RobolectricTestRunner::class)
class KnowledgePointsTabTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val controllers = mutableListOf<ActivityController<*>>()
    private val handlersBefore = CommonJsbEvent.businessHandlers.mapValues { it.value.toList() }

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(TeaThread.getInst().looper).idle()
        val cached = com.ss.android.business.web.preloader.AbstractWebviewPreLoader::class.java
            .getDeclaredField("cachedWebView").apply { isAccessible = true }
        WebviewWrapper.recycle(cached.get(ObleLiaWebviewPreLoader.INSTANCE) as WebView?)
        cached.set(ObleLiaWebviewPreLoader.INSTANCE, null)
        CommonJsbEvent.businessHandlers.clear()
        handlersBefore.forEach { (business, handlers) -> CommonJsbEvent.businessHandlers[business] = handlers.toMutableList() }
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        com.ss.android.business.init.forgetTheUploadTokens()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The events that reached the app log, by name. */
    private fun sent(name: String): List<JSONObject> {
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 $name {") }
            .map { JSONObject(it.substringAfter("onEventV3 $name ")) }
    }

    /** The question page, its question asked before with three knowledge points. */
    private fun openQuestionPage(): Pair<QueryResultActivity, QueryResultFragment> {
        fun point(name: String, vararg videos: Pair<String, String>) = PB_QUESTION.KnowledgeSparkVideoInfo().apply {
            knowledge = name
            sparkVideos = videos.map { (id, title) -> PB_EI_SPARK_VIDEO.SparkVideoDetail().apply { sparkVideoId = id; this.title = title } }
        }
        backend.addQuestion(PB_QUESTION.Question().apply {
            questionId = 5
            questionExtraInfo = PB_QUESTION.QuestionExtraInfo().apply {
                knowledgeSparkVideoInfos = listOf(point("Fractions", "v1" to "Adding fractions"), point("", "v2" to "No name"), point("Ratios"))
            }
        })
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().also { controllers += it }.get()
        SchemeRouter.buildRoute(host, "pribelor://thread_solving_page?question_id=5").open()
        val page = Robolectric.buildActivity(QueryResultActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().also { controllers += it }.get()
        val question = page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment
        idleUntil { question.viewModel.liveState.value?.questionExtraInfo != null }
        return page to question
    }

    @Test
    fun theTabListsTheQuestionsKnowledgeVideosAndATapOpensTheVideo() {
        val (page, question) = openQuestionPage()
        val tab = KnowledgePointsFragment()
        question.childFragmentManager.beginTransaction().add(R.id.layoutBinding, tab).commitNow()
        val list = { tab.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().firstOrNull()?.view as RecyclerView? }
        idleUntil { (list()?.childCount ?: 0) > 0 }

        // The unnamed point and the one without videos get no tab.
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(1, tabs.tabCount)
        assertEquals("Fractions", (tabs.getTabAt(0)!!.customView as KnowledgePointTab).findViewById<TextView>(R.id.tabName).text.toString())
        val card = list()!!.getChildAt(0)
        assertEquals("Adding fractions", card.findViewById<TextView>(R.id.tvVideoTitle).text.toString())

        card.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(SparkVideoActivity::class.java.name, opened.component?.className)
        assertEquals("5", opened.getStringExtra("question_id"))
        assertTrue(opened.getStringExtra("spark_video_detail")!!.contains("\"sparkVideoId\":\"v1\""))
        // The card in view was reported shown once, and the tap as the module's click, on the question page.
        val shown = sent("item_show").filter { it.optString("module_name") == "copilot_modules" }
        assertEquals(listOf("v1"), shown.map { it.getString("spark_video_id") })
        val click = sent("click_button").single { it.optString("module_name") == "copilot_modules" }
        assertEquals("enter", click.getString("button_type"))
        assertEquals("thread_solving_page", click.getString("page"))
    }
}
