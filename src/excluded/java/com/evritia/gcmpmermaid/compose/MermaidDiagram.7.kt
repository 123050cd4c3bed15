package com.evritia.gcmpmermaid.compose

import android.icu.text.BreakIterator
import android.icu.util.ULocale

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.y0_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

import com.evritia.gcmpmermaid.core.MermaidDiagnostic
import com.evritia.gcmpmermaid.core.MermaidDiagnosticFallback
import com.evritia.gcmpmermaid.core.SceneArrowHead
import com.evritia.gcmpmermaid.core.SceneBlendMode
import com.evritia.gcmpmermaid.core.SceneTextFontFamily
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.TextSpan
import com.evritia.gcmpmermaid.core.SceneTransform
import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.DiagramErrorInfo

import kotlin.jvm.internal.Ref

internal val BLACK = SceneColor(0xff000000L)

internal val HIGH_SURROGATE_RANGE = 0xd800..0xdbff

internal val lowSurrogateRange = 0xdc00..0xdfff

internal fun findMatchingRanges(text: String, predicate: (Int) -> Boolean): List<IntRange> {
    val ranges = mutableListOf<IntRange>()
    var rangeStart = -1
    var index = 0
    while (index < text.length) {
        var codePoint = text[index].code
        var step = 1
        // Decode a surrogate pair into a single code point.
        if (codePoint in HIGH_SURROGATE_RANGE && index + 1 < text.length && text[index + 1].code in lowSurrogateRange) {
            // A surrogate pair is tested as one code point, e.g. 0xD83D 0xDE00 gives 0x1F600, and
            // the pair stays inside one range. A lone surrogate is passed to the predicate as its
            // own value.
            codePoint = 0x010000 + ((codePoint - 0xd800) shl 10) + (text[index + 1].code - 0xdc00)
            step = 2
        }
        if (predicate(codePoint)) {
            if (rangeStart < 0) {
                rangeStart = index
            }
        } else if (rangeStart >= 0) {
            // Ranges are half-open and use UTF-16 char indices, not code point counts.
            ranges.add(rangeStart..<index)
            rangeStart = -1
        }
        index += step
    }
    if (rangeStart >= 0) {
        ranges.add(rangeStart..<text.length)
    }
    return ranges
}

