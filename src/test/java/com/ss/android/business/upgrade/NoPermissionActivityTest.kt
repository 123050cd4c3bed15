package com.ss.android.business.upgrade

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.mapping.`SmartRouter$$Mapping`
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.SchemeRouter
import router.SmartRouterRegistry

@RunWith(RobolectricTestRunner::class)
/** Runs in the app as the manifest starts it, since the page is a [com.ss.commonbusiness.context.BaseActivity]. */
class NoPermissionActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun routeOpensThePageWithTheGivenTitleAndKeepsTheDefaultContent() {
        // As InitSmartRouterTask loads the route table at start.
        `SmartRouter$$Mapping`().init(SmartRouterRegistry.Holder.instance.routeMapper.routes)
        val route = SchemeRouter.buildRoute(app, "pribelor://no_permission_page")
        route.intent.putExtra("title", "Can't solve this yet")
        route.intent.putExtra("content", "")
        val intent = route.build()
        assertEquals(NoPermissionActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(NoPermissionActivity::class.java, intent).setup().get()

        assertEquals("Can't solve this yet", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(app.getString(R.string.no_permission_content), activity.findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
