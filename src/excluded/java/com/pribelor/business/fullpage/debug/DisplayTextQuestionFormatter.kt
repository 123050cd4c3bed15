/*
 * Formats a question id as "#rank(id)", with "?" when the request has no rank for it.
 */
package com.pribelor.business.fullpage.debug

internal class DisplayTextQuestionFormatter(
    private val request: PageSolveRequestDebugLog.Request
) : (String) -> CharSequence {
    override fun invoke(qid: String): CharSequence =
        "#${request.ranks[qid] ?: "?"}($qid)"
}
