/*
 * Sorts a solution into one of five outcomes from its type, status and result codes. A finished
 * status defers to the result type. Its success codes also require displayable answer content,
 * which is looked up through the response mapper.
 */
package com.pribelor.business.concurrent_solving.model

import com.welsato.h.question.proto.PB_QUESTION.Solution

internal object CyroTorCymemexSolutionPolicy {

    internal enum class Outcome { PROCESSING, SUCCEEDED, FAILED, ANSWER_MISSING, UNKNOWN }

    /**
     * 把众包 [Solution] 按 statusType / solutionResultType 分类到 [Outcome]：
     * - [Outcome.PROCESSING]：statusType 为 2 / 3 / 8
     * - [Outcome.FAILED]：statusType 为 7 / 11，或完成态下 solutionResultType 为 2
     * - [Outcome.SUCCEEDED]：完成态（statusType 为 4 / 5 / 6 / 9）且答案有可展示内容
     * - [Outcome.ANSWER_MISSING]：完成态但答案没有可展示内容
     * - [Outcome.UNKNOWN]：非众包解答、缺少状态或未识别的状态
     */
    internal fun resolveOutcome(solution: Solution?): Outcome {
        // A null solution and every other solution type stop here, before the status is read.
        if (solution == null || solution.solutionType != 3) {
            return Outcome.UNKNOWN
        }
        // A null statusFormat gives a null status, which matches no branch and becomes UNKNOWN.
        return when (solution.statusFormat?.statusType) {
            2,
            3,
            8,
            -> Outcome.PROCESSING
            7,
            11,
            -> Outcome.FAILED
            4,
            5,
            6,
            9,
            -> when (solution.solutionResultType) {
                2,
                -> Outcome.FAILED
                1,
                3,
                4,
                -> {
                    // 完成态：答案有可展示内容才算成功
                    val answerExt = SolutionResponseMapper.findPreferredAnswerExt(solution)
                    if (SolutionResponseMapper.hasDisplayableContent(answerExt)) {
                        Outcome.SUCCEEDED
                    } else {
                        Outcome.ANSWER_MISSING
                    }
                }
                else -> Outcome.UNKNOWN
            }
            else -> Outcome.UNKNOWN
        }
    }
}
