/*
 * Computes the earliest time a feature guide may be shown for an install state, from a cooldown
 * after a recorded show and a cap on shows per period of calendar days. The three limits are read
 * once from common settings at construction and fall back to defaults when out of range.
 * earliestShowAtMillis first rebuilds a missing period start through recalculatePeriod, and both
 * use addPeriodDays to find where a period ends.
 */
package com.ss.android.business.guide.feature

import com.ss.android.common.utility.utils.toDayStartMillis
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.service.guide.recordFeatureGuideDiagnostic
import java.util.Calendar
import java.util.concurrent.TimeUnit

class FeatureGuidePolicy {
    val cooldownMillis: Long
    val periodDays: Int
    val periodMaxShows: Int

    init {
        val settings = SettingManagerDelegator.commonSetting()
        val hoursToMillis = TimeUnit.HOURS.toMillis(1)
        // Hours outside 1..Long.MAX_VALUE/3,600,000 fall back to 24, so the multiplication cannot
        // overflow; for example, 6 hours gives 21,600,000 ms.
        cooldownMillis = (settings.featureGuideCooldownHours.takeIf { it > 0 && it <= Long.MAX_VALUE / hoursToMillis } ?: 24L) * hoursToMillis
        periodDays = settings.featureGuidePeriodDays.takeIf { it > 0 && it <= Int.MAX_VALUE }?.toInt() ?: 7
        periodMaxShows = settings.featureGuidePeriodMaxShows.takeIf { it > 0 } ?: 2
    }

    fun earliestShowAtMillis(
        state: FeatureGuideInstallState,
        nowMillis: Long,
        exempt: Boolean,
        frequencyId: Long?,
    ): Long {
        // Exempt callers skip the cooldown and period checks and may show at once.
        if (exempt) {
            frequencyId?.let {
                recordFeatureGuideDiagnostic("decision", "frequency_exempt", it) {
                    mapOf(
                        "earliest_at_ms" to nowMillis,
                        "frequency" to "not_executed"
                    )
                }
            }
            return nowMillis
        }

        val restored = recalculatePeriod(state)
        // Non-positive times are ignored, and the first remaining entry is the one the cooldown
        // counts from.
        val normalizedShowTimes = restored.showTimesMillis.filter { it > 0L }
        val lastShowTime = normalizedShowTimes.firstOrNull()
        val cooldownUntilMillis = if (lastShowTime == null) {
            nowMillis
        } else if (lastShowTime <= Long.MAX_VALUE - cooldownMillis) {
            lastShowTime + cooldownMillis
        } else {
            Long.MAX_VALUE
        }
        val periodStart = restored.periodStartMillis ?: 0L
        // The period blocks only when the cap is reached and the period has not yet ended; for
        // example, with a cap of 2, a count of 2 and a Monday start, the guide waits until the day
        // start 7 days later.
        val periodUntilMillis = if (
            periodStart > 0L &&
            restored.periodShowCount >= periodMaxShows &&
            nowMillis < addPeriodDays(periodStart)
        ) {
            addPeriodDays(periodStart)
        } else {
            nowMillis
        }
        // The latest limit wins, so the result is never earlier than now.
        val earliest = maxOf(nowMillis, cooldownUntilMillis, periodUntilMillis)
        frequencyId?.let {
            recordFeatureGuideDiagnostic("decision", "frequency_evaluated", it) {
                mapOf(
                    "now_ms" to nowMillis,
                    "cooldown_ms" to cooldownMillis,
                    "last_show_at_ms" to lastShowTime,
                    "earliest_at_ms" to earliest,
                    "period_start_ms" to periodStart,
                    "period_days" to periodDays,
                    "period_show_count" to restored.periodShowCount,
                    "period_max_shows" to periodMaxShows
                )
            }
        }
        return earliest
    }

    fun addPeriodDays(millis: Long): Long {
        val calendar = Calendar.getInstance()
        // Counting starts from the day start of millis, and Calendar adds whole calendar days.
        val timezoneAdjustedMillis = millis.toDayStartMillis()
        calendar.timeInMillis = timezoneAdjustedMillis
        calendar.add(Calendar.DATE, periodDays)
        val value = calendar.timeInMillis
        // A result that is not after millis, such as from an overflow, becomes Long.MAX_VALUE.
        return if (value > millis) value else Long.MAX_VALUE
    }

    // periodStartMillis 缺失时，按时间顺序从历史 showTimes 恢复周期起点和周期内展示次数。
    fun recalculatePeriod(state: FeatureGuideInstallState): FeatureGuideInstallState {
        // A stored start is returned unchanged, even when it is 0.
        if (state.periodStartMillis != null) return state
        var periodStartMillis = 0L
        var periodShowCount = 0
        state.showTimesMillis
            .filter { it > 0L }
            .sorted()
            .forEach { showAtMillis ->
                if (periodStartMillis == 0L || showAtMillis >= addPeriodDays(periodStartMillis)) {
                    periodStartMillis = showAtMillis
                    periodShowCount = 1
                } else {
                    periodShowCount++
                }
            }
        // With no positive times, both the start and the count are 0, which earliestShowAtMillis
        // treats as having no period.
        return state.copy(
            periodStartMillis = periodStartMillis,
            periodShowCount = periodShowCount
        )
    }
}
