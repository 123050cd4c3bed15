package com.bytedance.privacy.ixnevik.adapter

import android.view.View
import app.foreground.ForegroundMonitor
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.lego.init.InitScheduler
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.flutter.splash.SplashActivity
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.business.guide.NewUserGuidePrefs
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Once the privacy terms are agreed, the app's start-up task for the TTP base SDKs starts the
 * privacy SDK: its network monitor, then the privacy services (the helios environment with its
 * event routing and foreground monitor).
 */
@RunWith(RobolectricTestRunner::class)
class IxnevikManagerTest {

    @After
    fun forgetTheAgreement() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        SplashSPUtil.needShowAppPrivacyDialog = true
        // the agreement's upload retries every 5 s while the marker asks for it
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
        NewUserGuidePrefs.hasShow = false
    }

    @Test
    fun agreedStartStartsThePrivacyServices() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_privacy_policy_agree)!!.performClick()
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)

        assertTrue("init_ttp_base_sdk_init" in InitScheduler.getFinishedTasks())
        assertTrue(IxnevikManager.isInitialized())
        // The services start once per process, so an earlier test's app may be the one they hold.
        assertNotNull(HeliosEnvImpl.get().application)
        assertTrue(ForegroundMonitor.started.get())
    }
}
