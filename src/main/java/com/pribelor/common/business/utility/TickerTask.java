/*
 * Runs on the Timer's background thread, reads the server clock's current seconds and hands them
 * to the owner with postValue, which delivers on the main thread.
 */
package com.pribelor.common.business.utility;

import com.ss.android.common.utility.utils.ServerTimeClock;

import java.util.TimerTask;

public final class TickerTask extends TimerTask {

    public final SecondTickerLiveData owner;

    public TickerTask(SecondTickerLiveData owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Long now = ServerTimeClock.getCurrentTimeSeconds();
        this.owner.postValue(now);
    }
}
