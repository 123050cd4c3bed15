package com.ss.android.business.tickets

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ticket guide colours the tickets it names in the title; its button closes it and tells the caller. */
@RunWith(RobolectricTestRunner::class)
class TicketGuideDialogTest {
    @Test
    fun firstTimeTitleColoursTheTicketsAndTheButtonCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closed = 0
        val dialog = TicketGuideDialog(activity, true, 25) { closed++ }
        dialog.show()
        val title = dialog.findViewById<TextView>(R.id.ticketTitle).text as Spanned
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals("25 tickets", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString())
        dialog.findViewById<View>(R.id.ticketButton).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, closed)
    }

    @Test
    fun laterTitleColoursFromGotToTickets() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = TicketGuideDialog(activity, false, 3, null)
        val title = dialog.findViewById<TextView>(R.id.ticketTitle).text as Spanned
        val red = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single { it.foregroundColor == 0xFFFF2D2D.toInt() }
        assertEquals(" 3 more tickets", title.subSequence(title.getSpanStart(red), title.getSpanEnd(red)).toString())
    }
}
