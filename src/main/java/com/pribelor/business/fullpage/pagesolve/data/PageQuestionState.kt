/*
 * Holds one question's solve state: its round, a map of solution entries keyed by SolutionKey, and
 * the key of the entry currently shown. derivePhase folds the question-level error and the active
 * entry's SolutionPhase into one QuestionPhase, while getActiveSolution and getSolution read
 * through activeSolutionKey into the map and return null when the key is unset or has no entry.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.welsato.h.question.proto.PB_QUESTION

data class PageQuestionState(
    val qid: String,
    val questionMeta: PageQuestionMeta?,
    val question: PB_QUESTION.Question?,
    val questionRound: Long,
    val activeSolutionKey: SolutionKey?,
    val solutions: Map<SolutionKey, PageSolutionState>,
    val transEvent: String,
    val error: PageSolveError?,
) {
    fun derivePhase(): QuestionPhase {
        // A question-level error outranks every solution phase, even a finished one.
        if (error != null) return QuestionPhase.ERROR
        val active = getActiveSolution() ?: return QuestionPhase.IDLE
        return when (active.phase) {
            SolutionPhase.IDLE -> QuestionPhase.IDLE
            SolutionPhase.LOADING -> QuestionPhase.LOADING
            SolutionPhase.STREAMING -> QuestionPhase.STREAMING
            SolutionPhase.DONE,
            SolutionPhase.LOCKED -> QuestionPhase.DONE
            // An errored solution that already produced content is still shown as done.
            SolutionPhase.ERROR -> if (
                active.solution != null ||
                active.chunks.isNotEmpty() ||
                active.latestChunk != null ||
                active.answerText.isNotBlank()
            ) QuestionPhase.DONE else QuestionPhase.ERROR
            SolutionPhase.MODEL_SWITCHING -> QuestionPhase.MODEL_SWITCHING
        }
    }

    fun getActiveSolution(): PageSolutionState? = activeSolutionKey?.let { solutions[it] }

    fun getSolution(): PB_QUESTION.Solution? = getActiveSolution()?.solution
}
