/*
 * Either NoEvents, or SentEvents, which pairs a kind string with its event list.
 */
package cyvidor

sealed class EventReport {
    object NoEvents : EventReport()
    data class SentEvents(val kind: String, val events: List<String>) : EventReport()
}
