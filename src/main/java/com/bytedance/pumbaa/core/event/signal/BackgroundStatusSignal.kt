/*
 * Sorts the time spent in the background into a coarse label, used for GlobalContext's
 * background_status field.
 */
package com.bytedance.pumbaa.core.event.signal

import app.foreground.ForegroundMonitor

internal object BackgroundStatusSignal : Function0<String> {
    override fun invoke(): String {
        // 按后台停留时长（毫秒）划分区间
        val duration = ForegroundMonitor.backgroundDuration()
        return when {
            // Bounds are inclusive: 5000 ms gives "0-5" and 30000 ms gives "5-60". Zero or
            // negative gives the placeholder.
            duration <= 0L -> "pns-null"
            duration <= 5000L -> "0-5"
            duration <= 60000L -> "5-60"
            duration <= 600000L -> "60-600"
            else -> "600+"
        }
    }
}
