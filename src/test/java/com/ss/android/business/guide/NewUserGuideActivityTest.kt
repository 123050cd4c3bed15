package com.ss.android.business.guide

import android.view.View
import com.bytedance.hybrid.spark.page.SparkActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.main.MainActivity
import com.ss.android.business.membership.store.SubscribeSp
import com.ss.android.infrastructure.tracking.NewUserFirstDurationTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The guide starts the first-duration session; its button goes on to the pay guide or the main page. */
@RunWith(RobolectricTestRunner::class)
class NewUserGuideActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun routes() = withoutTheAccessCheck { InitSmartRouterTask().run() }

    @After
    fun forgetTheGuide() {
        // The stores keep their values in memory for the whole process.
        NewUserGuidePrefs.hasShow = false
        NewUserGuidePrefs.hasShowNewGuidePay = false
        NewUserGuidePrefs.hasShowNewGuidePay2 = false
        SubscribeSp.openPageConf = ""
        NewUserFirstDurationTracker.session.value.reset()
    }

    private fun openGuideAndContinue(): NewUserGuideActivity {
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        guide.findViewById<View>(R.id.new_user_guide_start).performClick()
        return guide
    }

    @Test
    fun withoutSellInfoTheButtonOpensTheMainPageAndMarksThePayGuideDone() {
        val guide = openGuideAndContinue()
        assertTrue(NewUserFirstDurationTracker.session.value.hasPendingSession())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(guide.isFinishing)
        assertTrue(NewUserGuidePrefs.hasShowNewGuidePay && NewUserGuidePrefs.hasShowNewGuidePay2)
    }

    @Test
    fun sellInfoSwitchedOnOpensThePayGuideWhichIsNotMarkedDone() {
        SubscribeSp.openPageConf = """{"initialSellInfoMap":{"2":{"switch":true}}}"""
        openGuideAndContinue()
        // The pay guide is the onboarding page in the hybrid container.
        assertEquals(SparkActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertFalse(NewUserGuidePrefs.hasShowNewGuidePay)
    }

    @Test
    fun aPayGuideAlreadySeenIsNotShownAgain() {
        SubscribeSp.openPageConf = """{"initialSellInfoMap":{"2":{"switch":true}}}"""
        NewUserGuidePrefs.hasShowNewGuidePay2 = true
        openGuideAndContinue()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
