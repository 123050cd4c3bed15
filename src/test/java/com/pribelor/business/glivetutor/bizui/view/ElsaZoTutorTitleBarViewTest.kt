package com.pribelor.business.glivetutor.bizui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live tutor's title bar: close and settings taps reach the page; the header keeps its room when hidden and the pro badge needs equity. */
@RunWith(RobolectricTestRunner::class)
class ElsaZoTutorTitleBarViewTest {

    @Test
    fun tapsReachThePageAndTheHeaderFollowsTheHistory() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bar = ElsaZoTutorTitleBarView(activity)
        activity.setContentView(bar)
        val taps = mutableListOf<String>()
        bar.onCloseClick = { taps += "close" }
        bar.onSettingClick = { taps += "settings" }
        bar.findViewById<View>(R.id.viewCloseIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        bar.findViewById<View>(R.id.viewSettingIcon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("close", "settings"), taps)

        bar.updateHeader(false)
        assertEquals(View.INVISIBLE, bar.findViewById<View>(R.id.header).visibility)
        bar.updateHeader(true)
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.header).visibility)
        // No equity known: no pro badge.
        assertEquals(View.GONE, bar.findViewById<View>(R.id.proModelTitle).visibility)
        bar.setSettingIconVisible(false)
        assertEquals(View.GONE, bar.findViewById<View>(R.id.viewSettingIcon).visibility)
    }
}
