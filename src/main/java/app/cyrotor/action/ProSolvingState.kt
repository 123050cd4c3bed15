/*
 * Closed set of solving events for one request, each tagged with a model key and a local request
 * id. Started carries nothing more, SolutionChanged and Completed carry a Solution, and Failed
 * carries a message.
 */
package app.cyrotor.action

import com.welsato.h.question.proto.PB_QUESTION.Solution

/**
 * Because the interface is sealed, a when over its four subtypes can be exhaustive without an else
 * branch.
 */
public sealed interface ProSolvingState {
    public val modelKey: String
    public val localRequestId: String

    public data class Started(
        override val modelKey: String,
        override val localRequestId: String,
    ) : ProSolvingState

    /**
     * Shaped like Completed, but data-class equality never treats the two as equal, so only the
     * type tells them apart.
     */
    public data class SolutionChanged(
        override val modelKey: String,
        override val localRequestId: String,
        val solution: Solution,
    ) : ProSolvingState

    public data class Completed(
        override val modelKey: String,
        override val localRequestId: String,
        val solution: Solution,
    ) : ProSolvingState

    public data class Failed(
        override val modelKey: String,
        override val localRequestId: String,
        val message: String,
    ) : ProSolvingState
}
