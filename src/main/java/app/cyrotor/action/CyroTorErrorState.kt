/*
 * Pairs an error message with whether a retry is allowed.
 */
package app.cyrotor.action

data class CyroTorErrorState(
    val message: String,
    val canRetry: Boolean,
)
