package com.ss.android.business.main

import app.servicelocator.ServiceLocator
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.common_business.cross_platform.CrossPlatformService
import com.ss.android.common_business.cross_platform.idc.Cancelable
import com.ss.android.common_business.cross_platform.idc.IdcCookieCoordinator
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement
import spark.bridge.CrossPlatformApi

/** The main screen's first frame reaches the cross-platform service, whose cookie write waits for it. */
@RunWith(RobolectricTestRunner::class)
class MainFirstFrameTest {
    /** Agreeing starts the app and uploads the agreement, which retries every 5 s while the marker asks for it. */
    @After
    fun endTheStartsCalls() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
    }

    @Test
    fun theFirstDrawStartsTheCookieWrite() {
        val service = ServiceLocator.loadFirst(CrossPlatformApi::class.java, "com/ss/android/service/cross_platform/ICrossPlatformService") as CrossPlatformService
        // The service hears of the first frame only with its cookie experiment on, which it reads once; for
        // this test it is on, and a coordinator of the test's own counts the writes in place of the service's.
        val optimization = CrossPlatformService::class.java.getDeclaredField("isIdcCookieOptimizationEnabled\$delegate").apply { isAccessible = true }
        val coordinatorField = CrossPlatformService::class.java.getField("idcCookieCoordinator").apply { isAccessible = true }
        val optimizationBefore = optimization.get(service)
        val coordinatorBefore = service.idcCookieCoordinator
        val privacyDialogBefore = SplashSPUtil.needShowAppPrivacyDialog
        var writes = 0
        val coordinator = IdcCookieCoordinator({ finished -> writes++; finished() }, { it() }, { _, _ -> Cancelable {} })
        optimization.set(service, lazyOf(true))
        coordinatorField.set(service, coordinator)
        try {
            ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // Frames come with the clock: the first draws the screen, a later one lets the queue past its layout pass.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
            assertTrue("not told of the first draw", coordinator.mainFirstFrameDrawn)
            assertEquals(1, writes)
        } finally {
            SplashSPUtil.needShowAppPrivacyDialog = privacyDialogBefore
            coordinatorField.set(service, coordinatorBefore)
            optimization.set(service, optimizationBefore)
        }
    }
}
