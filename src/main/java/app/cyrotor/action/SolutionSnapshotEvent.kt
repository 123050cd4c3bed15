/*
 * Sealed events that carry either a changed solution snapshot or a wrapped poll failure.
 */
package app.cyrotor.action

import com.welsato.h.question.proto.PB_QUESTION

internal sealed interface SolutionSnapshotEvent {
    data class SnapshotChanged(val solution: PB_QUESTION.Solution) : SolutionSnapshotEvent
    data class Failed(val failure: CymemexPollFailure) : SolutionSnapshotEvent
}
