/*
 * Tracks when the app last went to the background, so callers can ask how long it has been away
 * from the foreground. The static block seeds startTimeMillis from the launch time, or from the
 * clock, if the app is already in the background, and sets it to 0 otherwise. It then registers a
 * listener that stamps the clock on background and resets the value to 0 on foreground.
 * elapsedSince reads this shared volatile value; when it is 0, it falls back to the launch time
 * and then to nowMillis.
 */
package com.ss.android.components_impl.gecko_impl;

import app.lifecycle3.ActivityStackManager;

import com.ss.android.common.utility.context.ActivityTimingState;

import org.jetbrains.annotations.NotNull;

public final class ForegroundTimer {
    @NotNull
    public static final ForegroundTimer INSTANCE = new ForegroundTimer();
    @NotNull
    public static final ActivityStackManager.ForegroundListener listener = new ActivityStackManager.ForegroundListener() {
        @Override // app.lifecycle3.ActivityStackManager.ForegroundListener
        public void onBackground() {
            ForegroundTimer foregroundTimer = ForegroundTimer.INSTANCE;
            ForegroundTimer.startTimeMillis = System.currentTimeMillis();
        }

        @Override // app.lifecycle3.ActivityStackManager.ForegroundListener
        public void onForeground() {
            ForegroundTimer foregroundTimer = ForegroundTimer.INSTANCE;
            ForegroundTimer.startTimeMillis = 0;
        }
    };
    public static volatile long startTimeMillis;

    static {
        try {
            if (ActivityStackManager.INSTANCE.getInBackground()) {
                Long launchTime = ActivityTimingState.launchTime;
                startTimeMillis = launchTime > 0 ? launchTime : System.currentTimeMillis();
            } else {
                startTimeMillis = 0;
            }
            ActivityStackManager.addForegroundListener(listener);
        } catch (Throwable ignored) {
            startTimeMillis = 0;
        }
    }

    /**
     * Example: with startTimeMillis 1000 and nowMillis 4500 it returns 3500; a start later than
     * now gives 0 rather than a negative value.
     */
    public static long elapsedSince(long nowMillis, boolean enabled) {
        if (!enabled) {
            return 0;
        }
        long startMillis;
        long recorded = startTimeMillis;
        if (recorded > 0) {
            startMillis = recorded;
        } else {
            startMillis = ActivityTimingState.launchTime;
            if (startMillis <= 0) {
                startMillis = nowMillis;
            }
        }
        long elapsed = nowMillis - startMillis;
        if (elapsed >= 0) {
            return elapsed;
        }
        return 0;
    }
}
