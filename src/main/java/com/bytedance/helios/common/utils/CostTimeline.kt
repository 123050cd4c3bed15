package com.bytedance.helios.common.utils

import android.os.SystemClock

/**
 * The stages of one hooked network call: each [logCostTime] records the milliseconds since the
 * previous mark (or since the timeline was created) under its label, in call order.
 */
class CostTimeline {
    class CostTimeLog(val label: String, val cost: Long)

    val costTimeLogs = mutableListOf<CostTimeLog>()

    private var lastMark = SystemClock.elapsedRealtime()

    fun logCostTime(label: String) {
        val now = SystemClock.elapsedRealtime()
        costTimeLogs.add(CostTimeLog(label, now - lastMark))
        lastMark = now
    }
}
