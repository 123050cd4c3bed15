/*
 * Writes the daily check-in label into the shared `content` reference: a generic check-in string
 * on the first period day before check-in, otherwise a day-count string formatted with todayIdx.
 */
package com.ss.common.business.ticket.utils

import android.content.Context

import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.CheckInSummaryResp

import app.common.business.ticket.core.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class GetCheckInDaily1(
    private val content: Ref.ObjectRef<String>,
    private val resp: CheckInSummaryResp,
    private val context: Context,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        val todayIdx = resp.user.todayIdx
        // An empty period gives null here, so the comparison fails and the day-count string is
        // used.
        val periodFirstIdx = resp.period.getOrNull(0)?.idx
        if (todayIdx == periodFirstIdx && !resp.user.todayCheckIn) {
            content.element = context.getString(R.string.ticket_daily_check_in)
        } else {
            content.element = context.getString(R.string.ticket_check_in_day_count, resp.user.todayIdx)
        }
    }
}
