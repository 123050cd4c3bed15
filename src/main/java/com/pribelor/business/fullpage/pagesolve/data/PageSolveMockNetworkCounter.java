/*
 * Immutable pair of request counts, pageSolveRequestCount and queryV2RequestCount, with
 * value-based equals, hashCode and toString. Nothing here increments them, so a changed count
 * means a new instance.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageSolveMockNetworkCounter {
    public final int pageSolveRequestCount;
    public final int queryV2RequestCount;

    public PageSolveMockNetworkCounter() {
        // The no-argument form starts both counts at 0.
        this(0, 0);
    }

    public PageSolveMockNetworkCounter(int pageSolveRequestCount, int queryV2RequestCount) {
        this.pageSolveRequestCount = pageSolveRequestCount;
        this.queryV2RequestCount = queryV2RequestCount;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so counts 2 and 3 hash to 2*31+3 = 65.
        return (Integer.hashCode(this.pageSolveRequestCount) * 31) + Integer.hashCode(this.queryV2RequestCount);
    }

    @NotNull
    public String toString() {
        return "PageSolveMockNetworkCounter(pageSolveRequestCount=" + this.pageSolveRequestCount + ", queryV2RequestCount=" + this.queryV2RequestCount + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageSolveMockNetworkCounter)) {
            return false;
        }
        PageSolveMockNetworkCounter other = (PageSolveMockNetworkCounter) obj;
        return this.pageSolveRequestCount == other.pageSolveRequestCount && this.queryV2RequestCount == other.queryV2RequestCount;
    }
}
