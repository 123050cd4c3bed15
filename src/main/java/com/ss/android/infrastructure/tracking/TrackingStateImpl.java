/*
 * Plain mutable implementation of TrackingState that keeps its four values in public fields, so a
 * write through a setter and a direct field write change the same state. The fields start at Java
 * defaults: both times are 0 and both flags are false until they are set. No checks are made, so
 * an end time before the start time, or reported set without tracked, is stored as given.
 */
package com.ss.android.infrastructure.tracking;

public final class TrackingStateImpl implements TrackingState {
    public long endTimeMillis;
    public boolean reported;
    public long startTimeMillis;
    public boolean tracked;

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public long getStartTimeMillis() {
        return this.startTimeMillis;
    }

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public long getEndTimeMillis() {
        return this.endTimeMillis;
    }

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public boolean isTracked() {
        return this.tracked;
    }

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public boolean isReported() {
        return this.reported;
    }

    @Override // com.ss.android.infrastructure.tracking.TrackingState
    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
