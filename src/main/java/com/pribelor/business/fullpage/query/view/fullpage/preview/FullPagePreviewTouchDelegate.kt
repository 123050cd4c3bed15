/*
 * Holds the touch state for editing the preview: callbacks for changed previews, rejected edits
 * and edit-state changes; density and the system touch slop; the current gesture; and the drag
 * rect, its starting copy, the touch start point and movement flags.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.content.Context
import android.graphics.RectF
import android.view.ViewConfiguration

internal class FullPagePreviewTouchDelegate(
    context: Context,
    internal val onPreviewChanged: (FullPagePreviewInput, String?) -> Unit,
    internal val onEditRejected: (FullPagePreviewEditDisabledReason?) -> Unit,
    internal val onEditStateChanged: (Boolean) -> Unit,
) {
    internal val density = context.resources.displayMetrics.density
    internal val touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()

    /**
     * Starts as Idle; each other action names the question it acts on.
     */
    internal var touchAction: TouchAction = TouchAction.Idle
    internal var dragRect: RectF? = null
    internal var dragStartRect: RectF? = null
    internal var touchStartX = 0f
    internal var touchStartY = 0f
    internal var hasMoved = false
    internal var dragging = false

    internal enum class ResizeCorner {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        ;

        fun isTopCorner(): Boolean = this == TOP_LEFT || this == TOP_RIGHT
    }

    /**
     * Only Idle leaves questionId null. Select, Move and Resize each carry a non-null id, and
     * Resize also records which corner is being dragged.
     */
    internal sealed class TouchAction {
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
