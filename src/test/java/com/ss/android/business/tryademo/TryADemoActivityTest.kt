package com.ss.android.business.tryademo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import app.core.common.business.bridge.JsBridge
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.system.DebugChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The try-a-demo page unpacks its bundled web demo, shows it, and ends when the page calls exit. */
@RunWith(RobolectricTestRunner::class)
class TryADemoActivityTest {
    @After
    fun resetChannelCheck() {
        DebugChannel.hasChecked = false
        DebugChannel.isTestChannel = false
    }

    private fun openDemo(): Pair<Activity, WebView> {
        val page = Robolectric.buildActivity(TryADemoActivity::class.java).setup().get()
        val webView = page.findViewById<FrameLayout>(R.id.rootview).getChildAt(0) as WebView
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return page to webView
    }

    @Test
    fun theUnpackedDemoShowsAndItsExitEndsThePageWithTheValues() {
        val (page, webView) = openDemo()
        val index = File(page.cacheDir, "tryademo/build/index.html")
        assertEquals("file://${index.absolutePath}", shadowOf(webView).lastLoadedUrl)
        assertTrue(index.readText().contains("EHIBridge.exit"))

        (shadowOf(webView).getJavascriptInterface("EHIBridge") as JsBridge).exit("{\"score\":3}")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val data = shadowOf(page).resultIntent.getSerializableExtra("EXTRA_DATA") as Map<*, *>
        assertEquals(3, data["score"])
    }

    @Test
    fun anEmptyExitEndsThePageWithoutAResult() {
        val (page, webView) = openDemo()
        (shadowOf(webView).getJavascriptInterface("EHIBridge") as JsBridge).exit("")

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
        assertNull(shadowOf(page).resultIntent)
    }

    /** The demo's view keeps the bridge to trusted hosts: a link to another host opens outside it. */
    @Test
    fun aLinkToAnUntrustedHostOpensOutsideTheDemoView() {
        val (_, webView) = openDemo()
        val client = shadowOf(webView).webViewClient
        val demoUrl = shadowOf(webView).lastLoadedUrl

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.example.com/page"))
        assertEquals(demoUrl, shadowOf(webView).lastLoadedUrl)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.com/page", opened.dataString)

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://h5-sg.oak.example/page"))
        assertEquals("https://h5-sg.oak.example/page", shadowOf(webView).lastLoadedUrl)
    }
}
