/*
 * Implements RateRecordStore by reading and writing DrabeTiaRatePrefs fields directly, keeping no
 * copy of its own. Only the lifetime submit count has logic: a negative stored value means it has
 * not been set yet, and it is seeded lazily from legacyLifetimeShowCount.
 */
package com.pribelor.business.drabetia.rate

/**
 * 基于 KV 的内部实现。
 */

internal object KvRateStateStore : RateRecordStore {
    // 获取累计提交次数；未初始化时以累计展示次数（不小于 0）初始化，返回 KV 值
    override fun getLifetimeSubmitCount(): Int {
        // Example: raw -1 and legacy 3 stores and returns 3; raw -1 and legacy -2 stores and
        // returns 0.
        if (DrabeTiaRatePrefs.lifetimeSubmitCountRaw < 0) {
            var initSubmitCount = DrabeTiaRatePrefs.legacyLifetimeShowCount
            if (initSubmitCount < 0) {
                initSubmitCount = 0
            }
            DrabeTiaRatePrefs.lifetimeSubmitCountRaw = initSubmitCount
        }
        return DrabeTiaRatePrefs.lifetimeSubmitCountRaw
    }

    // 设置累计提交次数，写入 KV
    override fun setLifetimeSubmitCount(value: Int) {
        // No range check, so writing a negative value makes the next read seed again from the
        // legacy count.
        DrabeTiaRatePrefs.lifetimeSubmitCountRaw = value
    }
    // 设置今日触发次数，写入 KV
    override fun setTodayAttemptCount(value: Int) {
        DrabeTiaRatePrefs.todayAttemptCount = value
    }

    // 读取今日触发次数，来自 KV
    override fun getTodayAttemptCount(): Int = DrabeTiaRatePrefs.todayAttemptCount

    // 今日是否已提交，来自 KV
    override fun isTodaySubmitted(): Boolean = DrabeTiaRatePrefs.todayHasSubmitted

    // 设置当日记录标识（日期），写入 KV
    override fun setRecordKey(value: String) {
        DrabeTiaRatePrefs.dateKey = value
    }

    // 获取当日记录标识（日期），来自 KV
    override fun getRecordKey(): String = DrabeTiaRatePrefs.dateKey

    // 设置今日是否已提交，写入 KV
    override fun setTodaySubmitted(value: Boolean) {
        DrabeTiaRatePrefs.todayHasSubmitted = value
    }
}
