package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.FormulaTextSegment
import com.evritia.gcmpmermaid.core.TextMeasureRequest
import com.evritia.gcmpmermaid.core.TextMeasurer

object MermaidLayoutUtils {
    /**
     * Measures the characters [start] until [end] of [request] as plain text, with the styling
     * spans that overlap them, and adds them to [segments]; an empty range adds nothing.
     */
    fun appendPlainSegment(request: TextMeasureRequest, start: Int, end: Int, measurer: TextMeasurer, segments: MutableList<FormulaTextSegment>) {
        if (start >= end) return
        val spans = request.spans
            .filter { it.formula == null && it.inlineContent == null && it.start < end && it.end > start }
            .map { it.copy(start = maxOf(it.start, start) - start, end = minOf(it.end, end) - start) }
        val text = request.text.substring(start, end)
        val metrics = measurer.measure(request.copy(text = text, spans = spans))
        segments += FormulaTextSegment(text, spans, Bounds(0f, 0f, metrics.width, metrics.height), null)
    }
}
