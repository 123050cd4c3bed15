/*
 * Builds the check-in progress bar model from a check-in summary response as a zero-argument
 * function object, and writes the result into the shared `model` reference for the caller to read
 * after `invoke()`. It first works out the last checked-in day from the user's today index and
 * check-in flag. It then maps each period entry, in order, to a ProgressItem with a reward, a
 * check-in state and a bar position. A flag kept across the mapping lets at most one reward be
 * animated.
 */
package com.ss.common.business.ticket.utils

import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.CheckInSummaryResp

import app.common.business.ticket.core.model.progress.ProgressBarModel
import app.common.business.ticket.core.model.progress.ProgressItem
import app.common.business.ticket.core.model.progress.ProgressPosition
import app.common.business.ticket.core.model.progress.ProgressReward
import app.common.business.ticket.core.model.progress.ProgressState

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ConvertProgressBarModel1(
    private val resp: CheckInSummaryResp,
    private val forceNoCheckIn: Boolean,
    private val animEnable: Boolean,
    private val model: Ref.ObjectRef<ProgressBarModel>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Nothing is assigned unless baseResp is present and its error code is 0; a null error
        // makes the comparison false, so `model` keeps its old value.
        resp.baseResp?.let {
            if (it.error?.code == 0) {
                // forceNoCheckIn makes the bar treat today as not checked in, whatever the server
                // reports.
                val todayCheckIn = if (forceNoCheckIn) false else resp.user.todayCheckIn
                var todayIndex = resp.user.todayIdx
                // Without today's check-in the last checked-in day is the previous one; -1 means none
                if (!todayCheckIn) {
                    todayIndex -= 1
                    // For example, todayIdx 4 unchecked becomes 3, while todayIdx 1 drops to 0 and
                    // becomes -1, so no day counts as checked in.
                    if (todayIndex <= 0) {
                        todayIndex = -1
                    }
                }

                val animEnable = animEnable
                // mapIndexed visits entries in list order, so the first entry that passes the
                // animation test sets this flag, and every later entry sees it and stays
                // unanimated.
                var animedOneCheckIn = false
                // With fewer than three rewards, days without a reward keep their index label
                val shouldMerge = resp.period.count { idx ->
                    idx.ticket > 0
                } < 3
                model.element = ProgressBarModel(resp.period.mapIndexed { index, periodIndex ->
                    val indexInIdxList = todayIndex != -1 && todayIndex >= periodIndex.idx
                    val indexIsToday = todayIndex == periodIndex.idx
                    // indexIsToday compares against the possibly decremented todayIndex, so when
                    // today is unchecked it marks the previous day instead.
                    val animEnableToday = animEnable && indexIsToday
                    // Only the first reward from today on is animated
                    val animEnableIndex = if (animEnable && !animedOneCheckIn && periodIndex.ticket > 0 && periodIndex.idx >= todayIndex) {
                        animedOneCheckIn = true
                        true
                    } else {
                        false
                    }
                    val (idx, reward) = if (periodIndex.ticket > 0) {
                        val progressReward = if (indexInIdxList) {
                            ProgressReward.Received(periodIndex.ticket, animEnableIndex)
                        } else {
                            ProgressReward.Upcoming(periodIndex.ticket, animEnableIndex)
                        }
                        periodIndex.idx to progressReward
                    } else {
                        (if (shouldMerge) periodIndex.idx else null) to ProgressReward.None
                    }

                    // Position depends only on list position: a one-entry list hits index 0 first
                    // and is First, never Last.
                    val (progressState, position) = when {
                        index == 0 -> {
                            if (indexInIdxList) {
                                ProgressState.CheckedIn(indexIsToday, animEnableToday)
                            } else {
                                ProgressState.NotCheckedIn
                            } to ProgressPosition.First
                        }
                        index == resp.period.size - 1 -> {
                            if (indexInIdxList) {
                                ProgressState.CheckedIn(indexIsToday, animEnableToday)
                            } else {
                                ProgressState.NotCheckedIn
                            } to ProgressPosition.Last
                        }
                        else -> {
                            if (indexInIdxList) {
                                ProgressState.CheckedIn(indexIsToday, animEnableToday)
                            } else {
                                ProgressState.NotCheckedIn
                            } to ProgressPosition.Middle
                        }
                    }
                    ProgressItem(
                        idx = idx,
                        state = progressState,
                        position = position,
                        reward = reward
                    )
                })
            }
        }
    }
}
