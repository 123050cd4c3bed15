package com.ss.android.components_impl.lynx_impl

import android.app.Application
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.mapping.`SmartRouter$$Mapping`
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import org.json.JSONObject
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
import router.SmartRouterRegistry
import java.util.Collections

/** The opaque full-screen page keeps itself open on a failed load: it shows its error box, whose retry loads again. */
@RunWith(RobolectricTestRunner::class)
class LynxFullScreenNoTransparentActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val previousSender = EventLogger.sender
    private val pages = mutableListOf<org.robolectric.android.controller.ActivityController<LynxFullScreenNoTransparentActivity>>()

    @After
    fun restoreSender() {
        // Ending the pages ends their kit views and 20 s loading timers.
        pages.forEach { it.pause().stop().destroy() }
        EventLogger.sender = previousSender
    }

    private fun open(withBundle: Boolean = true, done: (LynxFullScreenNoTransparentActivity) -> Boolean): LynxFullScreenNoTransparentActivity {
        `SmartRouter$$Mapping`().init(SmartRouterRegistry.Holder.instance.routeMapper.routes)
        BaseLynxFullScreenActivity.launch(app, "file:///nonexistent/lynx/template.js", "plus", "Center/template.js", "{}", true, null, null)
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.getBooleanExtra("fullScreen", false))
        intent.component = ComponentName(app, LynxFullScreenNoTransparentActivity::class.java)
        if (!withBundle) intent.removeExtra("bundle")
        val activity = Robolectric.buildActivity(LynxFullScreenNoTransparentActivity::class.java, intent).setup().also { pages += it }.get()
        val end = System.currentTimeMillis() + 20_000
        while (!done(activity) && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        return activity
    }

    private fun errorBox(activity: LynxFullScreenNoTransparentActivity) = activity.findViewById<View>(R.id.errorContainer)

    @Test
    fun failedLoadShowsTheErrorBoxAndRetryHidesIt() {
        val activity = open { errorBox(it).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, errorBox(activity).visibility)
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.ui_standard_network_exception), activity.findViewById<TextView>(R.id.text).text.toString())

        activity.findViewById<View>(R.id.btn).performClick()
        assertEquals(View.GONE, errorBox(activity).visibility)
        // The reload fails again and brings the box back.
        val end = System.currentTimeMillis() + 20_000
        while (errorBox(activity).visibility != View.VISIBLE && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(View.VISIBLE, errorBox(activity).visibility)
    }

    private fun pageShowsReported(withBundle: Boolean): List<JSONObject> {
        val sent = Collections.synchronizedList(mutableListOf<JSONObject>())
        EventLogger.sender = object : EventLogger.EventSender {
            override fun sendEvent(name: String?, params: JSONObject?) {
                if (name == "dev_feature_stability" && params?.has("page") == true) sent += params
            }
        }
        val activity = open(withBundle) { errorBox(it).visibility == View.VISIBLE }
        activity.onPageLog("page_show", JSONObject().put("page", "plus_center"))
        return sent
    }

    @Test
    fun shownPageIsReportedUnderTheBundle() {
        val event = pageShowsReported(withBundle = true).single()
        assertEquals("Center/template.js", event.getString("scene"))
        assertEquals("plus_center", event.getString("page"))
    }

    @Test
    fun pageWithoutBundleReportsNoShow() {
        assertTrue(pageShowsReported(withBundle = false).isEmpty())
    }
}
