package com.ss.android.business.main

import app.servicelocator.ServiceLocator
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.common_business.cross_platform.CrossPlatformService
import java.util.concurrent.TimeUnit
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
    @Test
    fun theFirstDrawTellsTheCrossPlatformService() {
        val service = ServiceLocator.loadFirst(CrossPlatformApi::class.java, "com/ss/android/service/cross_platform/ICrossPlatformService") as CrossPlatformService
        // The cookie optimization is an experiment the service reads once: it is on for this test.
        val optimization = CrossPlatformService::class.java.getDeclaredField("isIdcCookieOptimizationEnabled\$delegate").apply { isAccessible = true }
        val drawnBefore = service.idcCookieCoordinator.mainFirstFrameDrawn
        val before = optimization.get(service)
        val privacyDialogBefore = SplashSPUtil.needShowAppPrivacyDialog
        optimization.set(service, lazyOf(true))
        try {
            service.idcCookieCoordinator.mainFirstFrameDrawn = false
            ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The first draw has happened; the screen's next layout pass waits on a frame that the paused
            // test clock never gives, and holds the main queue behind it: that pass is dropped here.
            val root = controller.get().window.decorView.parent
            root.javaClass.getDeclaredMethod("unscheduleTraversals").apply { isAccessible = true }.invoke(root)
            ShadowLooper.idleMainLooper()
            assertTrue("not told of the first draw", service.idcCookieCoordinator.mainFirstFrameDrawn)
        } finally {
            SplashSPUtil.needShowAppPrivacyDialog = privacyDialogBefore
            optimization.set(service, before)
            service.idcCookieCoordinator.mainFirstFrameDrawn = drawnBefore
        }
    }
}
