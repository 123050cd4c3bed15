package com.pribelor.business.drabetia

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pribelor.business.drabetia.rate.DrabeTiaRateGate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language-study lesson page: leaving it records the stay for the rate popup; its Lynx page's bridge. */
@RunWith(RobolectricTestRunner::class)
class DrabeTiaDetailActivityTest {
    @Test
    fun leavingTheLessonRecordsItsStayWithTheLessonIds() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrabeTiaDetailActivity::class.java)
            .putExtra("lesson_id", "l3").putExtra("course_id", "c7").putExtra("course_source", "home")
        val page = Robolectric.buildActivity(DrabeTiaDetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        DrabeTiaRateGate.rateConfig.pendingShow = null
        page.pause().resume()
        assertEquals(null, DrabeTiaRateGate.rateConfig.pendingShow)

        page.get().finish()
        page.pause()
        val pending = DrabeTiaRateGate.rateConfig.pendingShow!!
        assertEquals(listOf("l3", "c7", "home"), listOf(pending.lessonId, pending.courseId, pending.courseSource))
        page.stop().destroy()
    }

    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    @Test
    fun thePagesBridgeTakesOverBackAndSetsTheSessionItLeavesWith() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrabeTiaDetailActivity::class.java).putExtra("lesson_id", "l4")
        val page = Robolectric.buildActivity(DrabeTiaDetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val lynx = page.get().window.decorView.webView()!!
        val bridge = shadowOf(lynx).getJavascriptInterface("JS2NativeBridge")
        val invoke = bridge.javaClass.getMethod("_invokeMethod", String::class.java).apply { isAccessible = true }
        fun call(func: String, params: String) {
            invoke.invoke(bridge, """{"func":"$func","params":$params,"__callback_id":"1"}""")
            shadowOf(Looper.getMainLooper()).idle()
        }

        call("core.disableGestureBack", "{}")
        page.get().onBackPressedDispatcher.onBackPressed()
        assertFalse(page.get().isFinishing)
        call("app.sendLocalEvent", """{"type":"update_tea_params","data":"{\"sessionId\":\"s9\"}"}""")
        call("core.enableGestureBack", "{}")
        page.get().onBackPressedDispatcher.onBackPressed()
        page.pause()
        assertEquals("s9", DrabeTiaRateGate.rateConfig.pendingShow!!.sessionId)
        page.stop().destroy()
    }
}
