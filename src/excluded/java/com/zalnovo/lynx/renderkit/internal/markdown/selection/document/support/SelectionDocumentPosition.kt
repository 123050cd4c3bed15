package com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support

import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.support.AndroidSelectionHandleKind
import kotlin.math.abs

/**
 * Picks the usable rectangle on the line through [y] that is nearest to [x]
 * and clamps the probe point into it.
 */
internal fun selectionProbePointOnVisualLine(x: Float, y: Float, visualRects: List<RectBounds>): DocumentPosition? {
    if (!x.isFinite() || !y.isFinite()) return null
    // Only rectangles whose vertical span contains y qualify. Ties go to the nearer vertical
    // centre, then the smaller area.
    val line = visualRects.asSequence()
        .filter(RectBounds::isUsable)
        .filter { rect -> y in rect.top..rect.bottom }
        .minWithOrNull(
            compareBy<RectBounds> { rect -> rect.distanceTo(x) }
                .thenBy { rect -> abs(((rect.top + rect.bottom) / 2f) - y) }
                .thenBy { rect -> (rect.right - rect.left) * (rect.bottom - rect.top) },
        ) ?: return null
    // Inset is at most 1 or half the size, so the point stays inside the rectangle; a rectangle
    // 1.5 wide gives inset 0.75. maxOf keeps each range non-empty, so coerceIn never throws.
    val horizontalInset = minOf(1f, (line.right - line.left) / 2f)
    val verticalInset = minOf(1f, (line.bottom - line.top) / 2f)
    val minX = line.left + horizontalInset
    val minY = line.top + verticalInset
    return DocumentPosition(
        x = x.coerceIn(minX, maxOf(minX, line.right - horizontalInset)),
        y = y.coerceIn(minY, maxOf(minY, line.bottom - verticalInset)),
    )
}

/** Groups usable rectangles that overlap vertically into visual lines. */
internal fun List<RectBounds>.toVisualLines(): List<VisualLine> {
    val lines = mutableListOf<VisualLine>()
    asSequence()
        .filter(RectBounds::isUsable)
        .sortedWith(compareBy<RectBounds>({ it.top }, { it.bottom }))
        .forEach { rect ->
            val current = lines.lastOrNull()
            // Input is sorted by top, so only the last line can overlap. Rectangles that merely
            // touch at an edge start a new line.
            if (current != null && rect.top < current.bottom && rect.bottom > current.top) {
                current.top = minOf(current.top, rect.top)
                current.bottom = maxOf(current.bottom, rect.bottom)
                current.rects.add(rect)
            } else {
                lines += VisualLine(rect.top, rect.bottom, mutableListOf(rect))
            }
        }
    return lines
}

/** Generates distinct probe Y values spanning a rectangle, bottom first. */
internal fun probeYValues(rect: RectBounds): List<Float> {
    val inset = minOf(1f, (rect.bottom - rect.top) / 2f)
    // A 2-high rectangle gives three equal values, which collapse to one; zero height also yields
    // one.
    return listOf(rect.bottom - inset, (rect.top + rect.bottom) / 2f, rect.top + inset).distinct()
}

/** Extends a found hit range to the anchor and reports which handle moves. */
internal fun toHandleHit(anchor: Int, hit: HandleQuery): HandleHit? =
    when {
        !hit.found -> null
        // A range that straddles the anchor returns null.
        hit.range.end <= anchor -> HandleHit(OffsetRange(hit.range.start, anchor), AndroidSelectionHandleKind.START)
        hit.range.start >= anchor -> HandleHit(OffsetRange(anchor, hit.range.end), AndroidSelectionHandleKind.END)
        else -> null
    }

/** Returns whether a document position has finite non-negative coordinates. */
internal fun DocumentPosition.isFinitePosition(): Boolean =
    x.isFinite() && y.isFinite() && x >= 0f && y >= 0f

/** Returns the index of the nearest entry, or 0 when there is none. */
internal fun findNearestIndex(
    x: Float,
    y: Float,
    referenceRanges: List<OffsetRange?>,
): Int =
    referenceRanges.indices.minWithOrNull(
        compareBy<Int> { index -> rowDistance(y, referenceRanges, index) }
            .thenBy { index -> cellDistance(x, referenceRanges, index) }
            .thenBy { index -> abs(probeOffset(y, referenceRanges, index)) },
    ) ?: 0
