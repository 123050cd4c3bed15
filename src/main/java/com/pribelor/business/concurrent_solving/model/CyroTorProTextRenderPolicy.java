/*
 * Value type pairing the maximum line counts for answer text and for explanation text. equals,
 * hashCode and toString cover both fields, so two policies with the same limits compare equal and
 * hash alike. That lets either stand in for the other in maps or in checks for a changed policy.
 */
package com.pribelor.business.concurrent_solving.model;

import org.jetbrains.annotations.NotNull;

public final class CyroTorProTextRenderPolicy {
    public final int answerMaxLines;
    public final int explanationMaxLines;

    public CyroTorProTextRenderPolicy(int answerMaxLines, int explanationMaxLines) {
        this.answerMaxLines = answerMaxLines;
        this.explanationMaxLines = explanationMaxLines;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CyroTorProTextRenderPolicy)) return false;
        CyroTorProTextRenderPolicy other = (CyroTorProTextRenderPolicy) o;
        if (answerMaxLines != other.answerMaxLines) return false;
        return explanationMaxLines == other.explanationMaxLines;
    }

    @Override
    public int hashCode() {
        // Standard combination with multiplier 31; for example, limits 3 and 5 give 31 × 3 + 5 =
        // 98.
        int result = Integer.hashCode(answerMaxLines);
        result = 31 * result + Integer.hashCode(explanationMaxLines);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "CyroTorProTextRenderPolicy(answerMaxLines=" + answerMaxLines + ", explanationMaxLines=" + explanationMaxLines + ")";
    }
}
