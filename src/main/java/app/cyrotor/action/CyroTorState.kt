/*
 * Closed set of answer states, so a when over CyroTorState can be exhaustive without an else
 * branch. Idle and Waiting are data-free singletons; Outputing and Finished share question, answer
 * and event fields, and only Outputing adds a chunk flag.
 */
package app.cyrotor.action

import com.welsato.h.question.proto.PB_QUESTION

/**
 * Concurrent solving answer state.
 */
sealed interface CyroTorState {
    object Idle : CyroTorState
    object Waiting : CyroTorState
    data class Outputing(
        val question: PB_QUESTION.Question? = null,
        val answer: CyroTorNormalAnswer = CyroTorNormalAnswer(),
        val passthroughSseData: List<CyroTorPassthroughEvent> = emptyList(),
        val isPureContentChunk: Boolean = false,
    ) : CyroTorState
    data class Finished(
        val question: PB_QUESTION.Question? = null,
        val answer: CyroTorNormalAnswer = CyroTorNormalAnswer(),
        val passthroughSseData: List<CyroTorPassthroughEvent> = emptyList(),
    ) : CyroTorState
    /**
     * canRetry is true unless the caller passes false.
     */
    data class Failed(val message: String, val canRetry: Boolean = true) : CyroTorState
}
