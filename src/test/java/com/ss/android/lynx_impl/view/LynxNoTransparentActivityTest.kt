package com.ss.android.lynx_impl.view

import android.app.Application
import android.view.View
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
import org.robolectric.shadows.ShadowLooper
import router.SchemeRouter
import router.SmartRouterRegistry
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LynxNoTransparentActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun failedTemplateShowsTheErrorPanelAndRetryLoadsAgain() {
        val template = File.createTempFile("page", ".js").apply { delete() }
        // As LynxWidgetImpl opens a full-screen page through the router (its interceptor turns
        // lynx_page into lynx_page_no_trans).
        `SmartRouter$$Mapping`().init(SmartRouterRegistry.Holder.instance.routeMapper.routes)
        val route = SchemeRouter.buildRoute(app, "pribelor://lynx_page_no_trans")
        route.intent.putExtra("url", template.toURI().toString())
        route.intent.putExtra("channel", "lynx-feedback")
        route.intent.putExtra("bundle", "FeedbackChannel/FeedbackEntry/template.js")
        val intent = route.build()
        assertEquals(LynxNoTransparentActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(LynxNoTransparentActivity::class.java, intent).setup().get()
        val error = activity.findViewById<View>(R.id.errorContainer)
        val content = activity.findViewById<View>(R.id.rootContainer)
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, content.visibility)
        assertFalse(activity.isFinishing)

        template.writeText("lynx template")
        activity.findViewById<View>(R.id.btnError).performClick()
        assertEquals(View.VISIBLE, content.visibility)
        // The retry reopens the page's load report, which the finished load closes.
        waitFor { activity.pageLoadState.reported }
        assertTrue(activity.pageLoadState.reported)
        assertEquals(View.GONE, error.visibility)
        assertFalse(activity.hasLoadError)
        template.delete()
    }
}
