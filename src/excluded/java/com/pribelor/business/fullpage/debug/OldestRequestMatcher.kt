/*
 * Predicate over answer-map entries that is true when the entry's owner equals the given value, so
 * a null value matches entries with a null owner.
 */
package com.pribelor.business.fullpage.debug

internal class OldestRequestMatcher(
    private val oldest: Any?
) : (Map.Entry<PageSolveRequestDebugLog.AnswerKey, PageSolveRequestDebugLog.OwnedAnswer>) -> Boolean {
    override fun invoke(it: Map.Entry<PageSolveRequestDebugLog.AnswerKey, PageSolveRequestDebugLog.OwnedAnswer>): Boolean =
        it.value.owner == oldest
}
