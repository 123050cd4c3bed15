package trace

/** Whether the cross-thread trace hooks were registered, and the id the next one gets. */
object TraceRegistry {
    var initialized = false
    var nextId = 0
}
