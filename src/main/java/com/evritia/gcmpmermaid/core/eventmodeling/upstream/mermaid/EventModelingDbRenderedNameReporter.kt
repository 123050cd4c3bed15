/*
 * Wraps a DiagnosticReporter as a plain function, so code expecting a (MermaidDiagnostic) -> Unit
 * callback can report diagnostics.
 */
package com.evritia.gcmpmermaid.core.eventmodeling.upstream.mermaid

import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.MermaidDiagnostic

internal class EventModelingDbRenderedNameReporter(
    private val reporter: DiagnosticReporter,
) : (MermaidDiagnostic) -> Unit {
    /**
     * Hands each diagnostic straight to the reporter, with no filtering.
     */
    override fun invoke(diagnostic: MermaidDiagnostic) {
        reporter.reportDiagnostic(diagnostic)
    }
}
