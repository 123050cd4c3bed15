/*
 * Immutable pair of counts for solving and notification questions, compared by value. The
 * constructor takes the solving count first, although the notification field is declared first.
 * hashCode also puts solving first: 31 times its hash plus the notification hash. So counts 1 and
 * 2 hash to 33, while 2 and 1 hash to 63.
 */
package com.pribelor.commonbusiness.history;

import org.jetbrains.annotations.NotNull;

public final class UnreadQuestionNum {
    public final long totalNotificationQuestion;
    public final long totalSolvingQuestion;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnreadQuestionNum)) {
            return false;
        }
        UnreadQuestionNum unreadQuestionNum = (UnreadQuestionNum) obj;
        if (this.totalSolvingQuestion != unreadQuestionNum.totalSolvingQuestion) {
            return false;
        }
        return this.totalNotificationQuestion == unreadQuestionNum.totalNotificationQuestion;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.totalSolvingQuestion) * 31) + Long.hashCode(this.totalNotificationQuestion);
    }

    @Override
    @NotNull
    public final String toString() {
        return "UnreadQuestionNum(totalSolvingQuestion=" + this.totalSolvingQuestion + ", totalNotificationQuestion=" + this.totalNotificationQuestion + ")";
    }

    public UnreadQuestionNum(long j, long j2) {
        this.totalSolvingQuestion = j;
        this.totalNotificationQuestion = j2;
    }
}
