package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.ticket.TicketCountView

/** The user's ticket count, shown in the detail page's ticket view. */
class HistoryDetailHolder(private val activity: HistoryDetailActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.findViewById<TicketCountView>(R.id.ticketCountView)?.setTicket(value)
    }
}
