package com.ss.android.business.flutter.splash

import android.view.View
import app.servicelocator.ServiceLocator
import com.ss.android.business.main.ExploreTabFragmentFactory
import com.ss.android.business.main.ExploreTabItemFactory
import com.bytedance.lego.init.InitScheduler
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.EhiApplication
import com.ss.android.business.guide.NewUserGuidePrefs
import com.ss.android.business.guide.feature.FeatureGuideStore
import com.ss.android.business.main.MainActivity
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.pribelor.business.lesson.config.LessonConfigStore
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeCallbacks
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeContent
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeCoordinator
import com.ss.commonbusiness.context.event.LoginStatusChangeEvent
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement

/**
 * The app as the manifest starts it: EhiApplication, then the launcher SplashActivity, which holds
 * the deferred start-up behind the privacy dialog and then opens the next page.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun endTheStartsCalls() = com.ss.android.business.init.letTheStartsCallsEnd()


    private val app = RuntimeEnvironment.getApplication()

    @After
    fun forgetTheAgreement() {
        // The stores keep their values in memory for the whole process, past this test's app.
        SplashSPUtil.needShowAppPrivacyDialog = true
        // the agreement's upload retries every 5 s while the marker asks for it
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
        NewUserGuidePrefs.hasShow = false
    }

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
        assertEquals("com.ss.android.business.guide.NewUserGuide2023012301Activity", nextStartedClass())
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

    /** MainActivity shown as Android shows it: the home page's frame-rate tracer asks for a frame
     * every vsync while the page is visible, so frames come with the clock, not all at once. */
    private fun showMainPage() = Robolectric.buildActivity(MainActivity::class.java).also {
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        it.setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun close(controller: ActivityController<MainActivity>) {
        controller.pause().stop().destroy()
        FeatureGuideStore.firstHomeEnterTime = 0L
    }

    @Test
    fun mainPageShowsHomeAndProfileAndInsertsAServiceTabInTagOrderOnce() {
        val controller = showMainPage()
        assertTrue("init_fresco_task" in InitScheduler.getFinishedTasks())
        val main = controller.get()
        assertEquals(listOf("home_fragment", "profile_fragment"), main.tabEntries.map { it.tag })
        assertEquals(listOf("home_fragment", "profile_fragment"), main.supportFragmentManager.fragments.map { it.tag })
        assertTrue(main.supportFragmentManager.findFragmentByTag("home_fragment")!!.view!!.isShown)
        assertFalse(main.supportFragmentManager.findFragmentByTag("profile_fragment")!!.isVisible)

        // A tab a service asks for goes where its tag's order puts it, and only once.
        assertTrue(main.insertTabFragment(MainTabItemTag.EXPLORE, "gauth_explore", ExploreTabFragmentFactory, ExploreTabItemFactory))
        assertFalse(main.insertTabFragment(MainTabItemTag.EXPLORE, "gauth_explore", ExploreTabFragmentFactory, ExploreTabItemFactory))
        assertEquals(listOf("home_fragment", "gauth_explore", "profile_fragment"), main.tabEntries.map { it.tag })
        assertEquals(
            listOf(MainTabItemTag.TAKE_PHOTO, MainTabItemTag.EXPLORE, MainTabItemTag.PROFILE),
            MainActivity.tabItems.map { it.tag },
        )
        assertEquals(listOf(0, 1, 2), MainActivity.tabItems.map { it.index })
        close(controller)
    }

    @Test
    fun lessonTabIsAddedOnlyWhileTheBarHasFewerTabsThanTheLimit() {
        val settings = SettingManagerDelegator.commonSetting()
        LessonConfigStore.cachedState = LessonConfigStore.ShowLessonState(true)
        settings.maxMainTabCount = 2
        try {
            val controller = showMainPage()
            assertFalse(controller.get().tabEntries.any { it.tag == "lesson" })
            settings.maxMainTabCount = 3
            controller.pause().resume()
            assertEquals(listOf("home_fragment", "lesson", "profile_fragment"), controller.get().tabEntries.map { it.tag })
            close(controller)
        } finally {
            settings.maxMainTabCount = 5
            LessonConfigStore.cachedState = null
        }
    }

    @Test
    fun aLoginChangeOnTheMainPageClearsTheShownResultNotice() {
        val controller = showMainPage()
        GeneratedResultNoticeCoordinator.enqueue(GeneratedResultNoticeCallbacks({
            GeneratedResultNoticeContent(title = "Quiz ready", content = "Open it", actionText = "Open", onClick = {})
        }, {}))
        ShadowLooper.idleMainLooper()
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)

        EventBus.getDefault().post(LoginStatusChangeEvent(LoginStatusChangeEvent.LoginStatus.LOGIN))
        ShadowLooper.idleMainLooper()
        assertFalse(notice.isShowing)
        close(controller)
    }
}
