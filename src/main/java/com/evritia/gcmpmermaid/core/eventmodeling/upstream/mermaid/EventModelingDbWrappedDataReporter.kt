/*
 * Adapts a DiagnosticReporter into a (MermaidDiagnostic) -> Unit function value that callers can
 * pass around as a callback.
 */
package com.evritia.gcmpmermaid.core.eventmodeling.upstream.mermaid

import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.MermaidDiagnostic

internal class EventModelingDbWrappedDataReporter(
    private val reporter: DiagnosticReporter,
) : (MermaidDiagnostic) -> Unit {
    /**
     * Forwards every diagnostic as is; the wrapped reporter decides what happens to it.
     */
    override fun invoke(diagnostic: MermaidDiagnostic) {
        reporter.reportDiagnostic(diagnostic)
    }
}
