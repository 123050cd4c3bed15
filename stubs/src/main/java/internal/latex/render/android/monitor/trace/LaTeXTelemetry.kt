// Stand-in for the LaTeX view SDK's telemetry (outside SDK, no registry serves it): counts the
// renders asked for and the parses that failed, and reports them nowhere.
package internal.latex.render.android.monitor.trace

object LaTeXTelemetry {
    @Volatile var records = 0
        private set
    @Volatile var errors = 0
        private set

    fun record() {
        records++
    }

    fun reportError() {
        errors++
    }
}
