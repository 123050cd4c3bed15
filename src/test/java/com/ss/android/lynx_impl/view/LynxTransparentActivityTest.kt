package com.ss.android.lynx_impl.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.mapping.`SmartRouter$$Mapping`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import router.SchemeRouter
import router.SmartRouterRegistry

@RunWith(RobolectricTestRunner::class)
class LynxTransparentActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun pageWithoutTemplateClosesItself() {
        `SmartRouter$$Mapping`().init(SmartRouterRegistry.Holder.instance.routeMapper.routes)
        val route = SchemeRouter.buildRoute(app, "pribelor://lynx_page")
        route.intent.putExtra("url", "file:///nonexistent/lynx/template.js")
        route.intent.putExtra("bundle", "PlusCenterChannel/BuyPoints/template.js")
        val intent = route.build()
        assertEquals(LynxTransparentActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(LynxTransparentActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(activity.isFinishing)
        assertTrue(activity.hasLoadError)
    }
}
