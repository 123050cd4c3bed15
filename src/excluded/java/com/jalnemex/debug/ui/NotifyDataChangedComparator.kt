package com.jalnemex.debug.ui

import java.util.Comparator

// Orders test cases by their result code; cases without a result come first.
class NotifyDataChangedComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Every element must be a TestCaseData, or the cast throws ClassCastException.
        return compareValues(
            (o1 as RecordReplayActivity.TestCaseData).testResult?.code,
            (o2 as RecordReplayActivity.TestCaseData).testResult?.code
        )
    }
}
