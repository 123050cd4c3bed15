/*
 * Turns a DiagnosticReporter into a (MermaidDiagnostic) -> Unit function so diagnostics can be
 * reported through a callback.
 */
package com.evritia.gcmpmermaid.core.flowchart

import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.MermaidDiagnostic

internal class FlowchartPluginCompileDocumentReporter(
    private val reporter: DiagnosticReporter,
) : (MermaidDiagnostic) -> Unit {
    /**
     * Passes the diagnostic through unchanged and does nothing else.
     */
    override fun invoke(diagnostic: MermaidDiagnostic) {
        reporter.reportDiagnostic(diagnostic)
    }
}
