/*
 * Draws an overlay on top of a page image. It dims the image and leaves a rounded hole around the
 * selected question, outlines the other questions, and marks the selection with a white outline,
 * optional corner brackets and a label bubble. On each draw, every question's current source rect
 * is mapped into display space through previewLayout. The selection and bubble geometry are then
 * clamped to the layout's image rect. State comes from the public properties, and nothing is drawn
 * until both preview and previewLayout are set. The bubble side is chosen on every frame but
 * logged only when its placement key changes.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.view.fullpage.preview.PreviewRects.expandRect
import com.pribelor.business.fullpage.query.view.fullpage.preview.PreviewRects.extendToHeight as extendRect
import com.pribelor.business.fullpage.query.view.fullpage.preview.PreviewTransforms.applyTransform as transformSourceRectToDisplayRect
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewTransform as PreviewTransform
import logging.AppLogger

internal class FullPageHeaderPreviewOverlayView(
    context: Context,
) : View(context, null, 0) {
    /**
     * Converts dp values to pixels. Every size below is written in dp and multiplied by this.
     */
    private val density = resources.displayMetrics.density
    /**
     * Reused by drawCornerBracket for each of the four brackets, so no path is allocated while
     * drawing.
     */
    private val cornerPath = Path()
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.argb(77, 31, 35, 43)
    }
    /**
     * Reused on each draw to build the dimming shape with a hole cut in it.
     */
    private val maskPath = Path()
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f * density
        color = Color.argb(153, 255, 255, 255)
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * density
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val selectedOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * density
        color = Color.WHITE
    }
    private val bubbleBackground = ContextCompat.getDrawable(context, R.drawable.fullpage_full_page_question_bubble_bg)
    private val bubbleTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        // Text follows the user's font scale, unlike the other dimensions.
        textSize = resources.configuration.fontScale * density * 14f
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    /**
     * These are plain properties with no setter logic. A change only shows on the next onDraw, for
     * example after invalidate().
     */
    var preview: FullPagePreviewInput? = null
    var previewLayout: PreviewTransform? = null
    /**
     * When not null, this overrides preview.selectedQuestionId for both drawing and logging.
     */
    var selectedQuestionId: String? = null
    var hideUnselectedOutlines: Boolean = false
    /**
     * Holds the last placement key that was logged. This stops the same bubble decision from being
     * logged again on every frame.
     */
    private var lastPlacementKey: String? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val preview = preview ?: return
        val previewLayout = previewLayout ?: return
        val resolvedSelectedQuestionId = selectedQuestionId ?: preview.selectedQuestionId
        // Keys are the question objects themselves. Entries iterate in list order, and questions
        // that compare equal collapse into one entry.
        val rectByQuestion = preview.questions.associateWith { question ->
            transformSourceRectToDisplayRect(question.currentSourceRect, previewLayout)
        }
        val selectedEntry = rectByQuestion.entries.firstOrNull { it.key.questionId == resolvedSelectedQuestionId }
        // The selected rect is clamped into the image rect inset by half the 2dp selected stroke.
        // This keeps the outline from being cut off by the clip applied below.
        val selectedRect = selectedEntry?.value?.let { rect ->
            expandRect(density, rect).clampInside(
                RectF(previewLayout.imageRect).apply { inset(safeStrokeInset(), safeStrokeInset()) },
            )
        }
        val imageRect = previewLayout.imageRect
        // With EVEN_ODD, the area inside both the image rect and the rounded selection is left
        // unfilled. Everything except the selection is dimmed. With no selection, or an empty one,
        // the whole image is dimmed.
        if (selectedRect != null && !selectedRect.isEmpty) {
            val cornerRadius = 8f * density
            maskPath.reset()
            maskPath.fillType = Path.FillType.EVEN_ODD
            maskPath.addRect(imageRect, Path.Direction.CW)
            maskPath.addRoundRect(selectedRect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.drawPath(maskPath, overlayPaint)
        } else {
            canvas.drawRect(imageRect, overlayPaint)
        }
        // Clips the outlines, brackets and bubble to the image. restoreToCount at the end undoes
        // this clip.
        val clipCount = canvas.save()
        canvas.clipRect(previewLayout.imageRect)
        if (!hideUnselectedOutlines) {
            rectByQuestion.forEach { (question, rect) ->
                if (question.questionId != resolvedSelectedQuestionId) {
                    // Each unselected question's display rect goes through extendRect with a 20dp
                    // value before it is outlined.
                    val outlineRect = extendRect(20f * density, rect)
                    val cornerRadius = 8f * density
                    canvas.drawRoundRect(outlineRect, cornerRadius, cornerRadius, outlinePaint)
                }
            }
        }
        if (selectedEntry != null) {
            val selectedQuestion = selectedEntry.key
            val selectedDisplayRect = selectedEntry.value
            val editEnabled = preview.editEnabled
            val selectedRect = expandRect(
                density,
                selectedDisplayRect,
            ).clampInside(RectF(imageRect).apply { inset(safeStrokeInset(), safeStrokeInset()) })
            val cornerRadius = 8f * density
            canvas.drawRoundRect(selectedRect, cornerRadius, cornerRadius, selectedOutlinePaint)
            if (editEnabled) {
                val outerPadding = 8f * density
                // The bracket length is 15dp, capped at half of each side minus the 8dp padding,
                // and never below 0. At density 1, a 30x20 box gives min(11, 6) = 6. A box 8dp
                // tall or less gives 0, so no brackets are drawn.
                val maxBracketLength = (15f * density).coerceAtMost(
                    minOf(
                        (selectedRect.width() - outerPadding) / 2f,
                        (selectedRect.height() - outerPadding) / 2f,
                    ),
                ).coerceAtLeast(0f)
                if (maxBracketLength > 0f) {
                    // The bracket path is built for the top-left corner. Rotating it clockwise by
                    // 90, 180 or 270 degrees about each corner turns its arms inward there.
                    drawCornerBracket(canvas, selectedRect.left, selectedRect.top, 0f, maxBracketLength)
                    drawCornerBracket(canvas, selectedRect.right, selectedRect.top, 90f, maxBracketLength)
                    drawCornerBracket(canvas, selectedRect.right, selectedRect.bottom, 180f, maxBracketLength)
                    drawCornerBracket(canvas, selectedRect.left, selectedRect.bottom, 270f, maxBracketLength)
                }
            }

            val label = selectedQuestion.label
            val bubblePlacement = resolveBubblePlacement(imageRect, selectedRect)
            val bubbleRect = bubbleRect(
                selectedRect,
                bubblePlacement,
            )
            // The bubble is clamped to the full image rect, not the inset one. A box at the image
            // edge can therefore push the bubble over it.
            val clampedBubbleRect = RectF(bubbleRect).clampInside(imageRect)
            val secondaryBackground = bubbleBackground
            if (secondaryBackground != null) {
                canvas.save()
                // Above the box, the drawable is drawn as it is. Below the box, it is flipped
                // top-to-bottom: after translating to the bottom-left and scaling y by -1, bounds
                // from 0 to the height map back onto the clamped rect.
                if (bubblePlacement == SelectedQuestionBubblePlacement.ABOVE_BOX) {
                    secondaryBackground.setBounds(
                        clampedBubbleRect.left.toInt(),
                        clampedBubbleRect.top.toInt(),
                        clampedBubbleRect.right.toInt(),
                        clampedBubbleRect.bottom.toInt(),
                    )
                } else {
                    canvas.translate(clampedBubbleRect.left, clampedBubbleRect.bottom)
                    canvas.scale(1f, -1f)
                    secondaryBackground.setBounds(
                        0,
                        0,
                        clampedBubbleRect.width().toInt(),
                        clampedBubbleRect.height().toInt(),
                    )
                }
                secondaryBackground.draw(canvas)
                canvas.restore()
            }
            // The text is centre-aligned, so x = left + 12dp is the middle of the 24dp-wide
            // bubble.
            val textLeft = clampedBubbleRect.left + 12f * density
            val textBaseline = clampedBubbleRect.top +
                (if (bubblePlacement == SelectedQuestionBubblePlacement.ABOVE_BOX) 12f else 15f) * density -
                (bubbleTextPaint.descent() + bubbleTextPaint.ascent()) / 2f
            canvas.drawText(label, textLeft, textBaseline, bubbleTextPaint)
        }
        canvas.restoreToCount(clipCount)
    }

    private fun drawCornerBracket(
        canvas: Canvas,
        x: Float,
        y: Float,
        rotation: Float,
        length: Float,
    ) {
        // The curve radius is capped at half the arm length so it fits on short brackets.
        val radius = (8f * density).coerceAtMost(length / 2f)
        cornerPath.reset()
        // The path runs down the vertical arm, curves through the corner, then runs along the
        // horizontal arm. The corner sits at (0, 0), and the arms extend along +y and +x.
        cornerPath.moveTo(0f, length)
        cornerPath.lineTo(0f, radius)
        cornerPath.quadTo(0f, 0f, radius, 0f)
        cornerPath.lineTo(length, 0f)
        canvas.save()
        canvas.translate(x, y)
        canvas.rotate(rotation)
        canvas.drawPath(cornerPath, cornerPaint)
        canvas.restore()
    }

    /**
     * Returns a 24x27dp rect centred on the box, with a 4dp gap above or below it. At density 1
     * with a box top of 100, the above bubble spans 69 to 96.
     */
    private fun bubbleRect(
        boxRect: RectF,
        placement: SelectedQuestionBubblePlacement,
    ): RectF {
        val bubbleWidth = 24f * density
        val bubbleHeight = 27f * density
        val bubbleGap = 4f * density
        val centeredLeft = boxRect.centerX() - bubbleWidth / 2f
        val top = when (placement) {
            SelectedQuestionBubblePlacement.ABOVE_BOX -> boxRect.top - bubbleGap - bubbleHeight
            SelectedQuestionBubblePlacement.BELOW_BOX -> boxRect.bottom + bubbleGap
        }
        return RectF(
            centeredLeft,
            top,
            centeredLeft + bubbleWidth,
            top + bubbleHeight,
        )
    }

    private fun resolveBubblePlacement(
        imageRect: RectF,
        boxRect: RectF,
    ): SelectedQuestionBubblePlacement {
        val thresholdPx = 26f * density
        val distanceToImageTop = boxRect.top - imageRect.top
        // Below is preferred when the box top is within 26dp of the image top. Otherwise above is
        // preferred.
        val placement = if (distanceToImageTop < thresholdPx) {
            SelectedQuestionBubblePlacement.BELOW_BOX
        } else {
            SelectedQuestionBubblePlacement.ABOVE_BOX
        }
        val aboveRect = bubbleRect(boxRect, SelectedQuestionBubblePlacement.ABOVE_BOX)
        val belowRect = bubbleRect(boxRect, SelectedQuestionBubblePlacement.BELOW_BOX)
        val aboveFits = aboveRect.top >= imageRect.top && aboveRect.bottom <= imageRect.bottom
        val belowFits = belowRect.top >= imageRect.top && belowRect.bottom <= imageRect.bottom
        // The preferred side is kept if it fits, or if the other side doesn't fit either. Example
        // at density 1: a box top 28dp below the image top prefers above. The above bubble would
        // start at 28 − 31 = −3, so it doesn't fit, and below is chosen if it fits.
        val resolvedPlacement = when {
            placement == SelectedQuestionBubblePlacement.BELOW_BOX && (belowFits || !aboveFits) -> SelectedQuestionBubblePlacement.BELOW_BOX
            aboveFits || !belowFits -> SelectedQuestionBubblePlacement.ABOVE_BOX
            else -> SelectedQuestionBubblePlacement.BELOW_BOX
        }
        // Positions are truncated to whole pixels, so sub-pixel movement doesn't trigger a new log
        // line.
        val placementKey = listOf(
            selectedQuestionId ?: preview?.selectedQuestionId.orEmpty(),
            boxRect.top.toInt(),
            imageRect.top.toInt(),
            thresholdPx.toInt(),
            resolvedPlacement.name,
        ).joinToString(separator = "_")
        if (lastPlacementKey != placementKey) {
            lastPlacementKey = placementKey
            AppLogger.d(
                TAG,
                "resolveBubblePlacement, selectedQuestionId=${selectedQuestionId ?: preview?.selectedQuestionId}, " +
                        "selectedRect=$boxRect, imageTop=${imageRect.top}, distanceToImageTop=$distanceToImageTop, " +
                        "thresholdPx=$thresholdPx, thresholdDp=26.0, placement=$resolvedPlacement",
            )
        }
        return resolvedPlacement
    }

    private fun safeStrokeInset(): Float {
        // Returns half of selectedOutlinePaint's 2dp stroke width.
        return 2f * density / 2f
    }

    private enum class SelectedQuestionBubblePlacement {
        ABOVE_BOX,
        BELOW_BOX,
        ;

        fun opposite(): SelectedQuestionBubblePlacement {
            return if (this == ABOVE_BOX) BELOW_BOX else ABOVE_BOX
        }
    }

    private companion object {
        private const val TAG = "FullPageHeaderPreviewOverlayView"

        // Returns a copy moved inside the bounds, or stretched to them where it is too large.
        private fun RectF.clampInside(bounds: RectF): RectF {
            val result = RectF(this)
            // When the bounds are empty or inverted, an unchanged copy is returned.
            if (bounds.width() <= 0f || bounds.height() <= 0f) {
                return result
            }
            // Example: with bounds from 0 to 100 and a rect from 90 to 120, the width 30 fits, so
            // the rect is shifted by −20 to span 70 to 100.
            if (result.width() >= bounds.width()) {
                result.left = bounds.left
                result.right = bounds.right
            } else {
                if (result.left < bounds.left) {
                    result.offset(bounds.left - result.left, 0f)
                }
                if (result.right > bounds.right) {
                    result.offset(bounds.right - result.right, 0f)
                }
            }
            if (result.height() >= bounds.height()) {
                result.top = bounds.top
                result.bottom = bounds.bottom
            } else {
                if (result.top < bounds.top) {
                    result.offset(0f, bounds.top - result.top)
                }
                if (result.bottom > bounds.bottom) {
                    result.offset(0f, bounds.bottom - result.bottom)
                }
            }
            return result
        }
    }
}
