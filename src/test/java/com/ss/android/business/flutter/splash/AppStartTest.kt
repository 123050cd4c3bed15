package com.ss.android.business.flutter.splash

import android.view.View
import com.bytedance.lego.init.InitScheduler
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.guide.NewUserGuidePrefs
import com.ss.android.business.main.MainActivity
import com.ss.android.common.utility.context.BaseApplication
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The app as the manifest starts it: EhiApplication, then the launcher SplashActivity, which holds
 * the deferred start-up behind the privacy dialog and then opens the next page.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun nextStartedClass(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstStartAsksForPrivacyConsentBeforeTheDeferredStartUpAndThenOpensTheGuide() {
        assertTrue(app is EhiApplication)
        assertSame(app, BaseApplication.instance)
        assertTrue("init_keva_task" in InitScheduler.getFinishedTasks())
        assertFalse("init_settings_task" in InitScheduler.getFinishedTasks())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_privacy_policy_agree)!!.performClick()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)

        assertFalse(dialog.isShowing)
        assertFalse(SplashSPUtil.needShowAppPrivacyDialog)
        assertTrue("init_settings_task" in InitScheduler.getFinishedTasks())
        assertEquals("com.ss.android.business.guide.NewUserGuideActivity", nextStartedClass())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterStartGoesStraightToTheMainPage() {
        SplashSPUtil.needShowAppPrivacyDialog = false
        NewUserGuidePrefs.hasShow = true

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)

        assertEquals(MainActivity::class.java.name, nextStartedClass())
    }
}
