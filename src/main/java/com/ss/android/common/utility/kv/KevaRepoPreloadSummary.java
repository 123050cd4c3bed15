/*
 * Immutable record of a preload run's total, success and failure counts, compared, hashed and
 * printed field by field. The constructor stores the counts as given, without checking that they
 * add up.
 */
package com.ss.android.common.utility.kv;

import org.jetbrains.annotations.NotNull;

public final class KevaRepoPreloadSummary {
    public final int totalCount;
    public final int successCount;
    public final int failureCount;

    public KevaRepoPreloadSummary(int totalCount, int successCount, int failureCount) {
        this.totalCount = totalCount;
        this.successCount = successCount;
        this.failureCount = failureCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KevaRepoPreloadSummary)) {
            return false;
        }
        KevaRepoPreloadSummary summary = (KevaRepoPreloadSummary) other;
        if (this.totalCount != summary.totalCount) {
            return false;
        }
        if (this.successCount != summary.successCount) {
            return false;
        }
        return this.failureCount == summary.failureCount;
    }

    @Override
    public final int hashCode() {
        // Counts fold in order with multiplier 31: (3, 2, 1) gives (3*31+2)*31+1 = 2946.
        return (Integer.hashCode(this.totalCount) * 31 + Integer.hashCode(this.successCount)) * 31
                + Integer.hashCode(this.failureCount);
    }

    @Override
    @NotNull
    public final String toString() {
        // For (3, 2, 1) this yields KevaRepoPreloadSummary(totalCount=3, successCount=2,
        // failureCount=1).
        return "KevaRepoPreloadSummary(totalCount=" + this.totalCount
                + ", successCount=" + this.successCount
                + ", failureCount=" + this.failureCount
                + ")";
    }
}
