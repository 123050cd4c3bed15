/*
 * Bundles an event name, an extra map, optional metric names and an upToSlardar flag as a
 * ViewAction.
 */
package app.event

import app.dispatch.ViewAction

data class ReportCommonEventAction(
    val eventName: String,
    val expMap: Map<String, Any>,
    val metricList: List<String>?,
    val upToSlardar: Boolean
): ViewAction {
}
