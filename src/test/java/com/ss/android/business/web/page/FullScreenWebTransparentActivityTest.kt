package com.ss.android.business.web.page

import com.renvenia.android.h.intelligence.R
import app.settings.SettingsManager
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.infrastructure.settings.IAppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.SchemeRouter

/**
 * A web link asking for a transparent page, when the settings keep web routes off Spark, is
 * redirected by the router task's interceptor to the transparent page.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenWebTransparentActivityTest {
    @Test
    fun aTransparentWebLinkOpensTheTransparentPageOnATransparentBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val web = SettingsManager.getSettings(IAppSettings::class.java).webViewSetting()
        web.sparkWebPathsAllBlack = true
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://webview?transparent=true&url=https%3A%2F%2Fexample.com").open()
        web.sparkWebPathsAllBlack = false
        val started = shadowOf(app).nextStartedActivity
        assertEquals(FullScreenWebTransparentActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(FullScreenWebTransparentActivity::class.java, started).setup()
        val activity = page.get()
        // No app start registers the device here: the page is made as the device id's arrival makes it.
        DeviceIdReadyRunnable(activity).run()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getColor(R.color.ui_standard_color_trans_mask3), activity.getBrowserFragment()!!.getWebViewBgColor())
        assertEquals(-1, activity.transitionType)
        page.pause().stop().destroy()
    }
}
