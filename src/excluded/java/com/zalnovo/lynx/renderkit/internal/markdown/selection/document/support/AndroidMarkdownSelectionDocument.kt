/*
 * Maps touch points and character offsets onto a MarkdownDocument for text selection and forwards
 * selection requests to the owner. hitTest turns a point into a character range by trying three
 * things in order: atomic regions (for type 0 only), then a direct character hit, then a probe
 * point found from the cached whole-document rectangles. selectRange turns a character range into
 * two document points through selectionPointForDocumentBoundary, then passes them to
 * owner.setTextSelection. The methods named with an offset subtract offsetX and offsetY before
 * delegating. The document field is shared through provider lambdas with AttachmentRegistry and
 * ValidHitTester.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.selection.document.support

import android.graphics.Rect
import com.bytedance.xelement.markdown.MarkdownDocument
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.AttachmentRegistry
import com.zalnovo.lynx.renderkit.internal.markdown.selection.document.ValidHitTester
import com.zalnovo.lynx.renderkit.internal.markdown.selection.handle.support.AndroidSelectionHandleKind
import ez.HandleGeometry
import ez.SelectionHandle
import iu.StepListener

/**
 * Apart from setSelection and hitTestWithOffset, the public methods take coordinates that are
 * already local to the document.
 */
internal class AndroidMarkdownSelectionDocument(
    private val owner: StepListener,
    private val density: Float,
    private val onDocumentChanged: () -> Unit,
) {

    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    private var document: MarkdownDocument? = null
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    /**
     * Filled on first use by currentSelectionVisualRects and returned unchanged on every later
     * call.
     */
    private var cachedSelectionRects: List<RectBounds>? = null

    private val handleSizePx: Int =
        HandleGeometry.dpToPx(density, 15)

    /**
     * The threshold scales with density, so at density 3 it is 6 px. Both helpers read document
     * through a lambda, so they always see the current value.
     */
    private val atomic =
        AttachmentRegistry(
            threshold = density * 2.0f,
            documentProvider = { document },
        )

    private val validHit =
        ValidHitTester(
            documentProvider = { document },
            selectionRectsProvider = ::currentSelectionVisualRects,
        )

    private val windowLocation = IntArray(2)
    private val visibleRect = Rect()
    private val tempLocation = IntArray(2)
    private val tempLocation2 = IntArray(2)

    /**
     * Only the first two entries of owner.handlesInfo are used: index 0 becomes START and index 1
     * becomes END. An entry is dropped if it has fewer than three values or a non-finite or
     * non-positive radius, so the result can hold 0, 1 or 2 handles.
     */
    fun currentHandles(): List<SelectionHandle> {
        val handlesInfo = owner.handlesInfo
        if (handlesInfo.size < 2) return emptyList()
        return handlesInfo
            .take(2)
            .mapIndexedNotNull { index, coords ->
                if (coords.size < 3) return@mapIndexedNotNull null
                val x = coords[0]
                val y = coords[1]
                val radius = coords[2]
                if (!x.isFinite() || !y.isFinite() || !radius.isFinite() || radius <= 0f) return@mapIndexedNotNull null
                SelectionHandle(
                    kind = if (index == 0) AndroidSelectionHandleKind.START else AndroidSelectionHandleKind.END,
                    x = x,
                    y = y,
                    radius = radius,
                )
            }
    }

    /**
     * A negative pageCharCount is treated as zero, which gives an empty list. Otherwise the
     * rectangles cover characters 0 to charCount, and those that fail isValid are removed.
     */
    private fun currentSelectionVisualRects(document: MarkdownDocument): List<RectBounds> {
        cachedSelectionRects?.let { return it }
        val charCount = document.pageCharCount.let { if (it < 0) 0 else it }
        val rects = if (charCount == 0) {
            emptyList()
        } else {
            document.getSelectionRectByCharPos(0L, charCount.toLong())
                .mapNotNull { rect ->
                    val bounds = RectBounds(rect.left, rect.top, rect.right, rect.bottom)
                    bounds.takeIf { it.isValid() }
                }
        }
        cachedSelectionRects = rects
        return rects
    }

    /**
     * Returns null when there is no document or when no hit can be resolved.
     */
    fun hitTest(x: Float, y: Float, type: Int): HandleQuery? {
        val document = this.document ?: return null

        // ===== 原子选区命中 =====
        if (type == 0) {
            atomicHit(x, y)?.let { return it }
        }

        // ===== 主链 =====
        val touchDocument = validHit.documentProvider()
        val resolvedHit = touchDocument?.let { doc ->
            val directHit = doc.getCharRangeByPoint(x, y, type)
            val query = CharRangeFactory.fromHit(doc.pageCharCount, directHit)
            val queryRects = query?.let { range ->
                doc.getSelectionRectByCharPos(range.start.toLong(), range.end.toLong())
            }.orEmpty()

            // A direct hit is accepted only if one of its rectangles spans the touch y. For
            // example, a rect from top 10 to bottom 30 rejects y = 35, and the code falls back to
            // a probe point.
            if (query != null && queryRects.any { rect -> y >= rect.top && y <= rect.bottom }) {
                DocumentPosition(x, y) to query
            } else {
                // The probe is hit-tested again with the same type. The resulting pair carries the
                // probe point instead of the original touch, so the image and atomic checks below
                // run at the probe.
                val probe = findProbePoint(x, y, validHit.selectionRectsProvider(doc))
                if (probe != null) {
                    val probeHit = doc.getCharRangeByPoint(probe.x, probe.y, type)
                    CharRangeFactory.fromHit(doc.pageCharCount, probeHit)?.let { range -> probe to range }
                } else {
                    null
                }
            }
        }

        if (resolvedHit == null) {
            return null
        }

        val (queryPoint, queryRange) = resolvedHit
        val querySelectionX = queryPoint.x
        val querySelectionY = queryPoint.y

        // ===== 图片或原子区域命中时记住该选区 =====
        if (type == 0) {
            val hasImage =
                document.getImageByTouchPosition(querySelectionX, querySelectionY) != null
            val hasAtomic =
                atomic.atomicRangeAt(querySelectionX, querySelectionY) != null
            if (hasImage || hasAtomic) {
                atomic.knownAtomicRanges.add(queryRange)
            }
        }

        val isAtomic =
            type == 0 &&
                atomic.knownAtomicRanges.contains(queryRange)

        return HandleQuery(
            charRange = queryRange,
            isAtomic = isAtomic,
        )
    }

    /**
     * Finds a document point whose character hit equals offset exactly. It first samples points
     * inside the character at offset, then moves outward from that character and the one before
     * it.
     */
    fun selectionPointForDocumentBoundary(document: MarkdownDocument, offset: Int): DocumentPosition? {
        val charCount = document.pageCharCount.let { if (it < 0) 0 else it }
        val safeOffset = offset
        val currentRects = if (safeOffset < charCount) {
            document.getSelectionRectByCharPos(safeOffset.toLong(), safeOffset.toLong() + 1L).map { rect ->
                RectBounds(rect.left, rect.top, rect.right, rect.bottom)
            }
        } else {
            emptyList()
        }
        val previousRects = if (safeOffset > 0) {
            document.getSelectionRectByCharPos(safeOffset.toLong() - 1L, safeOffset.toLong()).map { rect ->
                RectBounds(rect.left, rect.top, rect.right, rect.bottom)
            }
        } else {
            emptyList()
        }
        // The outward search never goes farther than fingerGap, which is at least 64.
        val fingerGap = maxOf(owner.width, 64.0f)

        fun charOffsetAt(point: DocumentPosition): Int? {
            val hit = document.getCharRangeByPoint(point.x, point.y, SELECTION_RANGE_CHAR)
            // The first hit value is capped at charCount, so a point past the text can still match
            // the end offset.
            return if (hit.isEmpty()) null else minOf(hit[0], charCount)
        }

        fun pointsNear(rects: List<RectBounds>): List<DocumentPosition> {
            return buildList {
                rects.forEach { rect ->
                    val horizontalInset = minOf(1.0f, (rect.right - rect.left) / 2.0f)
                    val leftX = rect.left + horizontalInset
                    val rightX = maxOf(leftX, rect.right - horizontalInset)
                    val centerX = ((rect.left + rect.right) / 2.0f)
                    sampleYValues(rect).forEach { y ->
                        add(DocumentPosition(leftX, y))
                        add(DocumentPosition(centerX, y))
                        add(DocumentPosition(rightX, y))
                    }
                }
            }.distinct()
        }

        if (safeOffset < 0 || safeOffset > charCount || !fingerGap.isFinite() || fingerGap <= 0.0f) return null

        pointsNear(currentRects.filter { it.isValid() }).forEach { candidate ->
            if (isValidPoint(candidate) && charOffsetAt(candidate) == safeOffset) {
                return candidate
            }
        }

        val fallbackRects = (previousRects.filter { it.isValid() } + currentRects.filter { it.isValid() }).distinct()
        if (fallbackRects.isEmpty()) return null

        // 从字符矩形两侧以倍增的距离向外探测
        run {
            val step = 0.5f
            var distance = step
            while (distance <= fingerGap) {
                fallbackRects.forEach { rect ->
                    sampleYValues(rect).forEach { y ->
                        val rightCandidate = DocumentPosition(rect.right + distance, y)
                        if (isValidPoint(rightCandidate) && charOffsetAt(rightCandidate) == safeOffset) return rightCandidate

                        val leftCandidate = DocumentPosition(rect.left - distance, y)
                        if (leftCandidate.x >= 0.0f && isValidPoint(leftCandidate) && charOffsetAt(leftCandidate) == safeOffset) return leftCandidate
                    }
                }
                distance *= 2.0f
            }
        }

        return null
    }

    /**
     * Rejects empty, reversed or out-of-range inputs; for example, range 3..3 fails. Both
     * boundaries must resolve to points, and success means the owner returned at least one
     * rectangle.
     */
    fun selectRange(document: MarkdownDocument, range: CharRange): Boolean {
        if (range.start < 0 || range.end <= range.start || range.end > document.pageCharCount) return false
        val start = selectionPointForDocumentBoundary(document, range.start) ?: return false
        val end = selectionPointForDocumentBoundary(document, range.end) ?: return false
        val rects = owner.setTextSelection(
            start.x,
            start.y,
            end.x,
            end.y,
            SELECTION_RANGE_CHAR,
        )
        return rects.isNotEmpty()
    }

    /**
     * Converts view coordinates to local ones and clamps each at zero. For example, x1 = 5 with
     * offsetX = 8 becomes 0.
     */
    fun setSelection(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        type: Int,
    ): Boolean =
        owner.setTextSelection(
            (x1 - offsetX).coerceAtLeast(0f),
            (y1 - offsetY).coerceAtLeast(0f),
            (x2 - offsetX).coerceAtLeast(0f),
            (y2 - offsetY).coerceAtLeast(0f),
            type,
        ).isNotEmpty()

    /**
     * Wraps the registry's atomic range at the point as an atomic query.
     */
    private fun atomicHit(x: Float, y: Float): HandleQuery? {
        val r = atomic.atomicRangeAt(x, y)
        return r?.let { HandleQuery(charRange = r, isAtomic = true) }
    }

    /**
     * Applies the same offset and clamping as setSelection before calling hitTest.
     */
    fun hitTestWithOffset(x: Float, y: Float, type: Int): HandleQuery? {
        val localX = (x - offsetX).coerceAtLeast(0f)
        val localY = (y - offsetY).coerceAtLeast(0f)
        return hitTest(localX, localY, type)
    }

    companion object {
        /**
         * Type code 0 is passed to both getCharRangeByPoint and setTextSelection. It is the same
         * value for which hitTest checks atomic ranges.
         */
        private const val SELECTION_RANGE_CHAR = 0
    }
}
