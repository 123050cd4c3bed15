/*
 * Accepts only spans that carry a formula and cover the rendered text exactly, from index 0 to its
 * length.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

import com.evritia.gcmpmermaid.core.TextMeasureRequest
import com.evritia.gcmpmermaid.core.TextSpan

private class MermaidRenderedTextFormulaSpanFilter(
    private val renderedText: TextMeasureRequest,
) : (TextSpan) -> Boolean {
    override fun invoke(span: TextSpan): Boolean = span.formula != null && span.start == 0 && span.end == renderedText.text.length
}
