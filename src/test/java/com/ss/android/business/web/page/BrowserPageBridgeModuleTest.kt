package com.ss.android.business.web.page

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.ss.android.business.EhiApplication
import com.ss.android.common.applog.AppLog
import com.renvenia.android.h.intelligence.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A web page's common bridge calls (close, setTitle, setSwipeDisabled/Enabled, onPageVisible/Invisible) reach the browser page. */
@RunWith(RobolectricTestRunner::class)
class BrowserPageBridgeModuleTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    private fun call(webView: WebView, func: String, params: String = "{}") {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"$func","params":$params,"__callback_id":"$func"}""")
        ShadowLooper.idleMainLooper()
    }

    private fun openPage(): FullScreenWebActivity {
        // The start registers the device, so the page waiting for the device id is made at once.
        ApplicationProvider.getApplicationContext<EhiApplication>().setup()
        val intent = Intent(ApplicationProvider.getApplicationContext(), FullScreenWebActivity::class.java)
            .putExtra("url", "https://localhost/lesson")
        val activity = Robolectric.buildActivity(FullScreenWebActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun pageNamesItsTitleHoldsBackAndClosesItself() {
        val activity = openPage()
        val webView = activity.getBrowserFragment()!!.webView!!

        call(webView, "setTitle", """{"title":"Lesson 3"}""")
        val toolbar = activity.findViewById<GNavigation>(R.id.common_tool_bar)
        assertEquals("Lesson 3", (toolbar.centerContent as TextView).text.toString())

        call(webView, "setSwipeDisabled")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        call(webView, "setSwipeEnabled")
        for (func in listOf("onPageInvisible", "onPageVisible")) {
            call(webView, func)
            val answer = shadowOf(webView).lastEvaluatedJavascript
            assertTrue("\"$func\"" in answer && "\"code\":1" in answer)
        }
        call(webView, "close")
        assertTrue(activity.isFinishing)
    }

    /** The common bridge's back, device and pop calls reach the page that holds the web view. */
    @Test
    fun theCommonBridgeHandsBackToThePageTellsTheDeviceAndPopsIt() {
        val activity = openPage()
        val webView = activity.getBrowserFragment()!!.webView!!
        // Held back: the press goes to the page as its system back, and the page stays.
        call(webView, "core.disableGestureBack")
        activity.onBackPressed()
        assertTrue("systemBack" in shadowOf(webView).lastEvaluatedJavascript)
        assertFalse(activity.isFinishing)

        call(webView, "core.getNativeData", """{"key":"device_id"}""")
        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, "\"device_id\":\"${AppLog.getServerDeviceId()}\"" in answer && AppLog.getServerDeviceId().isNotEmpty())

        call(webView, "core.enableGestureBack")
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        val popped = openPage()
        call(popped.getBrowserFragment()!!.webView!!, "popWindow")
        assertTrue(popped.isFinishing)
    }
}
