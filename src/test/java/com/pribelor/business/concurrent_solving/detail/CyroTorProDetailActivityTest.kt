package com.pribelor.business.concurrent_solving.detail

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.hybrid.spark.api.a_2
import com.bytedance.hybrid.spark.g_2
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.widgets.ActionItemView
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.question.proto.PB_QUESTION
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController

/** The pro detail page, opened with the route args its opener leaves in the route cache. */
@RunWith(RobolectricTestRunner::class)
class CyroTorProDetailActivityTest {

    private val pages = mutableListOf<ActivityController<CyroTorProDetailActivity>>()

    @After
    fun forgetTheRoutes() {
        // Ending the pages takes their screenshot listener off the shared capture monitor.
        pages.forEach { it.pause().stop().destroy() }
        DetailCache.cache.clear()
        shadowOf(Looper.getMainLooper()).idle()
        resetFresco()
    }

    private fun open(key: String): CyroTorProDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CyroTorProDetailActivity::class.java)
            .putExtra("concurrent_solving_pro_detail_route_cache", key)
        val page = Robolectric.buildActivity(CyroTorProDetailActivity::class.java, intent).setup()
        pages += page
        shadowOf(Looper.getMainLooper()).idle()
        return page.get()
    }

    private fun routeArgs(questionId: String) = CyroTorProDetailRouteArgs(
        model = CyroTorProModelConfig("pro_model", "Gauth Pro", null, false, 0),
        solution = PB_QUESTION.Solution().apply {
            solutionIDStr = "77"
            solutionStatus = 10000
        },
        questionId = questionId,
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

    @Test
    fun theProAnswerIsShownAndHandedToTheAnswerPage() {
        DetailCache.cache["pro-42"] = routeArgs("42")
        initJvmFresco(RuntimeEnvironment.getApplication())
        val activity = open("pro-42")
        assertEquals("Gauth Pro", activity.findViewById<TextView>(R.id.model_name).text.toString())

        // The answer is a Spark container view; its page gets the state over the common bridge once
        // its bridge is ready.
        val container = activity.findViewById<android.view.ViewGroup>(R.id.answer_container)
        val webView = webViewIn(container)!!
        assertTrue(android.net.Uri.decode(shadowOf(webView).lastLoadedUrl).contains("solving-card/index.html"))
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, "JSBridge.onNativeEvent(\"app.notifyPageRefresh\"" in script)
        assertTrue(script, "\"type\":\"bind_state\"" in script && "\"question_id\":\"42\"" in script)
    }

    /** The answer page's app.resizePage (in dp) sizes the answer container once its bridge is ready. */
    @Test
    fun theAnswerPageResizesItsContainer() {
        DetailCache.cache["pro-43"] = routeArgs("43")
        initJvmFresco(RuntimeEnvironment.getApplication())
        val activity = open("pro-43")
        val container = activity.findViewById<android.view.ViewGroup>(R.id.answer_container)
        val webView = webViewIn(container)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }.invoke(
            bridge,
            JSONObject().put("func", "app.resizePage").put("params", JSONObject().put("height", 300)).put("__callback_id", "7").toString(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val density = activity.resources.displayMetrics.density
        assertEquals((300 * density).toInt(), container.layoutParams.height)
    }

    /** The more menu's feedback row opens the feedback page for the shown question. */
    @Test
    fun theMoreMenusFeedbackOpensTheFeedbackPage() {
        DetailCache.cache["pro-44"] = routeArgs("44")
        initJvmFresco(RuntimeEnvironment.getApplication())
        val activity = open("pro-44")
        activity.findViewById<GNavigation>(R.id.title_bar).findRightContentView(android.view.View::class.java, 0)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.first { it is CyroTorProDetailFragment }
        val sheet = page.childFragmentManager.findFragmentByTag("more_option")!!.requireView()
        val feedbackTitle = activity.getString(R.string.flutter_feedback)
        val feedbackRow = rowsIn(sheet).first { it.findViewById<TextView>(R.id.title).text.toString() == feedbackTitle }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        feedbackRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The feedback page's container, as the Lynx kit gets its init data when it loads the page.
        val containerId = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("SparkContextContainerId")
        val feedbackPage = g_2.a(containerId)!!
        g_2.c(containerId)
        val kit = LynxKitInitParams()
        feedbackPage.a(a_2::class.java)!!.j0(kit)
        val initData = JSONObject(kit.i()!!.data.getString("lynxData"))
        assertEquals("44", initData.getString("questionId"))
        assertEquals("more", initData.getString("from_source"))
    }

    private fun rowsIn(view: android.view.View): List<ActionItemView> = when (view) {
        is ActionItemView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { rowsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webViewIn(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRouteLeftInNoCacheClosesThePage() {
        val activity = open("gone")
        assertTrue(activity.isFinishing)
        assertFalse(activity.supportFragmentManager.fragments.any { it is CyroTorProDetailFragment })
    }
}
