package com.ss.android.business.main

import android.content.Intent
import androidx.viewpager2.adapter.MainFragmentTAB
import app.servicelocator.ServiceLocator
import com.quanotec.business.query.mainpage.uilayer.QueryMainPageFragment
import com.ss.android.business.push.deeplink.PushHomeDeeplink
import com.ss.android.business.takephoto.TakePhotoFragment
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.QueryConfig
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement
import query2.QueryServiceProxy

/**
 * The plain home tab (no grid home configured): the camera, and the search tab beside it while the
 * query config allows it; a link's `homeTabId` picks between them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTabsTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun reset() {
        closeTheMainScreen(controller)
        QueryServiceProxy.saveConfig(QueryConfig())
        QueryServiceProxy.invalidateComplianceConfigSnapshot()
    }

    @Test
    fun theSearchTabShowsWhenAllowedAndALinkPicksIt() {
        QueryServiceProxy.saveConfig(QueryConfig().apply { enable = true; title = "Ask anything"; defaultAsk = "Type" })
        QueryServiceProxy.invalidateComplianceConfigSnapshot()
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("homeTabId", "search"))
            .setup().also { controller = it }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val home = main.get().supportFragmentManager.findFragmentByTag("home_fragment") as HomeFragment
        assertEquals(listOf(MainFragmentTAB.TAKE_PHOTO, MainFragmentTAB.SEARCH), home.tabs)
        assertEquals(1, home.viewPager!!.currentItem)
        assertTrue(home.childFragmentManager.fragments.any { it is QueryMainPageFragment && it.isResumed })

        main.newIntent(PushHomeDeeplink.createHomePageDeeplink(app, true).intent)
        // The link scrolls the pager smoothly: the camera page resumes when the scroll settles, one frame a step.
        val cameraResumed = { home.childFragmentManager.fragments.any { it is TakePhotoFragment && it.isResumed } }
        repeat(10) { if (!cameraResumed()) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(0, home.viewPager!!.currentItem)
        assertTrue(cameraResumed())
    }
}
