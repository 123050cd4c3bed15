package com.pribelor.business.glivetutor.tutorchat

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tutor chat's Study / Chat switch: a tap on the other mode selects it and is reported once; the page's own update is not reported. */
@RunWith(RobolectricTestRunner::class)
class TutorChatModeSwitchViewTest {

    @Test
    fun onlyATapOnTheOtherModeIsReportedAndTheHighlightFollows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TutorChatModeSwitchView(activity)
        activity.setContentView(view)
        val study = view.findViewById<TextView>(R.id.tvStudy)
        val chat = view.findViewById<TextView>(R.id.tvChat)
        val highlight = view.findViewById<android.view.View>(R.id.selectedBackground).layoutParams as ConstraintLayout.LayoutParams
        val picked = mutableListOf<TutorChatPageMode>()
        view.setOnModeSelectedListener { picked.add(it) }

        assertEquals(true, study.isSelected)
        study.performClick()
        assertEquals(emptyList<TutorChatPageMode>(), picked)

        chat.performClick()
        assertEquals(listOf(TutorChatPageMode.CHAT), picked)
        assertEquals(true, chat.isSelected)
        assertEquals(false, study.isSelected)
        assertEquals(R.id.tvChat, highlight.startToStart)

        view.updateMode(TutorChatPageMode.STUDY, animate = false)
        assertEquals(1, picked.size)
        assertEquals(true, study.isSelected)
    }
}
