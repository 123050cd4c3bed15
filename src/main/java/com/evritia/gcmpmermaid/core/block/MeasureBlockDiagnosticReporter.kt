/*
 * Adapts a DiagnosticReporter to a plain function type, so each diagnostic passed to invoke goes
 * unchanged to reportDiagnostic.
 */
package com.evritia.gcmpmermaid.core.block

import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.MermaidDiagnostic

private class MeasureBlockDiagnosticReporter(
    private val receiver: DiagnosticReporter,
) : (MermaidDiagnostic) -> Unit {
    override fun invoke(p1: MermaidDiagnostic) {
        receiver.reportDiagnostic(p1)
    }
}
