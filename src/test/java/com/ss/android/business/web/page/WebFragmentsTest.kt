package com.ss.android.business.web.page

import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.writing.WritingFragment
import com.ss.android.business.web.bridge.CommonJsbEvent
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/** The web fragments of biz-web shown in a host, answering the page's bridge calls. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebFragmentsTest.ScriptRecordingWebView::class])
class WebFragmentsTest {
    /** Keeps every script a web view is handed, not just the last one. */
    @Implements(WebView::class)
    class ScriptRecordingWebView : ShadowWebView() {
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts += script
            super.evaluateJavascript(script, callback)
        }
    }

    private fun <T : Fragment> show(fragment: T, args: Bundle = Bundle()): T {
        scripts.clear()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment.arguments = args.apply { putString(BrowserFragment.PARAM_URL, "https://localhost/page") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    private fun call(webView: WebView, func: String, params: String = "{}") {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"$func","params":$params,"__callback_id":"$func"}""")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theWritingPageHearsItsWritingOnceThePageIsReady() {
        val args = Bundle().apply { putString("chat_id", "w-7"); putBoolean("from_history", true) }
        val fragment = show(WritingFragment(), args)
        call(fragment.webView!!, "app.notifyPageReady")
        val event = scripts.single { "app.sendChatEvent" in it }
        assertTrue(event, "\"writingId\":\"w-7\"" in event && "writing_ai_info" in event)
    }

    /** A card page shows its content only once both the page has loaded and the page said its data is in. */
    class CardPage : BaseCardBrowserFragment() {
        val steps = mutableListOf<String>()
        override fun observeLoadingState() = CommonJsbEvent.bindBridgeHandler(this, webView.hashCode().toString())
        override fun onUrlFetched() { steps += "content" }
        override fun showLoadingContent() { steps += "loading" }
        override fun onLoadTimeout() = Unit
    }

    @Test
    fun aCardPageWaitsForTheLoadAndThePagesSignal() {
        val page = show(CardPage())
        val webView = page.webView!!
        call(webView, "view.nativePageLoading", """{"show":0}""")
        assertEquals(listOf<String>(), page.steps.filter { it == "content" })
        // a load starts before it ends: the shared client keeps the error of an earlier test's load until then
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://localhost/page", null)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://localhost/page")
        ShadowLooper.idleMainLooper()
        assertEquals("content", page.steps.last())

        // Loaded with no signal from the page: the content shows after 10 s all the same.
        val quiet = show(CardPage())
        shadowOf(quiet.webView!!).webViewClient.onPageStarted(quiet.webView, "https://localhost/page", null)
        shadowOf(quiet.webView!!).webViewClient.onPageFinished(quiet.webView, "https://localhost/page")
        ShadowLooper.idleMainLooper()
        assertEquals("loading", quiet.steps.last())
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals("content", quiet.steps.last())
    }

    /** Records how the Spark page's load ended. */
    class SparkPage : SparkContainerFragment() {
        val failures = mutableListOf<String>()
        override fun onLoadFailed(failType: String, errorMessage: String) {
            failures += failType
            super.onLoadFailed(failType, errorMessage)
        }
    }

    @Test
    fun aSparkPageThatNeverAnswersTimesOutOnce() {
        val page = show(SparkPage())
        assertTrue(page.view!!.findViewById<android.view.ViewGroup>(com.renvenia.android.h.intelligence.R.id.rootview).childCount > 0)
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        page.finishLoad("", "", success = true)
        assertEquals(listOf("spark_container_load_timeout"), page.failures)
    }

    @Test
    fun aSparkPageThatLoadsEndsItsLoadWithoutATimeout() {
        val page = show(SparkPage())
        val webView = page.webView!!
        shadowOf(webView).webViewClient.onPageStarted(webView, "https://localhost/page", null)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://localhost/page")
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(listOf<String>(), page.failures)
    }

    companion object {
        val scripts = mutableListOf<String>()
    }
}
