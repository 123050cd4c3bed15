package com.ss.android.business.web.page

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.ui_standard.toolbar.CommonToolBar
import androidx.test.core.app.ApplicationProvider
import com.ss.android.business.EhiApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The common web page loads its encoded url under its tool bar, names the bar after the page's title and, closed,
 * tells the page below it which page was left.
 */
@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()

    @Test
    fun loadsTheDecodedUrlAndTitlesTheToolBar() {
        // The start registers the device, so the page waiting for the device id is made at once.
        ApplicationProvider.getApplicationContext<EhiApplication>().setup()
        val below = Robolectric.buildActivity(FullScreenWebActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), FullScreenWebActivity::class.java)
                .putExtra("url", "https://localhost/home")).setup().get()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommonWebActivity::class.java)
            .putExtra("url", "https%3A%2F%2Flocalhost%2Fhelp%3Fa%3D1")
            .putExtra("intent_key_show_toolbar", true)
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup()
        val activity = page.get()
        assertSame(activity, WebviewWrapper.pageListener)
        ShadowLooper.idleMainLooper()
        val webView = (activity.getCurrentFragment() as BrowserFragment).webView!!
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://localhost/help?a=1"))
        assertEquals("https://localhost/help?a=1", activity.getUrl())
        val toolbar = activity.findViewById<CommonToolBar>(R.id.common_tool_bar)
        assertEquals(View.VISIBLE, toolbar.visibility)

        activity.onPageFinished(object : android.webkit.WebView(activity) {
            override fun getTitle() = "Help"
        }, webView.url)
        assertTrue(texts(toolbar).contains("Help"))
        page.pause().stop().destroy()
        assertNull(WebviewWrapper.pageListener)
        // Closing it tells the page below which page was left.
        val belowWebView = below.getBrowserFragment()!!.webView!!
        assertTrue(shadowOf(belowWebView).lastEvaluatedJavascript!!.let { "app.notifyPageRefresh" in it && "help" in it })
    }

    @Test
    fun aUrlThatDoesNotDecodeIsLoadedAsGiven() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommonWebActivity::class.java)
            .putExtra("url", "https://localhost/sale?off=50%")
        assertEquals("https://localhost/sale?off=50%", Robolectric.buildActivity(CommonWebActivity::class.java, intent).get().getPageUrl())
    }

    @Test
    fun thePageKeepsItsHeightWithTheKeyboardClosed() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CommonWebActivity::class.java)
            .putExtra("url", "https://localhost/help")
        val page = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val content = page.get().findViewById<android.widget.FrameLayout>(android.R.id.content).getChildAt(0)
        assertTrue(content.height > 0)
        page.pause().stop().destroy()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
