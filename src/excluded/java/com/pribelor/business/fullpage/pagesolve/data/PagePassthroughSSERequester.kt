package com.pribelor.business.fullpage.pagesolve.data

import logging.AppLoggerHolder

class PagePassthroughSSERequester(
) {

    /**
     * Clears the solutions and messages of the current question in place
     * and drops the current chunk before a batch adjust.
     */
    fun resetForBatchAdjust() {
        // Counts are read before the lists are replaced, so the log reports what was dropped. A
        // null question logs zeros.
        val oldQuestion = questionState.d()
        val oldSolutionCount = oldQuestion?.solutions?.size ?: 0
        val oldMessageCount = oldQuestion?.messageList?.size ?: 0
        val oldSolutionMessageCount = oldQuestion?.solutionMessageList?.size ?: 0

        oldQuestion?.solutions = ArrayList()
        oldQuestion?.messageList = ArrayList()
        oldQuestion?.solutionMessageList = ArrayList()

        // The same question instance is written back, now with empty lists.
        questionState.l(oldQuestion)
        chunkState.l(null)

        AppLoggerHolder.d(
            tag = logTag,
            message = "reset for batch adjust qid=$qid, oldSolutionCount=$oldSolutionCount, " +
            "oldMessageCount=$oldMessageCount, oldSolutionMessageCount=$oldSolutionMessageCount"
        )
    }

}
