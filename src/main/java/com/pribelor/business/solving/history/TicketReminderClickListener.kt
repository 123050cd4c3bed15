package com.pribelor.business.solving.history

import android.view.View

/** The refund reminder opens the tickets page, where refunded tickets are claimed. */
class TicketReminderClickListener(private val activity: HistoryDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        TicketsClickHandler(activity).invoke(v)
    }
}
