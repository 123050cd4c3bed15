/*
 * Immutable value pairing a question id with a solution id. Equality and hashing use both ids, so
 * events with the same pair are equal. hashCode is 31 times the question id's hash plus the
 * solution id's hash, so ids 1 and 2 give 31 + 2 = 33.
 */
package com.pribelor.commonbusiness.history;

import org.jetbrains.annotations.NotNull;

public final class HistoryQuestionReadEvent {

    public final long questionId;

    public final long solutionId;

    public HistoryQuestionReadEvent(long questionId, long solutionId) {
        this.questionId = questionId;
        this.solutionId = solutionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryQuestionReadEvent)) {
            return false;
        }
        HistoryQuestionReadEvent historyQuestionReadEvent = (HistoryQuestionReadEvent) obj;
        if (this.questionId != historyQuestionReadEvent.questionId) {
            return false;
        }
        return this.solutionId == historyQuestionReadEvent.solutionId;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.questionId) * 31) + Long.hashCode(this.solutionId);
    }

    @Override
    @NotNull
    public final String toString() {
        return "HistoryQuestionReadEvent(questionId=" + this.questionId + ", solutionId=" + this.solutionId + ")";
    }
}
