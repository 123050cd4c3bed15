/*
 * Bundles a feedback request with its submitting and dialog-open flags.
 */
package app.cyrotor.action

internal data class CymemexFeedbackInteraction(
    val request: SolvingTargetFlag,
    val submitting: Boolean,
    val dialogOpen: Boolean,
)
