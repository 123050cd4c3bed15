package com.pribelor.business.examination

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.exam.TestPrepServiceProxy
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.preloader.PreloadWebviewListener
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

/** The exam page, opened by the test-prep service's launch call through its route. */
@RunWith(RobolectricTestRunner::class)
class ExamActivityTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    private fun launch(): ActivityController<ExamActivity> {
        // The start registers the device, so the page waiting for the device id is made at once.
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        TestPrepServiceProxy.launchExamPage("c7", "Algebra", "sat_math", "linear")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExamActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(ExamActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun webView(controller: ActivityController<ExamActivity>): WebView =
        controller.get().supportFragmentManager.fragments.filterIsInstance<ExamFragment>().single().webView!!

    @Test
    fun launchOpensTheExamAndTheReadyPageGetsItsChapter() {
        val controller = launch()
        val webView = webView(controller)
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("sat/index.html"))

        // The page loads and reports ready: it is handed the chapter the page was opened for.
        val listener = PreloadWebviewListener(ExamWebviewPreLoader.INSTANCE)
        listener.onLoadFinished(webView)
        shadowOf(Looper.getMainLooper()).idle()
        listener.onBridgeEvent(object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = controller.get()
            override fun getWebView(): WebView = webView
        })
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.contains("sat_chapter_page_init") && js.contains("c7") && js.contains("Algebra"))
        controller.pause().stop().destroy()
    }

    @Test
    fun failedLoadShowsTheToolbarToLeaveBy() {
        val controller = launch()
        val toolbar = controller.get().findViewById<View>(R.id.common_tool_bar)
        assertEquals(View.GONE, toolbar.visibility)
        PreloadWebviewListener(ExamWebviewPreLoader.INSTANCE).onLoadError(webView(controller), -2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, toolbar.visibility)
        controller.pause().stop().destroy()
    }
}
