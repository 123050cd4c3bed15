package com.ss.android.business.tiangong.service

import app.debug2.DebugServiceProxy
import com.ss.android.common.utility.utils.ServerTimeClock

object SolraNiaTime {
    /**
     * Volatile so that a provider swapped on one thread is seen by readers on others.
     * resetCurrentTimeProvider restores the server-time default.
     */
    @Volatile
    var currentTimeProvider: () -> Long = {
        ServerTimeClock.getCurrentTimeMillis() + DebugServiceProxy.instance.solraNiaServerTimeOffsetSeconds * 1000L
    }

    fun currentTimeMillis(): Long {
        return currentTimeProvider.invoke()
    }

    fun resetCurrentTimeProvider() {
        currentTimeProvider = {
            ServerTimeClock.getCurrentTimeMillis() + DebugServiceProxy.instance.solraNiaServerTimeOffsetSeconds * 1000L
        }
    }

    fun toDaysCeil(millis: Long): Int {
        if (millis <= 0L) {
            return 0
        }
        val dayInMillis = 24L * 60 * 60 * 1000
        // Rounds up: 1 ms gives 1 day, 86,400,000 ms gives 1, and 86,400,001 ms gives 2.
        return ((millis + dayInMillis - 1) / dayInMillis).toInt()
    }

    fun remainingMillis(startTimeStamp: Long, perPeriodSeconds: Long, nowMillis: Long): Long? {
        if (startTimeStamp <= 0L || perPeriodSeconds <= 0L) {
            return null
        }
        // Clamped so that an elapsed period yields 0, never a negative value.
        return (startTimeStamp + perPeriodSeconds * 1000L - nowMillis).coerceAtLeast(0L)
    }
}
