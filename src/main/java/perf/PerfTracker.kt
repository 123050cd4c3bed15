package perf

import guard.ApmEvent
import guard.PrivacyEventRouter

/** Timings of the privacy monitor's own steps. */
object PerfTracker {
    /** The milliseconds from startMs to now, reported under label when report is set. */
    @JvmStatic
    fun record(startMs: Long, label: String, report: Boolean) {
        if (report) PrivacyEventRouter.report(ApmEvent.create(System.currentTimeMillis() - startMs, label))
    }
}
