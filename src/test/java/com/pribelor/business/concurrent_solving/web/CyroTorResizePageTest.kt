package com.pribelor.business.concurrent_solving.web

import android.app.Activity
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import com.ss.android.common.utility.TestBaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The answer page's app.resizePage call and the per-tab resize state it feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class CyroTorResizePageTest {
    private val webView = WebView(Robolectric.buildActivity(Activity::class.java).setup().get())
    private val requests = mutableListOf<CyroTorResizePageRequest>()

    @After
    fun tearDown() = JsBridgeManager.unregisterJsBridgeWithWebView(webView)

    private fun resizePage(params: String) {
        val bridge = shadowOf(webView).getJavascriptInterface("JS2NativeBridge")
        bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
            .invoke(bridge, """{"func":"app.resizePage","params":$params,"__callback_id":"1"}""")
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun thePageOwnResizeCallReachesItsHandlerAndABlankScrollRequestIsNone() {
        JsBridgeManager.registerJsBridgeWithWebView(CyroTorResizePageJsb { requests += it }, webView)
        JsBridgeManager.delegateJavaScriptInterface(webView, null)

        resizePage("""{"height":320,"scrollToTopRequestId":"  "}""")
        resizePage("""{"height":480,"scrollToTopRequestId":"r-1"}""")
        // The height is required: a call without it reaches no handler.
        resizePage("""{"scrollToTopRequestId":"r-2"}""")

        assertEquals(
            listOf(CyroTorResizePageRequest(320, null), CyroTorResizePageRequest(480, "r-1")),
            requests,
        )
    }

    @Test
    fun eventsTakeTheirTabsHeightAndOnlyTheFirstCarriesThePendingScroll() {
        val state = CyroTorResizePageState().apply {
            gauthHeight = 300
            gauthProHeight = 700
            sequence = 4
            pendingScrollRequestId = "top-1"
        }
        val pro = state.buildEvent(CyroTorResizePageContext(CyroTorTab.GAUTH_PRO, generation = 2))
        assertEquals(700, pro.request.height)
        assertEquals(4L, pro.sequence)
        assertEquals(300, state.buildEvent(state.context).request.height)

        assertEquals("top-1", state.withPendingScrollRequest(pro).request.scrollToTopRequestId)
        assertNull(state.withPendingScrollRequest(pro).request.scrollToTopRequestId)
    }
}
