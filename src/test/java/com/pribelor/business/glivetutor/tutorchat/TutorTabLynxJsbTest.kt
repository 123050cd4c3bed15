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

/** The tutor tab Lynx page's bridge: business events go on to the chat page, scroll-monitor commands to the tab's monitor. */
@RunWith(RobolectricTestRunner::class)
class TutorTabLynxJsbTest {
    private val results = mutableListOf<BridgeResult>()
    private val page = object : IBridgeContext {
        override fun callback(result: BridgeResult) { results.add(result) }
        override fun getActivity(): Activity? = null
        override fun getWebView(): WebView? = null
    }

    private fun scroll(jsb: TutorTabLynxJsb, data: String): BridgeResult {
        jsb.sendLocalEvent("tutor_scroll_monitor", data, page)
        shadowOf(Looper.getMainLooper()).idle()
        return results.removeAt(0)
    }

    @Test
    fun theChatPageGetsTheBusinessEventAndTheMonitorTheScrollCommands() {
        val dispatched = mutableListOf<String>()
        val chatPage = TutorChatPageJsb({ it === page }) { business, data, _, _ -> dispatched.add("$business:$data") }
        val jsb = TutorTabLynxJsb(chatPage) {}
        jsb.collector = BelroRia { true }

        assertEquals(1, jsb.sendBusinessEvent("tutor_ask", null, "{}", page).code)
        assertEquals(listOf("tutor_ask:{}"), dispatched)
        val start = """{"action":"start","transportId":"t","listId":"chat","token":42.0}"""
        val accepted = scroll(jsb, start)
        assertEquals(1, accepted.code)
        assertEquals(42L, accepted.data!!.getLong("token"))
        // The same token again is stale for that list.
        assertEquals("stale_token", scroll(jsb, start).message)
    }

    @Test
    fun aFractionalTokenIsRefused() {
        val jsb = TutorTabLynxJsb(null) {}
        jsb.collector = BelroRia { true }
        val result = scroll(jsb, """{"action":"start","transportId":"t","listId":"chat","token":4.5}""")
        assertEquals(0, result.code)
        assertEquals("invalid_token", result.message)
    }
}
