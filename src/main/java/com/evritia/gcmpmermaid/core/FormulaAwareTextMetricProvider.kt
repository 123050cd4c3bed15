/*
 * Wraps another TextMeasurer so that text carrying formula spans gets formula-sized metrics. When
 * the feature is off or the text has no formulas, the delegate measures as usual. A single formula
 * covering the whole text takes its precomputed metrics directly, and anything else is cut into
 * plain and formula segments placed on one line. Every formula key goes to onRequest, and keys in
 * a fallback set trigger onFallback and are measured as plain text.
 */
package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid.MermaidLayoutUtils

class FormulaAwareTextMetricProvider(
  val delegate: TextMeasurer,
  val formulaEnabled: Boolean,
  val formulaScale: Float,
  val resolvedMetrics: Map<FormulaKey, FormulaMetrics>,
  val fallbacks: Set<FormulaKey>,
  val resolutionLimitFallbacks: Set<FormulaKey>,
  val onRequest: (FormulaKey) -> Unit,
  val onFallback: () -> Unit
) : TextMeasurer {
  override fun measure(request: TextMeasureRequest): TextMetrics {
    if (!formulaEnabled) return delegate.measure(request)
    // Only formula spans that lie inside the text are kept, one per start and end pair, sorted by
    // start so the cursor below walks the text forward.
    val formulaSpans = request.spans
      .filter { span ->
        span.formula != null && span.start >= 0 && span.end <= request.text.length
      }
      .distinctBy { span -> span.start to span.end }
      .sortedWith { left, right -> left.start.compareTo(right.start) }
    if (formulaSpans.isEmpty()) return delegate.measure(request)
    if (formulaSpans.size == 1 && formulaSpans.single().start == 0 && formulaSpans.single().end == request.text.length) {
      // Reads the raw spans again, so if two formula spans both cover the whole text, for example
      // with different latex, singleOrNull yields null and the text is measured as plain even
      // though distinctBy left one.
      val formula = request.spans
        .filter { span -> span.formula != null && span.start == 0 && span.end == request.text.length }
        .map { span -> span.formula!! }
        .singleOrNull() ?: return delegate.measure(request)
      // A scale that is NaN, infinite, zero or negative is keyed as 1, so such inputs look up the
      // same resolved metrics as the default scale.
      val key = FormulaKey(
        latex = formula.latex,
        displayMode = formula.displayMode,
        fontSize = request.fontSize,
        lineHeight = request.lineHeight,
        formulaScale = formulaScale.takeIf { it.isFinite() && it > 0f } ?: 1f,
        label = formula.label
      )
      onRequest(key)
      if (fallbacks.contains(key) || resolutionLimitFallbacks.any { cached -> MermaidFormulaChecks.sameFormula(cached, key) }) {
        onFallback()
        return delegate.measure(request)
      }
      val metric = resolvedMetrics[key]?.takeIf { metric -> MermaidFormulaChecks.isUsable(metric) }
      // A missing or unusable metric still passes the delegate's result through withFormula with
      // the key.
      return if (metric == null) delegate.measure(request).withFormula(key)
      else TextMetrics(metric.width, metric.height, null).withFormula(key)
    }
    // Measure plain text and formula segments one after another on a single line.
    val segments = ArrayList<FormulaTextSegment>()
    // The cursor marks where the previous formula ended, and each gap up to the next span start is
    // measured as plain text.
    var cursor = 0
    for (span in formulaSpans) {
      MermaidLayoutUtils.appendPlainSegment(request, cursor, span.start, delegate, segments)
      val formula = span.formula
      val key = FormulaKey(
        latex = formula?.latex ?: "",
        displayMode = formula?.displayMode ?: MermaidFormulaDisplayMode.Block,
        fontSize = request.fontSize,
        lineHeight = request.lineHeight,
        formulaScale = formulaScale.takeIf { it.isFinite() && it > 0f } ?: 1f,
        label = formula?.label ?: ""
      )
      onRequest(key)
      val metric = resolvedMetrics[key]?.takeIf { metric -> MermaidFormulaChecks.isUsable(metric) }
      val fallback = fallbacks.contains(key) ||
        resolutionLimitFallbacks.any { cached -> MermaidFormulaChecks.sameFormula(cached, key) }
      if (fallback) onFallback()
      if (fallback) {
        MermaidLayoutUtils.appendPlainSegment(request, span.start, span.end, delegate, segments)
      } else {
        val metrics = if (metric == null) {
          // An unresolved formula is sized as its raw source text with no styling spans.
          delegate.measure(request.copy(text = request.text.substring(span.start, span.end), spans = emptyList()))
        } else {
          TextMetrics(metric.width, metric.height, null)
        }
        val text = request.text.substring(span.start, span.end)
        // Keep the plain styling spans that overlap the formula, relative to its start.
        val spans = request.spans
          .filter { candidate -> candidate.formula == null && candidate.inlineContent == null }
          .mapNotNull { candidate ->
            val start = maxOf(span.start, candidate.start)
            val end = minOf(span.end, candidate.end)
            // Example: a formula at 4..10 and a styling span at 2..6 clip to 4..6, stored as 0..2.
            if (start >= end) null else candidate.copy(start = start - span.start, end = end - span.start)
          }
        segments.add(
          FormulaTextSegment(text, spans, Bounds(0f, 0f, metrics.width, metrics.height), key)
        )
      }
      cursor = span.end
    }
    // Covers the plain text after the last formula.
    MermaidLayoutUtils.appendPlainSegment(request, cursor, request.text.length, delegate, segments)
    val totalWidth = segments.sumOf { segment -> (segment.bounds.right - segment.bounds.left).toDouble() }.toFloat()
    val maxHeight = segments.maxOfOrNull { segment -> segment.bounds.bottom - segment.bounds.top } ?: 0f
    var x = 0f
    // Place segments left to right, vertically centred within the tallest one.
    val placed = segments.map { segment ->
      val height = segment.bounds.bottom - segment.bounds.top
      // Example: if the tallest segment is 20 and this one is 12, top is 4.
      val top = (maxHeight - height) / 2f
      val placedSegment = segment.copy(
        bounds = Bounds(x, top, segment.bounds.right - segment.bounds.left + x, height + top)
      )
      x += segment.bounds.right - segment.bounds.left
      placedSegment
    }
    val layout = FormulaTextLayout(totalWidth, maxHeight, placed)
    return TextMetrics(totalWidth, maxHeight, 1).copy().apply { formulaLayout = layout }
  }
}
