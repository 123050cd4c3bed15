package com.ss.android.business.guide

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide's start button opens the take-photo route, which is the main page. */
@RunWith(RobolectricTestRunner::class)
class NewUserGuideActivityTest {
    @After
    fun forgetTheGuide() {
        // The store keeps its values in memory for the whole process.
        NewUserGuidePrefs.hasShow = false
    }

    @Test
    fun startOpensTheMainPageAndClosesTheGuide() {
        val app = RuntimeEnvironment.getApplication()
        InitSmartRouterTask().run()
        val guide = Robolectric.buildActivity(NewUserGuideActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.new_user_guide_start).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(guide.isFinishing)
    }
}
