package com.pribelor.business.solving.chat.legacy.widget

import android.app.Activity
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The ticket team's mode chooser: the free answer button tells the page whether a chance is left. */
@RunWith(RobolectricTestRunner::class)
class TicketsModeChooseViewTest {
    private var controller: ActivityController<Activity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun theFreeAnswerButtonLoadsOnlyWhileAChanceIsLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()
        val chooser = TicketsModeChooseView(activity)
        val clicks = mutableListOf<Boolean>()
        chooser.setFreeClickListener { clicks.add(it) }
        val button = chooser.findViewById<TicketsTeamButton>(R.id.get_answer_button)

        // No chance left: the button still takes the tap (it stays enabled) and reports false.
        chooser.setChancesLeft(0)
        assertTrue(button.isEnabled)
        button.performClick()
        assertFalse(button.isLoading())

        chooser.setChancesLeft(2)
        assertEquals("2 chances left", chooser.findViewById<TextView>(R.id.chance_left_tag).text.toString())
        button.performClick()
        assertTrue(button.isLoading())
        // A tap while loading is dropped.
        button.performClick()
        assertEquals(listOf(false, true), clicks)
        // The page ends the loading (and its animation) once the answer is asked.
        chooser.resetAnswerButton()
        assertFalse(button.isLoading())
    }
}