internal fun measureMermaidText(
    textMeasurer: TextMeasurer,
    text: AnnotatedString,
    style: TextStyle,
    softWrap: Boolean,
    maxLines: Int,
    overflow: TextOverflow,
    constraints: Constraints,
    maxWidth: Float,
    intrinsicWidthScale: Float?,
    cssWrap: Boolean,
): PageShowTracker {
    var annotated = text
    // With cssWrap, text made only of blanks takes no space: width and height are 0.
    if (cssWrap && text.text.all { it == ' ' || it == '\t' || it == '\r' || it == '\u000C' }) {
        val blank = textMeasurer.measure(AnnotatedString(""), style, softWrap = false)
        return PageShowTracker(blank, 0.0f, 0.0f)
    }
    if (cssWrap && softWrap) {
        // Intrinsic measurements use a style scaled up by 64; widths and heights are divided back down.
        val intrinsicFontSize = style.fontSize * 64.0f
        // Measuring at 64 times the size and dividing by 64 keeps fractional intrinsic widths that
        // a small font size would round away.
        val intrinsicLineHeight = style.lineHeight * 64.0f
        val intrinsicStyle = style.copy(
            fontSize = intrinsicFontSize,
            lineHeight = intrinsicLineHeight,
        )
        val intrinsicLayout = createTextLayout(textMeasurer, intrinsicStyle, overflow, maxLines, text)
        val scaledWidth = scaleOrDefault(intrinsicWidthScale, (intrinsicLayout.multiParagraph.intrinsics.maxIntrinsicWidth / 64.0f))
        // If the whole text fits on one line, no wrapping is needed. An exact match with maxWidth
        // still goes through the break search.
        if (scaledWidth < maxWidth) {
            val plainLayout = textMeasurer.measure(
                text,
                style,
                overflow = overflow,
                softWrap = false,
                maxLines = maxLines
            )
            val plainHeight = (intrinsicLayout.multiParagraph.height / 64.0f)
            return PageShowTracker(plainLayout, scaledWidth, plainHeight)
        }
        val measureWidth: (AnnotatedString) -> Float = { candidate ->
            val candidateWidth = (createTextLayout(
                textMeasurer,
                intrinsicStyle,
                overflow,
                maxLines,
                candidate
            ).multiParagraph.intrinsics.maxIntrinsicWidth / 64.0f)
            scaleOrDefault(intrinsicWidthScale, candidateWidth)
        }
        // Breaks are only searched for a finite, positive maxWidth and non-empty text. Otherwise
        // the text is laid out unchanged.
        if (!maxWidth.isInfinite() && !maxWidth.isNaN() && !(maxWidth <= 0.0f) && text.length != 0) {
            // A set built by mutableSetOf keeps insertion order. Lines are scanned left to right,
            // so offsets come out ascending, as the splice below needs.
            val breakOffsets = mutableSetOf<Int>()
            val length = text.length
            if (length >= 0) {
                var index = 0
                var lineStart = 0
                while (true) {
                    if (index == text.length || text.text[index] == '\n') {
                        if (lineStart < index) {
                            val line = text.text.substring(lineStart, index)
                            val lineInstance = BreakIterator.getLineInstance(ULocale.ROOT)
                            lineInstance.setText(line)
                            val builder = mutableSetOf<Int>()
                            var first = lineInstance.first()
                            while (first != BreakIterator.DONE) {
                                // Boundaries at 0 and at the line end would create empty lines, so
                                // they are skipped.
                                if (first > 0 && first < line.length) {
                                    builder.add(lineStart + first)
                                }
                                first = lineInstance.next()
                            }
                            line.forEachIndexed { i, ch ->
                                if (ch == ' ' || ch == '\u200B') {
                                    // A break is also allowed right after each space or zero-width
                                    // space. The space stays at the end of the earlier line.
                                    builder.add(lineStart + i + 1)
                                }
                            }
                            val opportunities = builder
                                .toList()
                                .asSequence()
                                .map(opportunityFilter(lineStart, index))
                                .filterNotNull()
                                .sorted()
                                .toList()
                            if (opportunities.isNotEmpty()) {
                                // The line end is appended so the last segment is measured too. It
                                // is never itself kept as a candidate.
                                val iterator = (opportunities + index).iterator()
                                var candidateStart = lineStart
                                while (iterator.hasNext()) {
                                    val breakPos = iterator.next()
                                    // Greedy wrapping measures the text from the current line
                                    // start up to each candidate. Once that is wider than
                                    // maxWidth, the break goes at the previous candidate. If no
                                    // earlier candidate exists, the too-wide segment is kept
                                    // whole.
                                    if (measureWidth(text.subSequence(lineStart, breakPos)) > maxWidth && candidateStart > lineStart) {
                                        breakOffsets.add(candidateStart)
                                        lineStart = candidateStart
                                    }
                                    if (breakPos < index) {
                                        candidateStart = breakPos
                                    }
                                }
                            }
                        }
                        lineStart = index + 1
                    }
                    if (index == length) {
                        break
                    }
                    index++
                }
            }
            if (breakOffsets.isNotEmpty()) {
                val annotatedBuilder = AnnotatedString.Builder()
                var start = 0
                for (breakPos in breakOffsets.toList()) {
                    annotatedBuilder.append(text.subSequence(start, breakPos))
                    // A newline is inserted at each break offset. Later layouts use softWrap =
                    // false, so these are the only wraps apart from existing newlines.
                    annotatedBuilder.append('\n')
                    start = breakPos
                }
                annotatedBuilder.append(text.subSequence(start, text.length))
                annotated = annotatedBuilder.toAnnotatedString()
            }
        }
        val wrappedLayout = textMeasurer.measure(
            annotated,
            style,
            overflow = overflow,
            softWrap = false,
            maxLines = maxLines
        )
        val wrappedIntrinsic = createTextLayout(
            textMeasurer,
            intrinsicStyle,
            overflow,
            maxLines,
            annotated
        )
        // The reported width is never below maxWidth, even when every wrapped line is narrower.
        val maxResult = maxOf(
            maxWidth,
            scaleOrDefault(
                intrinsicWidthScale,
                (wrappedIntrinsic.multiParagraph.intrinsics.maxIntrinsicWidth / 64.0f)
            )
        )
        val wrappedHeight = (wrappedIntrinsic.multiParagraph.height / 64.0f)
        return PageShowTracker(wrappedLayout, maxResult, wrappedHeight)
    }
    val measured = textMeasurer.measure(
        text,
        style,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        constraints = constraints
    )
    val width = measured.size.width
    return PageShowTracker(measured, width)
}

private fun opportunityFilter(lineStart: Int, lineEnd: Int): (Int) -> Int? = { offset ->
    offset.takeIf { it > lineStart && it < lineEnd }
}

internal fun applyMonospaceScale(value: Float, spans: List<TextSpan>, scale: Float?, skipScaling: Boolean): Float {
    if (skipScaling) return value
    val validScale = scale?.takeIf { it.isFinite() && it > 0f }
    // A valid scale (finite and > 0) wins. Otherwise monospace text is narrowed by 1.06, e.g. 106
    // becomes 100.
    return value / when {
        validScale != null -> validScale
        spans.any { it.fontFamily == SceneTextFontFamily.Monospace } -> 1.06f
        else -> 1f
    }
}

