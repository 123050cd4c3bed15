package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.content.Context
import android.graphics.RectF
import android.view.ViewConfiguration

/**
 * This holds the state of one gesture on the preview. Results are reported only through the three
 * callbacks.
 */
internal class FullPagePreviewTouchDelegate(
    context: Context,
    private val onPreviewChanged: (FullPagePreviewInput, String) -> Unit,
    private val onEditRejected: (FullPagePreviewEditDisabledReason) -> Unit,
    private val onEditStateChanged: (Boolean) -> Unit,
) {
    private val density = context.resources.displayMetrics.density
    /**
     * scaledTouchSlop is already in pixels for this display, so it is not multiplied by density.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    private var touchAction: TouchAction = TouchAction.Idle
    private var dragRect: RectF? = null
    private var dragStartRect: RectF? = null
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var hasMoved = false
    private var dragging = false

    internal enum class ResizeCorner {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        ;

        /**
         * This is true for the two corners on the top edge.
         */
        fun isTopCorner(): Boolean = this == TOP_LEFT || this == TOP_RIGHT
    }

    private sealed class TouchAction {
        /**
         * Only Idle has no questionId. Every other action carries the question it targets.
         */
        open val questionId: String?
            get() = null

        object Idle : TouchAction()

        data class Select(override val questionId: String) : TouchAction()

        data class Move(override val questionId: String) : TouchAction()

        data class Resize(
            override val questionId: String,
            val corner: ResizeCorner,
        ) : TouchAction()
    }
}
