package com.pribelor.business.galrotro.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.galrotro.GalroTroProxy
import com.ss.android.business.EhiApplication
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.web.bridge.single.SyncSendLocalEventBridge
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.study_converter.ConvertSourceType
import com.ss.android.service.study_converter.ConvertType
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
import reupload.ReuploadState

/** A conversion's details page, opened as an example row opens it, and its page's local events. */
@RunWith(RobolectricTestRunner::class)
class GalroTroDetailActivityTest {

    @After
    fun clear() {
        ReuploadState.store = null
        com.ss.android.business.init.letTheStartsCallsEnd()
        com.ss.android.business.init.forgetTheStartsPages()
    }

    private fun openAsAnExampleRowDoes(): GalroTroDetailActivity {
        // The start registers the device, so the page waiting for the device id is made at once.
        (RuntimeEnvironment.getApplication() as EhiApplication).setup()
        GalroTroProxy.launchConverterDetailsPage("c7", "home", emptyList(), StudyConvertPageSource.UNKNOWN, GalroTroChannel.DEMO, false, "")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GalroTroDetailActivity::class.java.name, started.component?.className)
        assertEquals("c7", started.getStringExtra("serverConverterId"))
        assertEquals(GalroTroChannel.DEMO.value, started.getIntExtra("converterChannel", -1))
        val page = Robolectric.buildActivity(GalroTroDetailActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun sendLocalEvent(page: GalroTroDetailActivity, type: String, data: String) {
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<GalroTroDetailFragment>().single()
        val context = object : IBridgeContext {
            override fun callback(result: BridgeResult) {}
            override fun getActivity(): Activity = page
            override fun getWebView(): WebView? = null
        }
        (fragment.getSparkParams() as SyncSendLocalEventBridge).sendLocalEvent(type, data, context)
    }

    @Test
    fun anExampleOpensItsDetailsAndTheReadyPageHidesTheError() {
        val page = openAsAnExampleRowDoes()
        val error = page.findViewById<View>(R.id.layoutError)
        error.visibility = View.VISIBLE
        // The page says it is ready through its bridge.
        val webView = page.supportFragmentManager.fragments.filterIsInstance<GalroTroDetailFragment>().single().webView!!
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.notifyPageReady","params":{},"__callback_id":"1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, error.visibility)
    }

    /** Asked to upload again, the page keeps the source and the known types and closes. */
    @Test
    fun reuploadKeepsTheSourceAndTypesAndCloses() {
        val page = openAsAnExampleRowDoes()
        sendLocalEvent(page, "converter_page_reupload",
            """{"converterId":"c7","chooseTypes":["quiz","poem","flashcard"],"converterPageSource":"1"}""")
        assertEquals(ConvertSourceType.SCAN_PHOTOS to listOf(ConvertType.QUIZ, ConvertType.FLASH_CARD), ReuploadState.store)
        assertTrue(page.isFinishing)
    }

    @Test
    fun reuploadWithoutItsSourceKeepsNothingButCloses() {
        val page = openAsAnExampleRowDoes()
        sendLocalEvent(page, "converter_page_reupload", """{"converterId":"c7","chooseTypes":["quiz"]}""")
        assertNull(ReuploadState.store)
        assertTrue(page.isFinishing)
    }
}
