package com.ss.android.business.guide.feature

import app.servicelocator.ServiceLocator
import com.google.gson.JsonObject
import com.ss.android.business.main.MainActivity
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.service.guide.FeatureGuideDebugLogger
import com.ss.android.service.guide.FeatureGuideDebugService
import com.ss.android.service.guide.FeatureGuideService
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement

/** The home feature guide as the main page drives it: the locator's service and one home check. */
@RunWith(RobolectricTestRunner::class)
class FeatureGuideServiceImplTest {

    private val outcomes = mutableListOf<String>()
    private val noRecording = FeatureGuideDebugLogger.logger

    @After
    fun stopRecording() {
        com.ss.android.business.init.letTheStartsCallsEnd()
        FeatureGuideDebugLogger.logger = noRecording
        FeatureGuideStore.firstHomeEnterTime = 0L
        SplashSPUtil.needShowAppPrivacyDialog = true
        // the agreement's upload retries every 5 s while the marker asks for it
        SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
    }

    @Test
    fun aPushToTheVisibleHomeRunsOneCheckThatDecidesAndConsumesTheOpportunity() {
        val service = ServiceLocator.loadFirst(FeatureGuideService::class.java, "com/ss/android/service/guide/FeatureGuideService")
        assertTrue(service is FeatureGuideServiceImpl)
        FeatureGuideDebugLogger.logger = object : FeatureGuideDebugService {
            override fun record(stage: String, reason: String, durationMs: Long?, note: String?, details: () -> Map<String, Any?>) {
                if (stage == "finished") outcomes += reason
            }
            override fun experimentRead(feature: String, source: String, consumer: String, errorName: String?, result: () -> JsonObject?) = Unit
            override fun experimentResponse(source: String, tag: String?, body: () -> String?) = Unit
            override fun decision(timestamp: Long, candidates: List<String>, display: List<String>, outcome: String, frequency: String, checks: List<String>) {
                outcomes += outcome
            }
        }
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val main = controller.get()

        // A push brings the user back to home, which is in front: a check is pending.
        FeatureGuideService.onHomeRouteReceived(main, true)
        FeatureGuideService.onHomeVisibilityChanged(main, true)
        assertTrue(FeatureGuideService.hasPendingHomeCheck(main))

        var finished = 0
        FeatureGuideService.runHomeCheck(main) { finished++ }
        // The store loads on the IO dispatcher and the check goes on on the main looper.
        for (wait in 1..400) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (finished > 0) break
            Thread.sleep(50)
        }

        // No feature is eligible, so the check decides against showing and ends; the opportunity is used.
        assertEquals(1, finished)
        assertEquals(listOf("no_candidates", "check_finished"), outcomes)
        assertFalse(FeatureGuideService.hasPendingHomeCheck(main))
        controller.pause().stop().destroy()
    }
}
