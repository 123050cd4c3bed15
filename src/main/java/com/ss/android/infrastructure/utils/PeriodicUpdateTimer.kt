/*
 * On every tick, passes updateAction a window of server time that is periodSeconds long and ends
 * now.
 */
package com.ss.android.infrastructure.utils

import android.os.CountDownTimer
import com.ss.android.common.utility.utils.ServerTimeClock

class PeriodicUpdateTimer(periodSeconds: Long, private val updateAction: (from: Long, to: Long) -> Unit) {
    private val periodMillis = periodSeconds * 1000

    /**
     * It is not started here; the owner calls timer.start(). A total of Integer.MAX_VALUE ms,
     * about 24.8 days, keeps it ticking each second.
     */
    val timer: CountDownTimer = object : CountDownTimer(Integer.MAX_VALUE.toLong(), 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val current = ServerTimeClock.getCurrentTimeMillis()
            // e.g. periodSeconds 60 at server time 500,000 gives (440,000, 500,000).
            val periodStart = current - periodMillis
            updateAction(periodStart, current)
        }

        override fun onFinish() {
        }
    }

    fun stop() {
        timer.cancel()
    }
}
