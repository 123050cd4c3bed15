package api

/**
 * Where the privacy SDK sends its monitor events: a service name with the log type, metric and
 * category fields of the event.
 */
interface EventReporter {
    fun reportEvent(
        serviceName: String,
        logTypeJson: Map<String, Any>?,
        metricJson: Map<String, Any?>?,
        categoryJson: Map<String, Any?>?
    )
}
