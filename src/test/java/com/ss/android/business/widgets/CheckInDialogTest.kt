package com.ss.android.business.widgets

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The check-in dialog names the tickets the check-in gave (none: no line) and closes on "got it". */
@RunWith(RobolectricTestRunner::class)
class CheckInDialogTest {
    @Test
    fun showsTheTicketCountAndGotItCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = CheckInDialog(activity, PB_TICKET_INCENTIVE.CheckInResp().apply { claimTickets = 3 })
        dialog.show()
        assertEquals(activity.getString(R.string.photosearch_check_in_get_tickets_count_many, 3),
            dialog.findViewById<TextView>(R.id.check_in_ticket_num).text.toString())
        dialog.findViewById<View>(R.id.get_it_button).performClick()
        assertFalse(dialog.isShowing)
        val none = CheckInDialog(activity, PB_TICKET_INCENTIVE.CheckInResp())
        assertEquals(View.GONE, none.findViewById<TextView>(R.id.check_in_ticket_num).visibility)
    }
}
