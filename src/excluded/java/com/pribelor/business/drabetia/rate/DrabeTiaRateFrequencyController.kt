package com.pribelor.business.drabetia.rate

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DrabeTiaRateFrequencyController(
    private val store: RateRecordStore = KvRateStateStore,
    // ensureTodayState 中需要使用 UTC 日期
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    },
    private val todayProvider: () -> Date = TodayProvider,
    private val minStayMsProvider: () -> Long = MinStayMsProvider,
    // 每日最大触发次数
    private val maxAttemptPerDayProvider: () -> Int = MaxAttemptPerDayProvider,
    // 全局最大累计提交次数（总上限）
    private val maxSubmitLifetimeProvider: () -> Int = MaxSubmitLifetimeProvider,
    private val logger: (String) -> Unit = RateLogger // 记录关键事件
) {

    @Volatile
    private var pendingSubmit: Pending? = null // 待提交标记：统计时长与服务端参数

    @Volatile
    private var submitting = false // 提交中标记

    // 日期滚动：若 UTC 日期变更，则重置当日记录
    fun ensureTodayState() {
        val today = dateFormat.format(todayProvider())
        if (store.getRecordKey() != today) {
            val oldDate = store.getRecordKey()
            val oldAttempt = store.getTodayAttemptCount()
            val oldSubmitted = store.isTodaySubmitted()
            logger(
                "ensureTodayState reset oldDate=$oldDate newDate=$today oldTodayAttempt=$oldAttempt oldTodaySubmitted=$oldSubmitted"
            )
            store.setRecordKey(today)
            store.setTodayAttemptCount(0)
            store.setTodaySubmitted(false)
        }
    }

    // 弹窗准入结果
    sealed class RateGate {
        object Allowed : RateGate()
        data class Block(val reason: String) : RateGate()
    }

    data class Pending(
        val stayMs: Long,
        val courseId: String?,
        val lessonId: String?,
        val sessionId: String?,
        val courseSource: String?
    )
}
