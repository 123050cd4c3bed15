package com.ss.android.business.homepagev2.personalagent

import android.os.SystemClock
import com.melsatro.study.plan.api.v1.StudyPlanApi.GetHomeOverviewRequest
import com.melsatro.study.plan.api.v1.StudyPlanApi.GetHomeOverviewResponse
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.service.homepage.HomePersonalAgentEligibility
import com.ss.android.service.homepage.HomePersonalAgentLearning
import servertime.ClockOffset
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clock, calendar day, eligibility checks and overview loading used by the personal agent feed.
 */
interface HomePersonalAgentFeedEnvironment {

    /** Returns the clock used by the feed. */
    fun getClock(): TimeSource

    /** Returns the current local calendar day, using the synced clock offset when one is set. */
    fun getToday(): ZonedDay

    /** Returns whether [userId] is both the eligible user and the current user. */
    fun isEligible(userId: Long): Boolean

    /** Returns whether the personalization setting is enabled for [userId]; false for non-positive ids. */
    fun isLearningEnabled(userId: Long): Boolean

    /**
     * Sends `getHomeOverview` off the main thread and returns the response. Returns null without
     * sending it when [date] is no longer today, or the user is not eligible or has learning disabled.
     */
    suspend fun loadOverview(date: ZonedDay, userId: Long): GetHomeOverviewResponse?

    companion object {
        val defaultEnvironment: HomePersonalAgentFeedEnvironment =
            object : HomePersonalAgentFeedEnvironment {
                private val clock: TimeSource = TimeSource
                override fun getClock(): TimeSource = clock

                override fun getToday(): ZonedDay {
                    // Without a sync point fall back to the device wall clock.
                    val nowMillis = if (ClockOffset.syncServerTime == 0L) {
                        System.currentTimeMillis()
                    } else {
                        // elapsedRealtime is monotonic, so the time since the sync plus the server
                        // time at the sync gives a server-based now that ignores wall-clock
                        // changes. For example, server 1_000_000 synced at elapsed 500 and now
                        // elapsed 2_500 gives 1_002_000.
                        SystemClock.elapsedRealtime() - ClockOffset.syncElapsedRealtime + ClockOffset.syncServerTime
                    }
                    // The day boundary follows the device's current zone, so a zone change can
                    // move the result to another day.
                    val zoneId = ZoneId.systemDefault()
                    val date = Instant.ofEpochMilli(nowMillis).atZone(zoneId).toLocalDate()
                    return ZonedDay(date, zoneId)
                }

                // Both must match, so a user switch after the eligible id was set makes this
                // false.
                override fun isEligible(userId: Long): Boolean {
                    return HomePersonalAgentEligibility.userIds.value == userId &&
                        HomePersonalAgentEligibility.currentUserId() == userId
                }

                override fun isLearningEnabled(userId: Long): Boolean {
                    // Non-positive ids return false before the setting is read.
                    return userId > 0L && HomePersonalAgentLearning.readSuccessCheck(userId)
                }

                override suspend fun loadOverview(
                    date: ZonedDay,
                    userId: Long,
                ): GetHomeOverviewResponse? {
                    // The checks run again at send time, so a request held past midnight or across
                    // a user switch returns null instead of sending.
                    return withContext(Dispatchers.IO) {
                        if (
                            getToday() != date ||
                            !isEligible(userId) ||
                            !isLearningEnabled(userId)
                        ) {
                            return@withContext null
                        }
                        // This is a blocking call, which is why it runs on the IO dispatcher.
                        Pb_I_Service.getHomeOverviewSync(GetHomeOverviewRequest())
                    }
                }
            }
    }
}
