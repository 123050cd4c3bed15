/*
 * Immutable value holder of two flags, withSolutionId and canRetry, with value-based equals,
 * hashCode and toString.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageQuestionSolvePageQuestionErrorMockSpec {
    public final boolean canRetry;

    public final boolean withSolutionId;

    /**
     * The constructor takes withSolutionId first and canRetry second, the reverse of the field
     * declaration order.
     */
    public PageQuestionSolvePageQuestionErrorMockSpec(boolean withSolutionId, boolean canRetry) {
        this.withSolutionId = withSolutionId;
        this.canRetry = canRetry;
    }

    public int hashCode() {
        // withSolutionId is weighted by 31, so true/false hashes to 31 and false/true to 1.
        int result = this.withSolutionId ? 1 : 0;
        int hashCode = this.canRetry ? 1 : 0;
        return (result * 31) + hashCode;
    }

    @NotNull
    public String toString() {
        return "PageQuestionSolvePageQuestionErrorMockSpec(withSolutionId=" + this.withSolutionId + ", canRetry=" + this.canRetry + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageQuestionSolvePageQuestionErrorMockSpec)) {
            return false;
        }
        PageQuestionSolvePageQuestionErrorMockSpec other = (PageQuestionSolvePageQuestionErrorMockSpec) obj;
        // Both flags are compared, matching the fields used by hashCode.
        return this.withSolutionId == other.withSolutionId && this.canRetry == other.canRetry;
    }
}
