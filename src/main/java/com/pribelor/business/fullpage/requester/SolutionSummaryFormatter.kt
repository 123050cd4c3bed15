/*
 * Formats a solution as a one-line string of the form
 * {id=…,type=…,status=…,model=…,lock=…,answers=[…]}. The ID uses a non-blank solutionIDStr and
 * otherwise the numeric solutionID, so a null solutionIDStr with solutionID 42 gives id=42.
 */
package com.pribelor.business.fullpage.requester

import com.welsato.h.question.proto.PB_QUESTION.Solution

internal object SolutionSummaryFormatter : (Solution) -> CharSequence {
    override fun invoke(solution: Solution): CharSequence {
        val id = solution.solutionIDStr?.takeUnless { it.isBlank() } ?: solution.solutionID.toString()
        // Answer IDs 7 and 9 give [7, 9], while a null answerExts leaves answers empty.
        val answers = solution.answerExts?.joinToString(prefix = "[", postfix = "]") { it.answerID.toString() } ?: ""
        val solveModelKey = solution.userSolutionSetting?.solveModelKey
        val lockStatus = solution.solutionLock?.status
        return "{id=$id,type=${solution.solutionType},status=${solution.solutionStatus},model=$solveModelKey,lock=$lockStatus,answers=$answers}"
    }
}
