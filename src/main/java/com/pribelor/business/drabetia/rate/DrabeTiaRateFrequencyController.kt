/*
 * Keeps the per-day state that decides how often the rate popup may appear. It works over a record
 * store, a UTC date formatter and providers for today's date and the limits (minimum stay,
 * attempts per day, lifetime submits). ensureTodayState formats today in UTC and compares the
 * result with the stored record key. When they differ it logs the old values and starts the new
 * day with zero attempts and the submitted flag cleared. The volatile fields hold the pending
 * show, whether the entry page is visible, and whether a submit is in progress.
 */
package com.pribelor.business.drabetia.rate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DrabeTiaRateFrequencyController(
    @JvmField val store: RateRecordStore = KvRateStateStore,
    // ensureTodayState 中需要使用 UTC 日期
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US).apply {
        /**
         * The day boundary follows UTC, not the device zone, so it falls at the same moment on
         * every device.
         */
        timeZone = TimeZone.getTimeZone("UTC")
    },
    private val todayProvider: () -> Date = DrabeTiaRateTodayProvider,
    @JvmField val minStayMsProvider: () -> Long = DrabeTiaRateMinStayMsProvider,
    // 每日最大触发次数
    @JvmField val maxAttemptPerDayProvider: () -> Int = DrabeTiaRateMaxAttemptPerDayProvider,
    // 全局最大累计提交次数（总上限）
    @JvmField val maxSubmitLifetimeProvider: () -> Int = DrabeTiaRateMaxSubmitLifetimeProvider,
    @JvmField val logger: (String) -> Unit = RateLogger // 记录关键事件
) {

    @Volatile
    @JvmField
    var pendingShow: Pending? = null // 待提交标记：统计时长与服务端参数

    @Volatile
    @JvmField
    var entryVisible = false // 入口页面是否可见

    @Volatile
    private var submitting = false // 提交中标记

    // 日期滚动：若 UTC 日期变更，则重置当日记录
    fun ensureTodayState() {
        val today = dateFormat.format(todayProvider())
        // Any difference starts a new day, including an empty first-run key or a clock set
        // backwards, because this is plain string equality and not an ordering.
        if (store.getRecordKey() != today) {
            // The old values are read before they are overwritten only so the log line can show
            // them.
            val oldDate = store.getRecordKey()
            val oldAttempt = store.getTodayAttemptCount()
            val oldSubmitted = store.isTodaySubmitted()
            logger(
                "ensureTodayState reset oldDate=$oldDate newDate=$today oldTodayAttempt=$oldAttempt oldTodaySubmitted=$oldSubmitted"
            )
            // The key is written before the counters, so the stored date already matches today
            // when the resets land.
            store.setRecordKey(today)
            store.setTodayAttemptCount(0)
            store.setTodaySubmitted(false)
        }
    }

    // 弹窗准入结果
    sealed class GateResult {
        object Allow : GateResult()
        /**
         * Carries a reason string so callers can log why the popup was refused.
         */
        data class Deny(@JvmField val reason: String) : GateResult()
    }

    // The ids are nullable; ShowRateTask turns null ids into empty strings and a null courseSource
    // into "gauth".
    data class Pending(
        @JvmField val stayMs: Long,
        @JvmField val courseId: String?,
        @JvmField val lessonId: String?,
        @JvmField val sessionId: String?,
        @JvmField val courseSource: String?
    )
}
