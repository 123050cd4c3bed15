package com.pribelor.business.drabetia.rate;

import org.jetbrains.annotations.NotNull;

/**
 * Counters that DrabeTiaRateGate reads to limit how often the rate popup may show.
 */
public interface RateRecordStore {
    @NotNull
    String getRecordKey();
    void setRecordKey(@NotNull String recordKey);
    int getTodayAttemptCount();
    void setTodayAttemptCount(int count);
    int getLifetimeSubmitCount();
    void setLifetimeSubmitCount(int count);
    boolean isTodaySubmitted();
    void setTodaySubmitted(boolean submitted);
}
