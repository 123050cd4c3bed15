/*
 * Pairs an answer round with a set of qids.
 */
package com.pribelor.business.fullpage.pagesolve.data

data class PageSolveEventContext(
    val answerRound: Long,
    val qids: Set<String>
) {
    fun isFirstRound(): Boolean = answerRound == 1L

    companion object {
        /**
         * Round 1, no qids; isFirstRound() returns true.
         */
        val DEFAULT = PageSolveEventContext(1, setOf())
    }
}