/**
 * An explicit limit is raised to at least 1. Otherwise the count is one line per newline plus one,
 * e.g. "a\nb" gives 2, unless unlimited is set.
 */
internal fun resolveMaxLines(maxLines: Int?, text: String, unlimited: Boolean): Int =
    maxLines?.coerceAtLeast(1) ?: if (unlimited) Int.MAX_VALUE else 1 + text.count { it == '\n' }

internal fun arrowHeadSize(head: SceneArrowHead): Float = when (head) {
    SceneArrowHead.Triangle -> 4f
    SceneArrowHead.Circle,
    SceneArrowHead.Cross -> 12.5f

    SceneArrowHead.None,
    SceneArrowHead.Open,
    SceneArrowHead.Async,
    SceneArrowHead.SequenceCross,
    SceneArrowHead.HalfTriangleTop,
    SceneArrowHead.HalfTriangleBottom,
    SceneArrowHead.HalfOpenTop,
    SceneArrowHead.HalfOpenBottom,
    SceneArrowHead.ClassAggregation,
    SceneArrowHead.ClassExtension,
    SceneArrowHead.ClassComposition,
    SceneArrowHead.ClassDependency,
    SceneArrowHead.ClassLollipop,
    SceneArrowHead.ErOnlyOne,
    SceneArrowHead.ErZeroOrOne,
    SceneArrowHead.ErOneOrMore,
    SceneArrowHead.ErZeroOrMore,
    SceneArrowHead.RequirementArrow,
    SceneArrowHead.RequirementContains -> 0f
}

internal fun reportError(error: ParseError, source: String, onError: ((DiagramErrorInfo) -> Unit)?) {
    onError?.invoke(
        DiagramErrorInfo(
            error.message,
            error.location,
            source,
        )
    )
}

internal fun SceneBlendMode.toNativeBlendMode(): BlendMode = when (this) {
    SceneBlendMode.SourceOver -> BlendMode.SrcOver
    SceneBlendMode.Multiply -> BlendMode.Multiply
}

/**
 * Only the low 32 bits are used, read as ARGB, e.g. 0xff000000 is opaque black.
 */
internal fun SceneColor.toColorLong(): Color = Color(value.toInt())

/**
 * Created on the first call and stored in ref, so later calls with the same ref reuse the same
 * object.
 */
internal fun getOrCreatePaint(ref: Ref.ObjectRef<y0_2?>): y0_2 =
    ref.element ?: androidx.compose.ui.graphics.l_2.a().also { ref.element = it }

/**
 * The 2D affine values go into the 4x4 column-major identity matrix: a, b form the first column,
 * c, d the second, and e, f the translation column.
 */
internal fun SceneTransform.toMatrixArray(): FloatArray = Matrix().values.apply {
    this[0] = a
    this[1] = b
    this[4] = c
    this[5] = d
    this[12] = e
    this[13] = f
}

internal fun Bounds.toDrawRect(): Rect = Rect(minX, minY, maxX, maxY)

internal fun replaceKaTeXLabels(
    result: ParseResult<MermaidScene, ParseError>,
    replace: Boolean,
): ParseResult<MermaidScene, ParseError> {
    if (!replace) return result
    return when (result) {
        is ParseResult.Failure -> result
        is ParseResult.Success -> {
            val scene = result.value
            ParseResult.Success(
                scene.copy(
                    diagnostics = (scene.diagnostics + MermaidDiagnostic.Unsupported(
                        feature = "KaTeX label",
                        fallback = MermaidDiagnosticFallback.PlainText,
                        message = "Native Mermaid rendered an unsupported KaTeX label as plain text",
                    )).distinct(),
                )
            )
        }
    }
}

@Composable
fun MermaidSceneCanvas(
    scene: MermaidScene,
    modifier: Modifier = Modifier,
    contentDescription: String = "Mermaid diagram",
    fontFamilyResolver: FontFamilyResolver? = null,
    assetProvider: MermaidAssetProvider? = null,
    onAssetError: ((AssetError2, FormulaTask) -> Unit)? = null,
    onAssetResolved: ((AssetError2, Endpoints) -> Unit)? = null,
    onNodeInteraction: ((NodeInteraction) -> Unit)? = null,
    respectSourceViewportSizing: Boolean = true,
    formulaArtifacts: Map<FormulaErrorKey, MermaidDrawable>,
) {
    MermaidSceneCanvasInternal(
        scene = scene,
        key = scene,
        modifier = modifier,
        contentDescription = contentDescription,
        fontFamilyResolver = fontFamilyResolver,
        assetProvider = assetProvider,
        formulaArtifacts = formulaArtifacts,
        onAssetError = onAssetError,
        onAssetResolved = onAssetResolved,
        onNodeInteraction = onNodeInteraction,
        respectSourceViewportSizing = respectSourceViewportSizing,
        null,
    )
}
