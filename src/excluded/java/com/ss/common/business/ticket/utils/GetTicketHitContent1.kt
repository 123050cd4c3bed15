/*
 * Writes the hint about the next ticket reward into the shared `content` reference. It scans the
 * period from today's entry onward, today included, for the first entry with tickets. It then
 * picks a string by the days remaining: today, tomorrow, or a count of days. If today is not found
 * or no reward follows, `content` is left unchanged.
 */
package com.ss.common.business.ticket.utils

import android.content.Context

import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.CheckInSummaryResp
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.PeriodIndex

import app.common.business.ticket.core.R
import app.common.business.ticket.core.text.TicketText

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class GetTicketHitContent1(
    private val resp: CheckInSummaryResp,
    private val content: Ref.ObjectRef<CharSequence>,
    private val context: Context,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        var startSearch = false
        var futureIndexIdx: PeriodIndex? = null
        for (i in resp.period.indices) {
            // Setting startSearch before the reward check lets today's entry itself match when it
            // carries tickets.
            if (!startSearch && resp.period[i].idx == resp.user.todayIdx) {
                startSearch = true
            }
            if (startSearch && resp.period[i].ticket > 0) {
                futureIndexIdx = resp.period[i]
                break
            }
        }

        futureIndexIdx?.let { idx ->
            when (val period = idx.idx - resp.user.todayIdx) {
                // A reward on today: the string depends on whether the user has already checked
                // in.
                0 -> {
                    content.element = if (resp.user.todayCheckIn) {
                        TicketText.format(context, idx.ticket, R.string.ticket_get_ticket_today, R.string.ticket_get_tickets_today)
                    } else {
                        TicketText.format(context, idx.ticket, R.string.ticket_will_get_ticket_today, R.string.ticket_will_get_tickets_today)
                    }
                }

                1 -> {
                    content.element = TicketText.format(context, idx.ticket, R.string.ticket_will_get_ticket_tomorrow, R.string.ticket_will_get_tickets_tomorrow)
                }

                else -> {
                    // For example, todayIdx 2 and a reward of 3 tickets at idx 6 give the plural
                    // in-days string with 3 and 4.
                    if (period > 1) {
                        if (idx.ticket == 1) {
                            content.element = context.getString(R.string.ticket_will_get_ticket_in_days, idx.ticket, idx.idx - resp.user.todayIdx)
                        } else if (idx.ticket > 1) {
                            content.element = context.getString(R.string.ticket_will_get_tickets_in_days, idx.ticket, idx.idx - resp.user.todayIdx)
                        }
                    }
                }
            }
        }
    }
}
