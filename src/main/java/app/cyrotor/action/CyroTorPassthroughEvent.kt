/*
 * Pairs an integer event key with a non-null event string.
 */
package app.cyrotor.action

data class CyroTorPassthroughEvent(
    val eventKey: Int,
    val eventStr: String,
)
