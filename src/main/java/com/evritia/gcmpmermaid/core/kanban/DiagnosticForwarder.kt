/*
 * Function object that hands each diagnostic it is given to a DiagnosticReporter, so a reporter
 * can be passed wherever a plain callback is expected.
 */
package com.evritia.gcmpmermaid.core.kanban

import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.MermaidDiagnostic

/** Forwards diagnostics to the receiver's reportDiagnostic. */
private class DiagnosticForwarder(
    private val receiver: DiagnosticReporter,
) : (MermaidDiagnostic) -> Unit {
    override fun invoke(diagnostic: MermaidDiagnostic) {
        receiver.reportDiagnostic(diagnostic)
    }

}
