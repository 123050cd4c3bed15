/*
 * Counts down for an InputGuideTimer in 1000 ms steps and logs each tick and the finish. On every
 * tick it writes the time left into the timer's remainingMillis, and the timer object is the only
 * state it changes.
 */
package com.pribelor.common.business.utility.input.copilot;

import android.os.CountDownTimer;

import logging.Logger;

public final class InputGuideCountdown extends CountDownTimer {

    public final InputGuideTimer timer;

    public InputGuideCountdown(InputGuideTimer timer, long millisInFuture) {
        // millisInFuture sets the total length. For example, 5000 gives roughly five ticks, with
        // the time left falling by about 1000 each.
        super(millisInFuture, 1000L);
        this.timer = timer;
    }

    @Override
    public final void onTick(long j) {
        this.timer.remainingMillis = j;
        Logger.INSTANCE.d("InputGuideTimer", "inputGuideTimer onTick, millisUntilFinished: " + j);
    }

    @Override
    public final void onFinish() {
        Logger.INSTANCE.d("InputGuideTimer", "inputGuideTimer onFinish");
        InputGuideTimer inputGuideTimer = this.timer;
        // Remaining time is reset to the full timeout before the timer task stops observing
        // resumeMediator.
        long j = inputGuideTimer.timeoutMillis;
        inputGuideTimer.remainingMillis = j;
        inputGuideTimer.resumeMediator.removeObserver(inputGuideTimer.timerTask);
    }
}
