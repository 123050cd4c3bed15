/*
 * Immutable value holder of two flags, withSolutionId and canRetry, with value-based equals,
 * hashCode and toString.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageSolvePageQuestionErrorMockSpec {
    public final boolean withSolutionId;
    public final boolean canRetry;

    public PageSolvePageQuestionErrorMockSpec(boolean withSolutionId, boolean canRetry) {
        this.withSolutionId = withSolutionId;
        this.canRetry = canRetry;
    }

    /**
     * withSolutionId is weighted by 31, so both flags true hash to 1*31+1 = 32.
     */
    public int hashCode() {
        int result = this.withSolutionId ? 1 : 0;
        int hashCode = this.canRetry ? 1 : 0;
        return (result * 31) + hashCode;
    }

    @NotNull
    public String toString() {
        return "PageSolvePageQuestionErrorMockSpec(withSolutionId=" + this.withSolutionId + ", canRetry=" + this.canRetry + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageSolvePageQuestionErrorMockSpec)) {
            return false;
        }
        PageSolvePageQuestionErrorMockSpec other = (PageSolvePageQuestionErrorMockSpec) obj;
        // Both flags are compared, matching the fields used by hashCode.
        return this.withSolutionId == other.withSolutionId && this.canRetry == other.canRetry;
    }
}
