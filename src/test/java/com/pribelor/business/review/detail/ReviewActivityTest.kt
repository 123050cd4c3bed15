package com.pribelor.business.review.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.servicelocator.ServiceLocator
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.service.review.IReviewService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The review result page, opened by the review service's launch call through its route. */
@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launchOpensThePageWithTheStudyGuideAndTheWebShowsTheInput() {
        InitSmartRouterTask().run()
        ServiceLocator.loadFirst<IReviewService>("com/ss/android/service/review/IReviewService")
            .launchReviewPage(emptyList(), true, "42")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(ReviewActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val browser = activity.supportFragmentManager.findFragmentByTag("reviewFragmentContainer")!!
            .childFragmentManager.findFragmentByTag("reviewBrowserFragmentContainer") as ReviewBrowserFragment
        val webView = browser.webView!!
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

    private fun webEvent(host: Activity, webView: WebView, name: String, data: String) {
        val bridge = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = host
            override fun getWebView(): WebView = webView
        }
        CommonJsbEvent.sendBusinessEvent2(name, data, bridge, webView.hashCode().toString()) { _, _ -> }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
