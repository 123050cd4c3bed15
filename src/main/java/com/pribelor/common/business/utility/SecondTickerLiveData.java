/*
 * Publishes the server clock in seconds as LiveData while it has active observers, through one
 * lazily created shared instance. onActive starts a Timer that runs a TickerTask immediately and
 * then every 1000 ms. onInactive cancels that Timer and clears the field, so timer is non-null
 * only while the data is observed.
 */
package com.pribelor.common.business.utility;

import androidx.lifecycle.MutableLiveData;

import java.util.Timer;

import org.jetbrains.annotations.NotNull;

public final class SecondTickerLiveData extends MutableLiveData<Long> {

    public static SecondTickerLiveData instance;

    public Timer timer;

    public static final class Companion {

        @NotNull
        public static SecondTickerLiveData getInstance() {
            SecondTickerLiveData secondTickerLiveData = instance;
            if (secondTickerLiveData != null) {
                return secondTickerLiveData;
            }
            SecondTickerLiveData secondTickerLiveData2 = new SecondTickerLiveData();
            instance = secondTickerLiveData2;
            return secondTickerLiveData2;
        }
    }

    @Override
    public final void onInactive() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = null;
    }

    // Ticks once per second while observed.
    @Override
    public final void onActive() {
        // Cancelling any leftover timer first keeps at most one ticking Timer per instance.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        Timer timer2 = new Timer();
        this.timer = timer2;
        timer2.scheduleAtFixedRate(new TickerTask(this), 0L, 1000L);
    }
}
