/*
 * Records when an item was last shown, with daily and total show counts.
 */
package com.ss.android.business.membership.occasion

import androidx.annotation.Keep
import com.ss.android.common.utility.utils.DateUtils2

@Keep
data class LocalShowingData(
    val lastShowTime: Long,
    private val dailyCount: Long,
    val totalCount: Long
) {
    /**
     * dailyCount applies only if lastShowTime falls on today.
     */
    val todayCount: Long
        get() = if (DateUtils2.isSameDay(System.currentTimeMillis(), lastShowTime)) dailyCount else 0
}
