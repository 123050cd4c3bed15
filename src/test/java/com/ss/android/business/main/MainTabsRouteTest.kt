package com.ss.android.business.main

import android.content.Intent
import app.servicelocator.ServiceLocator
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.BottomTabLayout
import com.ss.android.business.push.deeplink.PushHomeDeeplink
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

/**
 * The main screen's tabs as links pick them (`key_tab_id`): the named tab shows; a tab this screen
 * does not have leaves the shown one; a push's home link goes back to the home tab.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsRouteTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun reset() {
        closeTheMainScreen(controller)
    }

    private fun MainActivity.selectedTab() = findViewById<BottomTabLayout>(R.id.tab_layout).select

    private fun MainActivity.shows(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

    @Test
    fun aLinksTabIdPicksTheShownTab() {
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val toProfile = Intent(app, MainActivity::class.java).putExtra("key_tab_id", "profile_fragment")
        val main = Robolectric.buildActivity(MainActivity::class.java, toProfile).setup().also { controller = it }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, main.get().selectedTab())
        assertTrue(main.get().shows("profile_fragment"))

        // The community tab of another version's main screen: nothing changes.
        main.newIntent(Intent(app, MainActivity::class.java).putExtra("key_tab_id", "community_fragment"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, main.get().selectedTab())
        assertTrue(main.get().shows("profile_fragment"))

        main.newIntent(PushHomeDeeplink.createHomePageDeeplink(app, true).intent)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0, main.get().selectedTab())
        assertTrue(main.get().shows("home_fragment"))
    }
}
