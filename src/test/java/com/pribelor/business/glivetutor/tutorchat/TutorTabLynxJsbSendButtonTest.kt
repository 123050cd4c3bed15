package com.pribelor.business.glivetutor.tutorchat

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tutor tab Lynx page's view.sendButtonEnable: it sets the tab's send button, and fails once the tab is released. */
@RunWith(RobolectricTestRunner::class)
class TutorTabLynxJsbSendButtonTest {
    private val results = mutableListOf<BridgeResult>()
    private val page = object : IBridgeContext {
        override fun callback(result: BridgeResult) { results.add(result) }
        override fun getActivity(): Activity? = null
        override fun getWebView(): WebView? = null
    }

    private fun sendButtonEnable(jsb: TutorTabLynxJsb, enable: Boolean): BridgeResult {
        jsb.sendButtonEnable(enable, page)
        shadowOf(Looper.getMainLooper()).idle()
        return results.removeAt(0)
    }

    @Test
    fun thePageSetsTheSendButtonUntilTheTabIsReleased() {
        val button = mutableListOf<Boolean>()
        val jsb = TutorTabLynxJsb(null) { button.add(it) }
        assertEquals(1, sendButtonEnable(jsb, false).code)
        assertEquals(1, sendButtonEnable(jsb, true).code)
        assertEquals(listOf(false, true), button)

        jsb.sendButtonEnableCallback = null
        assertEquals("tutor tab container released", sendButtonEnable(jsb, true).message)
        assertEquals(listOf(false, true), button)
    }

    @Test
    fun aButtonThatFailsToUpdateAnswersWithTheErrorsKind() {
        val jsb = TutorTabLynxJsb(null) { throw IllegalStateException("gone") }
        assertEquals("send button update failed:IllegalStateException", sendButtonEnable(jsb, true).message)
    }
}
