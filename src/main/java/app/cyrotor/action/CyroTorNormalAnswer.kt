/*
 * Answer ids for the normal answer; both are nullable and default to null when omitted.
 */
package app.cyrotor.action

data class CyroTorNormalAnswer(
    val solutionId: String? = null,
    val localSolutionId: String? = null,
)
