/*
 * Immutable value holder of two flags, canRetry and includeAdvancedSolution, with value-based
 * equals, hashCode and toString.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FullPageQuestionFailInfoMockSpec {
    public final boolean canRetry;
    public final boolean includeAdvancedSolution;

    public FullPageQuestionFailInfoMockSpec(boolean canRetry, boolean includeAdvancedSolution) {
        this.canRetry = canRetry;
        this.includeAdvancedSolution = includeAdvancedSolution;
    }

    public int hashCode() {
        // Each flag maps to 0 or 1, so the hash is 0, 1, 31 or 32. For example, canRetry true with
        // includeAdvancedSolution false gives 1*31+0 = 31.
        int result = this.canRetry ? 1 : 0;
        int hashCode = this.includeAdvancedSolution ? 1 : 0;
        return (result * 31) + hashCode;
    }

    @NotNull
    public String toString() {
        return "FullPageQuestionFailInfoMockSpec(canRetry=" + this.canRetry + ", includeAdvancedSolution=" + this.includeAdvancedSolution + ')';
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullPageQuestionFailInfoMockSpec)) {
            return false;
        }
        FullPageQuestionFailInfoMockSpec other = (FullPageQuestionFailInfoMockSpec) obj;
        // Both flags are compared, matching the fields used by hashCode.
        return this.canRetry == other.canRetry && this.includeAdvancedSolution == other.includeAdvancedSolution;
    }
}
