package com.ss.android.common_business.cross_platform.adapter.jsb

import android.app.Activity
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common_business.cross_platform.adapter.popup.EhiSparkPopupAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bridge objects a Spark popup hands its container, called as a page calls them. */
@RunWith(RobolectricTestRunner::class)
class EhiSparkPopupJsbTest {
    private val answers = mutableListOf<BridgeResult>()
    private val call = object : IBridgeContext {
        override fun callback(result: BridgeResult) {
            answers += result
        }

        override fun getActivity(): Activity? = null

        override fun getWebView(): WebView? = null
    }

    @Test
    fun thePageTurnsTheBackGestureOffAndOnSetsItsTrackingParamsAndClosesThePopup() {
        val adapter = EhiSparkPopupAdapter("pribelor://popup?url=https%3A%2F%2Fh%2Fp", false, null, null)
        val handlers = adapter.provideJsbHandlers()
        val page = handlers.filterIsInstance<EhiSparkPageJsb>().single()

        page.disableGestureBack(call)
        assertTrue(adapter.gestureBackDisabled)
        page.enableGestureBack(call)
        assertFalse(adapter.gestureBackDisabled)

        page.addCommonTeaParams("""{"enter_from":"home_card"}""", call)
        assertEquals("home_card", adapter.tracePageDelegator.map["enter_from"])
        assertEquals(1, answers.single().code)

        // No page of that name is open, so the popup itself is closed (none is attached yet).
        val closed = handlers.filterIsInstance<EhiSparkPopupSingleJsb>().single().popWebview("missing_page", call)
        assertEquals(1, closed.code)
    }
}
