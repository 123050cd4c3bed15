package com.ss.android.components_impl.lynx_impl

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.mapping.`SmartRouter$$Mapping`
import com.renvenia.android.h.intelligence.R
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
import java.io.File

/** The full-screen page opened through its route shows the kit view; a missing template closes it. */
@RunWith(RobolectricTestRunner::class)
class LynxFullScreenActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun open(url: String, done: (LynxFullScreenActivity) -> Boolean): LynxFullScreenActivity {
        `SmartRouter$$Mapping`().init(SmartRouterRegistry.Holder.instance.routeMapper.routes)
        LynxFullScreenActivity.launch(app, url, "plus", "Center/template.js", "{}")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LynxFullScreenActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(LynxFullScreenActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (!done(activity) && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        return activity
    }

    @Test
    fun loadedPageShowsTheKitView() {
        val template = File.createTempFile("template", ".js").apply { writeText("{}") }
        val activity = open(template.toURI().toString()) { it.findViewById<FrameLayout>(R.id.rootContainer).getChildAt(0).let { v -> v != null && v === it.kitView?.realView() } }
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<FrameLayout>(R.id.rootContainer).getChildAt(0) === activity.kitView?.realView())
    }

    @Test
    fun missingTemplateClosesThePage() {
        // The load fails off the main thread: waits for the page's finish.
        val activity = open("file:///nonexistent/lynx/template.js") { it.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
