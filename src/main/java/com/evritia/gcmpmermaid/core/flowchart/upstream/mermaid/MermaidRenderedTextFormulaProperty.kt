/*
 * Reads the formula attached to a text span, or null if it has none.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

import com.evritia.gcmpmermaid.core.MermaidFormulaSource
import com.evritia.gcmpmermaid.core.TextSpan

private object MermaidRenderedTextFormulaProperty : (TextSpan) -> MermaidFormulaSource? {
    override fun invoke(span: TextSpan): MermaidFormulaSource? = span.formula
}
