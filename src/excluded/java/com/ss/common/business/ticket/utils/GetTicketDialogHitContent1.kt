/*
 * Writes the dialog hint into the shared `content` reference. It finds today's entry in the period
 * list, records whether today is its first or last entry, and then takes the first later entry
 * with tickets. When such an entry exists, the text says how many days remain until that reward.
 * New users on the first day get a spannable with the ticket text in bold. With no later reward,
 * only a today that is the last entry gets a closing message.
 */
package com.ss.common.business.ticket.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.CheckInSummaryResp
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.PeriodIndex

import app.common.business.ticket.core.R
import app.common.business.ticket.core.text.TicketText

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class GetTicketDialogHitContent1(
    private val resp: CheckInSummaryResp,
    private val isNewUser: Boolean,
    private val context: Context,
     private val content: Ref.ObjectRef<CharSequence>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        var todayIdxStartIndex = false
        var todayIdxEndIndex = false
        var startSearch = false
        var futureIndexIdx: PeriodIndex? = null
        // The reward check comes before startSearch is set in the same pass, so today's own reward
        // is skipped and only entries after today are found.
        for (i in resp.period.indices) {
            if (startSearch && resp.period[i].ticket > 0) {
                futureIndexIdx = resp.period[i]
                break
            }
            if (!startSearch && resp.period[i].idx == resp.user.todayIdx) {
                // If today's idx is not in the list, both flags stay false and no reward is
                // searched for.
                todayIdxStartIndex = i == 0
                todayIdxEndIndex = i == resp.period.size - 1
                startSearch = true
            }
        }

        futureIndexIdx?.let { idx ->
            val period = idx.idx - resp.user.todayIdx
            if (isNewUser && todayIdxStartIndex) {
                content.element = SpannableStringBuilder().apply {
                    // A period of 0 or below adds no prefix, leaving only the bold ticket text.
                    if (period == 1) {
                        append(context.getString(R.string.ticket_come_back_tomorrow) + " ")
                    } else if (period > 1) {
                        append(context.getString(R.string.ticket_come_back_days_for, period) + " ")
                    }
                    val text = TicketText.format(context, idx.ticket, R.string.ticket_num_free_ticket, R.string.ticket_num_free_tickets)
                    append(text)
                    // The span starts at length minus the ticket text's length, so it covers only
                    // the just-appended ticket text and not the prefix.
                    setSpan(StyleSpan(Typeface.BOLD), this.length - text.length, this.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            } else if (period == 1) {
                content.element = TicketText.format(
                    context,
                    idx.ticket,
                    R.string.ticket_will_get_ticket_tomorrow,
                    R.string.ticket_will_get_tickets_tomorrow
                )
            } else if (period > 1) {
                content.element = when {
                    idx.ticket == 1 -> context.getString(R.string.ticket_will_get_ticket_in_days, idx.ticket, period)
                    idx.ticket > 1 -> context.getString(R.string.ticket_will_get_tickets_in_days, idx.ticket, period)
                    else -> ""
                }
            }
        } ?: run {
            // Otherwise `content` is left as it was, for example when today is not the last entry
            // or is not in the list.
            if (todayIdxEndIndex) {
                content.element = context.getString(R.string.ticket_success_belongs_to_the_persevering)
            }
        }
    }
}
