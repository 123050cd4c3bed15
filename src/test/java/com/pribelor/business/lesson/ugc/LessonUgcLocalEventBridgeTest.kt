package com.pribelor.business.lesson.ugc

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lesson create page's app.sendLocalEvent, on the bridge the ugc entry launcher hands the page. */
@RunWith(RobolectricTestRunner::class)
class LessonUgcLocalEventBridgeTest {
    private fun send(type: String, data: String): BridgeResult {
        var answer: BridgeResult? = null
        val context = object : IBridgeContext {
            override fun callback(result: BridgeResult) { answer = result }
            override fun getActivity(): Activity? = null
            override fun getWebView(): WebView? = null
        }
        LessonUgcLocalEventBridge("lesson_tab", CreateLocalEventJsbHandler).sendLocalEvent(type, data, context)
        shadowOf(Looper.getMainLooper()).idle()
        return answer!!
    }

    @Test
    fun createdLessonIsAnsweredAndKeptForTheTab() {
        val answer = send("lesson_ugc_create_success", """{"lesson_id":" 42 "}""")
        assertEquals(BridgeResult.createSuccessResult().code, answer.code)
        val pending = LessonUgcEventBus.cachedStatus!!
        assertEquals("42", pending.payload.lessonId)
        assertEquals("lesson_tab", pending.source)
    }

    @Test
    fun eventWithoutALessonIdIsRefused() {
        LessonUgcEventBus.cachedStatus = null
        val answer = send("lesson_ugc_create_success", """{"lesson_id":"  "}""")
        assertNotEquals(BridgeResult.createSuccessResult().code, answer.code)
        assertEquals(null, LessonUgcEventBus.cachedStatus)
    }
}
