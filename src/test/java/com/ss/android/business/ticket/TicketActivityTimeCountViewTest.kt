package com.ss.android.business.ticket

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invite banner's time left: whole days (rounded up) above a day, else an hh:mm:ss count-down. */
@RunWith(RobolectricTestRunner::class)
class TicketActivityTimeCountViewTest {
    @Test
    fun daysAboveADayAndDigitsBelow() {
        val view = TicketActivityTimeCountView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.initTimeCountView(TicketActivityTimeCountView.DAY_MILLIS + 1, 1000L)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.layoutOne).visibility)
        assertEquals("2", view.findViewById<TextView>(R.id.tvAdTicketCount).text.toString())
        assertEquals(view.context.getString(R.string.flutter_days_left), view.findViewById<TextView>(R.id.time_left_desc).text.toString())

        view.initTimeCountView(3_723_000L, 1000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutOne).visibility)
        val digits = listOf(R.id.hourOne, R.id.hourTwo, R.id.minuteOne, R.id.minuteTwo, R.id.secondOne, R.id.secondTwo)
            .joinToString("") { view.findViewById<TextView>(it).text.toString() }
        assertEquals("010203", digits)
    }
}
