/*
 * Wraps a DiagnosticReporter as a plain function value, so code expecting a (MermaidDiagnostic) ->
 * Unit callback passes each diagnostic on to it.
 */
package com.evritia.gcmpmermaid.core.swimlane

import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.MermaidDiagnostic

private class SwimlaneDiagnosticAdapter(
    private val reporter: DiagnosticReporter,
) : (MermaidDiagnostic) -> Unit {
    override fun invoke(diagnostic: MermaidDiagnostic) {
        reporter.reportDiagnostic(diagnostic)
    }
}
