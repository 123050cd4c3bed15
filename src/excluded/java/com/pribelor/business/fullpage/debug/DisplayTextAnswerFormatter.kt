/*
 * Renders one answer record from the debug log as a single indented line of comma-separated
 * field=value pairs, ending in a newline. It looks the question's rank up in the request and
 * formats the timestamp with the supplied date format.
 */
package com.pribelor.business.fullpage.debug

import java.text.SimpleDateFormat
import java.util.Date

internal class DisplayTextAnswerFormatter(
    private val request: PageSolveRequestDebugLog.Request,
    private val time: SimpleDateFormat
) : (PageSolveRequestDebugLog.AnswerSource) -> CharSequence {
    override fun invoke(answer: PageSolveRequestDebugLog.AnswerSource): CharSequence =
        buildString {
            append("  #")
            // A question id with no entry in request.ranks prints "?", giving for example "
            // #?(q7), model=...".
            append(request.ranks[answer.questionId] ?: "?")
            append('(')
            append(answer.questionId)
            append("), model=")
            // The model key, round and activeInRepository fields each print a placeholder when
            // null, so the line always has the same fields.
            append(answer.modelKey ?: "basic/unspecified")
            append(", solutionID=")
            append(answer.solutionId)
            append(", round=")
            append(answer.round ?: "?")
            append(", phase=")
            append(answer.phase)
            append(", basis=")
            append(answer.basis)
            append(", activeInRepository=")
            append(answer.activeInRepository ?: "not_observed")
            append(", acceptedAt=")
            // acceptedAt is passed to Date as epoch milliseconds and is rendered in the caller's
            // date pattern.
            append(time.format(Date(answer.acceptedAt)))
            append('\n')
        }
}
