/*
 * Decides whether a launch event or a solution belongs to a given handle snapshot by comparing
 * question and solution IDs. isEventRelevant branches on the event kind and applies a different
 * strictness to each kind. For Started events that carry a solution, it hands off to
 * isSolutionMatching. Blank IDs are turned into null by nonBlankOrNull, so an empty handle ID
 * counts as absent rather than as a value to compare.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexLaunchEvent
import com.welsato.h.question.proto.PB_QUESTION.Solution

internal object CyroTorHandleUtils {

    fun isEventRelevant(handle: CymemexHandleSnapshot, event: CymemexLaunchEvent): Boolean {
        return when (event) {
            is CymemexLaunchEvent.Started -> {
                // Started events need both handle IDs, and a blank one makes the event irrelevant.
                // An attached solution must also match, so a solution whose type is not 3 fails
                // even when the event IDs agree.
                val handleQuestionId = nonBlankOrNull(handle.questionId) ?: return false
                val handleSolutionId = nonBlankOrNull(handle.solutionId) ?: return false
                event.questionId == handleQuestionId &&
                    event.solutionId == handleSolutionId &&
                    (
                        event.solution == null ||
                            isSolutionMatching(
                                handle = handle,
                                solution = event.solution,
                            )
                        )
            }
            is CymemexLaunchEvent.QuestionKnown -> {
                val handleQuestionId = nonBlankOrNull(handle.questionId) ?: return false
                val eventQuestionId = event.question?.questionIdText
                // A null event question is tolerated. Only a question ID that differs from the
                // handle's rejects the event.
                event.questionId == handleQuestionId &&
                    (eventQuestionId == null || eventQuestionId == handleQuestionId)
            }
            is CymemexLaunchEvent.StemChanged -> {
                val handleQuestionId = nonBlankOrNull(handle.questionId)
                val eventQuestionId = event.question.questionIdText
                // If either side lacks a question ID, the stem change is accepted.
                handleQuestionId == null || eventQuestionId == null || eventQuestionId == handleQuestionId
            }
            is CymemexLaunchEvent.Failed -> {
                // Failures are matched by origin alone, and the IDs are not checked.
                event.failure.origin == handle.origin
            }
        }
    }

    fun isSolutionMatching(handle: CymemexHandleSnapshot?, solution: Solution): Boolean {
        // A null handle, or a blank question or solution ID on it, yields false before the
        // solution is inspected.
        val expectedHandle = handle ?: return false
        val expectedQuestionId = nonBlankOrNull(expectedHandle.questionId) ?: return false
        val expectedSolutionId = nonBlankOrNull(expectedHandle.solutionId) ?: return false
        return isTypeThree(solution) &&
            solution.questionIdText == expectedQuestionId &&
            solution.solutionIdText == expectedSolutionId
    }

    fun isTypeThree(solution: Solution): Boolean = solution.solutionType == 3

    fun nonBlankOrNull(value: String?): String? {
        return when {
            value.isNullOrBlank() -> null
            else -> value
        }
    }
}
