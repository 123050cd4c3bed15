/*
 * Contract for a mutable record of a tracked span: start and end times in milliseconds, plus
 * tracked and reported flags.
 */
package com.ss.android.infrastructure.tracking;

public interface TrackingState {
    long getEndTimeMillis();

    long getStartTimeMillis();

    boolean isReported();

    boolean isTracked();

    void setEndTimeMillis(long endTimeMillis);

    void setReported(boolean reported);

    void setStartTimeMillis(long startTimeMillis);

    void setTracked(boolean tracked);
}
