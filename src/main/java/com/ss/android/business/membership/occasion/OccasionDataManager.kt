/*
 * Keeps popup counters in OccasionSharedPrefs. todayShowCount reads the stored solving count and
 * drops it when its timestamp is not today. For each shown popup, recordShowPop writes two JSON
 * records, one for the occasion and one for the scene. Each record starts a fresh daily count on a
 * new day.
 */
package com.ss.android.business.membership.occasion

import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.utils.DateUtils2
import occasion.OccasionLogger

object OccasionDataManager {

    var cachedValue: Long = 0
    val sentinelValue = 0
    /**
     * Gives the stored count only when lastSolvingTimes falls on the same day as now; otherwise it
     * gives 0, since the stored value belongs to an earlier day.
     */
    val todayShowCount: Long
        get() {
            val now = System.currentTimeMillis()
            val sp = OccasionSharedPrefs.instance
            return if (DateUtils2.isSameDay(now, sp.lastSolvingTimes)) {
                sp.todaySolvingCount
            } else {
                0L
            }
        }

    fun recordShowPop(scene: String, occasion: String) {
        OccasionLogger.log("OccasionDataManager", "recordShowPop scene $scene occasion $occasion")
        val now = System.currentTimeMillis()
        var key = "occasion_$occasion"
        var sp = OccasionSharedPrefs.instance
        var data = GsonUtils.fromJson(sp.get("", key), LocalShowingData::class.java)
        // For a same-day record the daily count grows by one. Otherwise the daily count restarts
        // at 1 while the total still grows, and a missing total counts as 0. For example,
        // yesterday's record with total 7 becomes daily 1, total 8.
        val showingData = if ( data != null && DateUtils2.isSameDay(data.lastShowTime, now)) {
            LocalShowingData(
                lastShowTime = now,
                dailyCount = data.todayCount + 1,
                totalCount = (data.totalCount ?: 0) + 1
            )
        } else {
            LocalShowingData(
                lastShowTime = now,
                dailyCount = 1,
                totalCount = (data?.totalCount ?: 0) + 1
            )
        }
        sp.put(GsonUtils.toJson(showingData), key)

        key = "scene_$scene"
        sp = OccasionSharedPrefs.instance
        data = GsonUtils.fromJson(sp.get("", key), LocalShowingData::class.java)
        // The scene record follows the same rollover rule, stored under the scene key.
        val showingData2 = if ( data != null && DateUtils2.isSameDay(data.lastShowTime, now)) {
            LocalShowingData(
                lastShowTime = now,
                dailyCount = data.todayCount + 1,
                totalCount = (data.totalCount ?: 0) + 1
            )
        } else {
            LocalShowingData(
                lastShowTime = now,
                dailyCount = 1,
                totalCount = (data?.totalCount ?: 0) + 1
            )
        }
        sp.put(GsonUtils.toJson(showingData2), key)
    }
}
