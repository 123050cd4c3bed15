package com.pribelor.business.review.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.webkit.WebView
import app.servicelocator.ServiceLocator
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.WebFragmentsTest
import com.pribelor.business.review.shortcut.refine.RefineShortcutPanelActivity
import com.ss.android.service.review.IReviewService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The review result page, opened by the review service's launch call through its route. */
@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launchOpensThePageWithTheStudyGuideAndTheWebShowsTheInput() {
        val controller = launch()
        val activity = controller.get()
        val webView = studyGuide(activity)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.contains("study-guide") && url.contains("isExample=1") && url.contains("questionId=42"))

        // The page asks for its input: the view model's state shows the chat input, and hides it again.
        val input = activity.findViewById<View>(R.id.chatInputView)
        assertEquals(View.GONE, input.visibility)
        webEvent(activity, webView, "set_input_visibility", "{\"state\":\"1\"}")
        assertEquals(View.VISIBLE, input.visibility)
        webEvent(activity, webView, "set_input_visibility", "{\"state\":\"0\"}")
        assertEquals(View.GONE, input.visibility)
        controller.pause().stop().destroy()
    }

    @Test
    fun refineRequestOpensThePanelAndItsTextGoesBackToTheStudyGuide() {
        val controller = launch()
        val activity = controller.get()
        val webView = studyGuide(activity)
        webEvent(activity, webView, "study_guide_open_refine_input", "{}")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RefineShortcutPanelActivity::class.java.name, request.intent.component?.className)
        val panel = Robolectric.buildActivity(RefineShortcutPanelActivity::class.java, request.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        panel.findViewById<EditText>(R.id.addInfoInput).setText("make it shorter")
        shadowOf(Looper.getMainLooper()).idle()
        panel.findViewById<View>(R.id.addInfoSendBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.isFinishing)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(panel).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.contains("study_guide_refine_result") && js.contains("make it shorter"))
        controller.pause().stop().destroy()
    }

    /** Once the study guide says it is ready through its bridge, it hears the feedback options. */
    @Test
    @Config(shadows = [WebFragmentsTest.ScriptRecordingWebView::class])
    fun theStudyGuideHearsTheFeedbackOptionsOnceItIsReady() {
        val controller = launch()
        val webView = studyGuide(controller.get())
        WebFragmentsTest.scripts.clear()
        try {
            val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
            bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
                .invoke(bridge, """{"func":"app.notifyPageReady","params":{},"__callback_id":"1"}""")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(WebFragmentsTest.scripts.toString(), WebFragmentsTest.scripts.any { "notify_feedback_config" in it })
        } finally {
            WebFragmentsTest.scripts.clear()
            controller.pause().stop().destroy()
        }
    }

    private fun launch(): ActivityController<ReviewActivity> {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ServiceLocator.loadFirst<IReviewService>("com/ss/android/service/review/IReviewService")
            .launchReviewPage(emptyList(), true, "42")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(ReviewActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun studyGuide(activity: ReviewActivity): WebView {
        val browser = activity.supportFragmentManager.findFragmentByTag("reviewFragmentContainer")!!
            .childFragmentManager.findFragmentByTag("reviewBrowserFragmentContainer") as ReviewBrowserFragment
        return browser.webView!!
    }

    private fun webEvent(host: Activity, webView: WebView, name: String, data: String) {
        val bridge = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = host
            override fun getWebView(): WebView = webView
        }
        CommonJsbEvent.handleBusinessEvent(name, data, bridge, webView.hashCode().toString()) { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
