package com.evritia.gcmpmermaid.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormulaAwareTextMetricProviderTest {
    // Every character is 8 wide and 20 high.
    private val plain = TextMeasurer { request -> TextMetrics(request.text.length * 8f, 20f) }
    private val formula = MermaidFormulaSource("x^2")
    private val key = FormulaKey("x^2", MermaidFormulaDisplayMode.Block, 16f, 1.5f, 2f, "x^2")

    private fun request(text: String, vararg spans: TextSpan) =
        TextMeasureRequest(text, 16f, Float.MAX_VALUE, SceneTextFontFamily.SansSerif, SceneTextWeight.Normal, spans.toList())

    private fun provider(
        resolved: Map<FormulaKey, FormulaMetrics> = emptyMap(),
        blocked: Set<FormulaKey> = emptySet(),
        requests: MutableList<FormulaKey> = mutableListOf(),
        fallbacks: IntArray = IntArray(1),
    ) = FormulaAwareTextMetricProvider(plain, true, 2f, resolved, blocked, emptySet(), { requests += it }, { fallbacks[0]++ })

    @Test
    fun aWholeLabelFormulaIsMeasuredAsRenderedOnceKnownAndAsTextWhileUnknownOrBlocked() {
        val label = request("x^2", TextSpan(0, 3, formula = formula))
        val requests = mutableListOf<FormulaKey>()
        val unknown = provider(requests = requests).measure(label)
        assertEquals(listOf(key), requests)
        assertEquals(TextMetrics(24f, 20f, formula = key), unknown)

        val known = provider(resolved = mapOf(key to FormulaMetrics(40f, 30f, 36f))).measure(label)
        assertEquals(TextMetrics(40f, 36f, null, key), known)

        val fallbacks = IntArray(1)
        val blocked = provider(resolved = mapOf(key to FormulaMetrics(40f, 30f, 36f)), blocked = setOf(key), fallbacks = fallbacks).measure(label)
        assertEquals(TextMetrics(24f, 20f), blocked)
        assertEquals(1, fallbacks[0])
    }

    @Test
    fun textAroundAFormulaIsLaidOutInOneLineCentredOnTheTallestPiece() {
        val metrics = provider(resolved = mapOf(key to FormulaMetrics(40f, 30f, 36f)))
            .measure(request("a x^2 b", TextSpan(2, 5, formula = formula), TextSpan(0, 7, italic = true)))
        assertEquals(16f + 40f + 16f, metrics.width)
        assertEquals(36f, metrics.height)
        val segments = metrics.formulaLayout!!.segments
        assertEquals(listOf("a ", "x^2", " b"), segments.map { it.text })
        assertEquals(listOf(null, key, null), segments.map { it.key })
        assertEquals(listOf(Bounds(0f, 8f, 16f, 28f), Bounds(16f, 0f, 56f, 36f), Bounds(56f, 8f, 72f, 28f)), segments.map { it.bounds })
        // The italic span is cut to each piece, counted from the piece's start.
        assertEquals(TextSpan(0, 3, italic = true), segments[1].spans.single())
        assertNull(segments[0].key)
    }
}
