/*
 * Waits 500 ms inside a coroutine, then refreshes the activity's ticket count view; cancelling
 * during the wait skips the refresh.
 */
package com.pribelor.business.solving.history

import app.solving.business.res.ids.IdRes
import com.ss.android.ui_standard.ticket.TicketCountView
import kotlinx.coroutines.delay

suspend fun showTicketCountAfterDelay(activity: HistoryDetailActivity) {
    delay(500)
    (activity.findCachedViewById(IdRes.ticketCountView) as TicketCountView).refresh()
}
