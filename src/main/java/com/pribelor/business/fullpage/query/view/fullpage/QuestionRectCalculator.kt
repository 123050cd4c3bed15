/*
 * Turns a question box's source bounds into the part of it that is visible on screen, or null when
 * none of it is.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.graphics.RectF

internal object QuestionRectCalculator {

    /** Maps the question's source bounds into view space and clips them to the content rect. */
    fun computeVisibleRect(
        questionBox: HeaderQuestionBox,
        transform: HeaderTransformInfo
    ): RectF? {
        val source = questionBox.sourceRect
        // Empty or inverted bounds give null; for example, left 10 and right 10 fail this check.
        val hasValidSize = questionBox.sourceBounds.right > questionBox.sourceBounds.left &&
                questionBox.sourceBounds.bottom > questionBox.sourceBounds.top

        if (!hasValidSize) return null
        // A scale of zero or less would collapse or flip the mapped rect, so it is rejected before
        // mapping.
        if (source.width() <= 0f || source.height() <= 0f || transform.scale <= 0f) {
            return null
        }

        // Each edge is scaled, then offset; with scale 2 and translateX 5, a source left of 10
        // maps to 25.
        val mappedRect = RectF(
            source.left * transform.scale + transform.translateX,
            source.top * transform.scale + transform.translateY,
            transform.translateX + source.right * transform.scale,
            transform.translateY + source.bottom * transform.scale
        )

        // Clipping keeps the larger left and top and the smaller right and bottom, which cuts away
        // whatever lies outside the content rect.
        val visibleRect = RectF(
            mappedRect.left.coerceAtLeast(transform.contentRect.left),
            mappedRect.top.coerceAtLeast(transform.contentRect.top),
            mappedRect.right.coerceAtMost(transform.contentRect.right),
            mappedRect.bottom.coerceAtMost(transform.contentRect.bottom)
        )

        // A box wholly outside the content rect ends up inverted after clipping, for example
        // mapped left 400 against content right 300, so null is returned.
        return visibleRect.takeIf { !(it.right <= it.left) && !(it.bottom <= it.top) }
    }
}
