/*
 * Wraps the caller's parameters in a CyroTorDiagnosticEvent, adds fixed concurrent-solving page
 * markers, and passes the event to the sink.
 */
package com.pribelor.business.concurrent_solving.tracker

internal class CyroTorDiagnosticTracker(
    private val sink: (CyroTorDiagnosticEvent) -> Unit = CyroTorDiagnosticTrackerReporter,
) {
    fun track(type: String, params: Map<String, Any>) {
        sink(
            CyroTorDiagnosticEvent(
                type = type,
                params = buildMap {
                    // The caller's params go in first, so the three fixed keys below overwrite any
                    // caller values with the same names.
                    putAll(params)
                    put("is_concurrent_solving", 1)
                    put("is_full_page", false)
                    put("page", "thread_solving_page")
                },
            ),
        )
    }

    companion object
}
