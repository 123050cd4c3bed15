/*
 * Applies a feedback update, meaning a new feedbackType for one answer, to a question or a
 * solution. It returns the object carrying that type, or null when the update does not apply. Both
 * paths first match the update's questionId against every id the object carries, then find the
 * solution by solutionId and the answer by answerId. String ids are compared only when non-blank,
 * and numeric ids only when positive, converted to text. If the feedback type already matches, the
 * original object is returned. Otherwise the answer is located again in a clone and its
 * feedbackType is set there.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorFeedbackUpdate
import com.welsato.h.question.proto.PB_QUESTION

/**
 * 语义：反馈回填应用器。
 */
internal object FeedbackApplier {

    fun applyToQuestion(
        question: PB_QUESTION.Question?,
        update: CyroTorFeedbackUpdate,
    ): PB_QUESTION.Question? {
        if (question == null) return null
        val targetQuestionId = update.questionId
        // Candidate ids are the question's string id, its numeric id if positive, and each
        // solution's questionIDStr. With questionId 0, for example, an update for "0" never
        // matches through the numeric id.
        val questionIds = sequenceOf(
            question.questionIDStr?.takeIf { it.isNotBlank() },
            question.questionId.takeIf { it > 0L }?.toString(),
        ).plus(
            question.solutions.orEmpty().asSequence().mapNotNull { solution ->
                solution.questionIDStr?.takeIf { it.isNotBlank() }
            },
        )
        // Null means the update does not apply. It is also returned when the solution or answer is
        // missing or when cloning fails.
        val matched = questionIds.any { it == targetQuestionId }
        if (!matched) {
            return null
        }
        val current = question.findAnswerExt(update) ?: return null
        // No change is needed, so the same instance is returned without cloning.
        if (current.feedbackType == update.feedbackType) {
            return question
        }
        val clonedQuestion = question.cloneQuestion() ?: return null
        // The answer is looked up again because the match found earlier belongs to the original
        // object, not the clone.
        val answerExt = clonedQuestion.findAnswerExt(update) ?: return null
        answerExt.feedbackType = update.feedbackType
        return clonedQuestion
    }

    fun applyToSolution(
        solution: PB_QUESTION.Solution?,
        solutionIdFromTab: String?,
        update: CyroTorFeedbackUpdate,
    ): PB_QUESTION.Solution? {
        if (solution == null) return null
        val targetQuestionId = update.questionId
        val questionIds = sequenceOf(
            solutionIdFromTab.takeIf { !it.isNullOrBlank() },
            solution.questionIDStr?.takeIf { it.isNotBlank() },
            solution.questionID.takeIf { it > 0L }?.toString(),
        )
        val matched = questionIds.any { it == targetQuestionId }
        if (!matched) {
            return null
        }
        // Besides the question match, the solution itself must match update.solutionId, or null is
        // returned.
        if (!solution.matchesSolutionId(update.solutionId)) {
            return null
        }
        val current = solution.findAnswerExtById(update.answerId) ?: return null
        if (current.feedbackType == update.feedbackType) {
            return solution
        }
        val clonedSolution = solution.cloneAnswerExt() ?: return null
        val answerExt = clonedSolution.findAnswerExtById(update.answerId) ?: return null
        answerExt.feedbackType = update.feedbackType
        return clonedSolution
    }

    private fun PB_QUESTION.Question.findAnswerExt(
        update: CyroTorFeedbackUpdate,
    ): PB_QUESTION.AnswerExt? {
        // Takes the first solution whose id matches, and a null solutions list yields null.
        val solution = solutions.orEmpty().firstOrNull { it.matchesSolutionId(update.solutionId) } ?: return null
        return solution.findAnswerExtById(update.answerId)
    }

    private fun PB_QUESTION.Solution.findAnswerExtById(
        answerId: String,
    ): PB_QUESTION.AnswerExt? {
        return answerExts.orEmpty().firstOrNull { answerExt ->
            val answerIds = sequenceOf(
                answerExt.answerIDStr?.takeIf { it.isNotBlank() },
                answerExt.answerID.takeIf { it > 0L }?.toString(),
            )
            answerIds.any { it == answerId }
        }
    }

    private fun PB_QUESTION.Solution.matchesSolutionId(solutionId: String): Boolean {
        val ids = sequenceOf(
            solutionIDStr?.takeIf(String::isNotBlank),
            solutionID.takeIf { it > 0L }?.toString(),
        )
        return ids.any { it == solutionId }
    }
}
