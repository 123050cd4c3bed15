package com.pribelor.business.glivetutor.bizui.view

import android.app.Activity
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.renvenia.android.h.intelligence.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live tutor's use limit: the upgrade panel with its pro minutes and a held share, the crowded panel, hidden otherwise. */
@RunWith(RobolectricTestRunner::class)
class ElsaZoTutorUseLimitViewTest {

    @After
    fun tearDown() {
        LiveTutorPreferences.lastRandomValue = 0
        LiveTutorPreferences.lastGeneratedTime = 0L
    }

    @Test
    fun upgradePanelShowsTheMinutesAndAShareThatHoldsCrowdedShowsTheOtherAndOtherStatusesHide() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ElsaZoTutorUseLimitView(activity)
        activity.setContentView(view)
        var upgrades = 0
        view.onPrimaryClick = { upgrades++ }
        val normal = view.findViewById<View>(R.id.viewUseLimitForNormal)
        val crowded = view.findViewById<View>(R.id.viewUseLimit)

        view.bindLoadingData(LiveTutorLoadingData(LiveTutorLoadingStatus.NEED_UPDATE_PRO), 30)
        assertEquals(View.VISIBLE, view.getChildAt(0).visibility)
        assertEquals(View.VISIBLE, normal.visibility)
        assertEquals(View.GONE, crowded.visibility)
        assertTrue(view.findViewById<TextView>(R.id.tvUseLimitContentForNormal).text.contains("30"))
        val share = view.findViewById<TextView>(R.id.tvUseLimitSubContentForNormal).text as Spanned
        val value = LiveTutorPreferences.lastRandomValue
        assertTrue(value in 50..90)
        val bold = share.getSpans(0, share.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals(share.indexOf(value.toString()), share.getSpanStart(bold))
        view.bindLoadingData(LiveTutorLoadingData(LiveTutorLoadingStatus.NEED_UPDATE_PRO), 30)
        assertEquals(value, LiveTutorPreferences.lastRandomValue)
        view.findViewById<View>(R.id.btnUseLimitForNormal).performClick()
        assertEquals(1, upgrades)

        view.bindLoadingData(LiveTutorLoadingData(LiveTutorLoadingStatus.CROWDED_RIGHT_NOW), 30)
        assertEquals(View.GONE, normal.visibility)
        assertEquals(View.VISIBLE, crowded.visibility)

        view.bindLoadingData(LiveTutorLoadingData(LiveTutorLoadingStatus.WEB_FAIL), 30)
        assertEquals(View.GONE, view.getChildAt(0).visibility)
    }
}
