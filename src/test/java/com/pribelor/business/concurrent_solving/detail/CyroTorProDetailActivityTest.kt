package com.pribelor.business.concurrent_solving.detail

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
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

    @Test
    fun theProAnswerIsShownAndHandedToTheAnswerPage() {
        DetailCache.cache["pro-42"] = CyroTorProDetailRouteArgs(
            model = CyroTorProModelConfig("pro_model", "Gauth Pro", null, false, 0),
            solution = PB_QUESTION.Solution().apply {
                solutionIDStr = "77"
                solutionStatus = 10000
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
        initJvmFresco(RuntimeEnvironment.getApplication())
        val activity = open("pro-42")
        assertEquals("Gauth Pro", activity.findViewById<TextView>(R.id.model_name).text.toString())

        val container = activity.findViewById<android.view.ViewGroup>(R.id.answer_container)
        val webView = container.getChildAt(0) as WebView
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("solving-card/index.html"))
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script, "\"type\":\"bind_state\"" in script && "\"question_id\":\"42\"" in script)
    }

    @Test
    fun aRouteLeftInNoCacheClosesThePage() {
        val activity = open("gone")
        assertTrue(activity.isFinishing)
        assertFalse(activity.supportFragmentManager.fragments.any { it is CyroTorProDetailFragment })
    }
}
