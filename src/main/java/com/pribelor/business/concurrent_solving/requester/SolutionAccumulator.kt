/*
 * Builds up one Solution for a fixed model key and question id from streamed text chunks and from
 * full solution snapshots. applyChunk appends each chunk's text to a buffer and writes the whole
 * buffer back as the answer text. mergeSolution swaps in a snapshot but keeps the id, answer
 * extensions and buffered text gathered so far. Both methods share solution, contentBuilder and
 * answerWritten, and every solution they store passes through fillDefaults.
 */
package com.pribelor.business.concurrent_solving.requester

import com.pribelor.business.concurrent_solving.model.copyAnswerExt
import com.pribelor.business.concurrent_solving.model.solutionIdText
import com.pribelor.business.concurrent_solving.model.setAnswerText
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT

internal class SolutionAccumulator(
    private val modelKey: String,
    private val questionId: String
) {
    data class AnswerPayload(
        val solution: PB_QUESTION.Solution? = null,
        val chunk: SOLVE_EVENT.Chunk? = null
    )

    internal var solution: PB_QUESTION.Solution? = null
    private val contentBuilder = StringBuilder()
    private var answerWritten = false

    fun applyChunk(chunk: SOLVE_EVENT.Chunk) {
        // The first chunk creates an empty solution when none has been merged yet; later chunks
        // reuse the held one.
        val current = solution ?: PB_QUESTION.Solution().also {
            it.solutionType = 9
            fillDefaults(it)
            solution = it
        }
        // A solution id already set is never replaced. Otherwise the chunk's non-blank id is taken
        // as text, and it also becomes the numeric id only if it parses as a Long.
        if (current.solutionIdText == null) {
            chunk.solutionID?.takeIf { it.isNotBlank() }?.let { solutionId ->
                current.solutionIDStr = solutionId
                current.solutionID = solutionId.toLongOrNull() ?: current.solutionID
            }
        }
        // Seed the buffer once with the answer text the solution already carries.
        if (!answerWritten) {
            contentBuilder.append(current.answerExts?.firstOrNull()?.answer?.answerText ?: "")
            answerWritten = true
        }
        // Chunks "Hel" then "lo", on a solution with no prior answer, leave the answer text as
        // "Hello"; the whole buffer is rewritten every time, not just the new piece.
        contentBuilder.append(chunk.content ?: "")
        current.setAnswerText(contentBuilder.toString())
        if (chunk.isDone) {
            current.solutionStatus = 10000
            current.solutionResultType = 1
        }
    }

    /**
     * Returns false and changes nothing when the snapshot names a different, non-blank model key;
     * a null or blank key is accepted and then overwritten by fillDefaults.
     */
    fun mergeSolution(current: PB_QUESTION.Solution): Boolean {
        val solveModelKey = current.userSolutionSetting?.solveModelKey
        if (!solveModelKey.isNullOrBlank() && solveModelKey != modelKey) {
            return false
        }
        val merged = current.copyAnswerExt()
        val previous = solution
        fillDefaults(merged)
        // A snapshot without an id keeps the id from the previously held solution, if there was
        // one.
        if (merged.solutionIdText == null) {
            merged.solutionID = previous?.solutionID ?: merged.solutionID
            merged.solutionIDStr = previous?.solutionIDStr ?: merged.solutionIDStr
        }
        // Answer extensions from the previous solution survive only when the snapshot has none of
        // its own.
        if (merged.answerExts.isNullOrEmpty() && previous?.answerExts.isNullOrEmpty().not() && previous != null) {
            merged.answerExts = previous.copyAnswerExt().answerExts
        }
        // Once chunks have been applied, the buffered text overrides the snapshot's answer text.
        // The buffer is not seeded again from the new snapshot.
        if (answerWritten) {
            merged.setAnswerText(contentBuilder.toString())
        }
        solution = merged
        return true
    }

    /**
     * Always sets solveModelKey to this accumulator's key. The question ids are filled only when
     * missing: a blank string id, or a numeric id of zero or less. A non-numeric questionId gives
     * 0.
     */
    private fun fillDefaults(current: PB_QUESTION.Solution) {
        current.userSolutionSetting = (current.userSolutionSetting ?: com.welsato.h.model_question.proto.MODEL_QUESTION.UserSolutionSetting())
            .apply {
                solveModelKey = modelKey
            }
        if (current.questionIDStr.isNullOrBlank()) {
            current.questionIDStr = questionId
        }
        if (current.questionID <= 0L) {
            current.questionID = questionId.toLongOrNull() ?: 0L
        }
    }
}
