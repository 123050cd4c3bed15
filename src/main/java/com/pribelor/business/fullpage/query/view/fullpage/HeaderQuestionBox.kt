/*
 * Holds one question's polygon in source image coordinates, its axis-aligned bounds and a
 * selection flag. The factory derives the bounds from the polygon, and sourceRect turns those
 * bounds into a RectF.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.graphics.RectF

data class HeaderQuestionBox(
    val questionId: String,
    val index: Int,
    val sourcePolygonPoints: List<HeaderSourcePoint>,
    val sourceBounds: HeaderSourceBounds,
    val isSelected: Boolean
) {
    /**
     * A new RectF is built on every read, so callers may change it without touching the stored
     * bounds.
     */
    val sourceRect: RectF
        get() = RectF(
            sourceBounds.left,
            sourceBounds.top,
            sourceBounds.right,
            sourceBounds.bottom
        )

    /**
     * The box is immutable, so changing the selection yields a new instance; the shallow
     * data-class copy shares the same points list.
     */
    fun withSelected(isSelected: Boolean): HeaderQuestionBox {
        return copy(isSelected = isSelected)
    }

    internal object HeaderQuestionBoxFactory {
        fun create(
            isSelected: Boolean,
            index: Int,
            questionId: String,
            sourcePolygonPoints: List<HeaderSourcePoint>
        ): HeaderQuestionBox {
            val rect = FullPagePointBounds.computeBounds(sourcePolygonPoints)

            // Index, id and points are stored as given; only the bounds are computed here, copied
            // edge by edge into a HeaderSourceBounds.
            return HeaderQuestionBox(
                questionId = questionId,
                index = index,
                sourcePolygonPoints = sourcePolygonPoints,
                sourceBounds = HeaderSourceBounds(
                    rect.left,
                    rect.top,
                    rect.right,
                    rect.bottom
                ),
                isSelected = isSelected
            )
        }
    }
}
