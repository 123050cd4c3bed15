package com.ss.android.business.ban

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bytedance.router.mapping.`SmartRouter$$Mapping`
import com.renvenia.android.h.intelligence.R
import com.ss.android.infrastructure.ban.CheckAccessHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.SmartRouterRegistry

/** The ban check opens the ban page by its route; only its close button leaves it. */
@RunWith(RobolectricTestRunner::class)
class BanActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theBanCheckOpensTheBanPageWithItsTitle() {
        // As InitSmartRouterTask loads the route table at start.
        `SmartRouter$$Mapping`().init(SmartRouterRegistry.Holder.instance.routeMapper.routes)
        CheckAccessHelper.banTitle = "Account suspended"
        CheckAccessHelper.banContent = ""
        CheckAccessHelper.BanPageNavigator.openBanPage()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BanActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(BanActivity::class.java, intent).setup().get()
        assertEquals("Account suspended", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(app.getString(R.string.ban_content), activity.findViewById<TextView>(R.id.tvContent).text.toString())
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<TextView>(R.id.tvCloseApp).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
