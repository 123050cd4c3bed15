/*
 * Shows a page image fitted inside the view with an overlay of question rectangles, and turns
 * touches into selecting, moving or resizing those rectangles in source-image pixels. On a size
 * change, updateImageTransform computes a fit transform, places the image view at the fitted rect
 * and feeds the overlay. onTouchEvent hit-tests through resolveTouchAction and keeps gesture state
 * in the touch delegate. It passes each changed input to handlePreviewChanged, which updates the
 * selection, the dirty state and the overlay. Touch editing needs both an input and a transform;
 * buildPreviewState exports the edited rectangles as four-corner polygons.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.fullpage.query.view.fullpage.HeaderSourcePoint
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewTouchDelegate.ResizeCorner
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewTouchDelegate.TouchAction
import com.ss.android.common.utility.extension.getResString
import logging.Logger
import util.MathUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Black FrameLayout with an image view and a full-size overlay. The image view is sized and placed
 * at the fitted image rect. The overlay always covers the whole view, so it shares view
 * coordinates with hit-testing.
 */
internal class FullPageHeaderPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Uses the CENTER scale type, so the drawee centres the image without scaling it inside
     * whatever bounds layout gives it.
     */
    private val imageView = SimpleDraweeView(context)
    private val overlayView = FullPageHeaderPreviewOverlayView(context)
    /**
     * Latest preview data; each drag builds a new copy through copy() instead of changing rects in
     * place.
     */
    private var input: FullPagePreviewInput? = null
    /**
     * Local selection. When non-null, it wins over input.selectedQuestionId in hit-testing, in
     * export and in handlePreviewChanged.
     */
    private var selectedQuestionId: String? = null
    /**
     * Source-to-view mapping from fitTransform. It is null until a size change computes one, and
     * it is reset to null for display-only input, which sends all touches to the default handling.
     */
    private var transform: FullPagePreviewTransform? = null

    /**
     * Holds the gesture state that lasts across events (start point, drag flags, start rects) and
     * receives the preview-changed, edit-rejected and edit-state callbacks in that order.
     */
    private val touchDelegate = FullPagePreviewTouchDelegate(
        context,
        ::handlePreviewChanged,
        ::showEditRejectedToast,
        ::handleEditStateChanged
    )

    /**
     * Invoked only after a rejection toast is actually shown, not when one is throttled.
     */
    internal var onEditRejectedToastShown: ((FullPagePreviewEditDisabledReason?) -> Unit)? = null
    /**
     * Receives true when any question carries the editable flag after a change.
     */
    internal var onDirtyStateChanged: ((Boolean) -> Unit)? = null
    /**
     * True while a drag edit is in progress; the overlay hides unselected outlines during that
     * time.
     */
    private var editActive: Boolean = false
    /**
     * Uptime of the last rejection toast that was shown; it drives the 3 s throttle.
     */
    private var lastRejectedToastTime: Long = 0L

    init {
        setBackgroundColor(Color.BLACK)
        imageView.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER)
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Receives every change that touch produces. It stores the new input and resolves the
     * selection: the preferred id first, then the existing local selection, then the input's own.
     * It then reports the dirty state and redraws. For example, a drag on q2 passes q2, so q2
     * becomes selected even if q1 was selected before.
     */
    private fun handlePreviewChanged(updatedInput: FullPagePreviewInput, preferredSelectedId: String?) {
        input = updatedInput
        selectedQuestionId = preferredSelectedId ?: selectedQuestionId ?: updatedInput.selectedQuestionId
        notifyDirtyStateChanged(updatedInput)
        updateOverlay(updatedInput)
    }

    /**
     * Redraws only when the flag actually flips, so repeated notifications with the same value do
     * nothing.
     */
    private fun handleEditStateChanged(editing: Boolean) {
        val shouldHideUnselectedOutlines = editing
        if (editActive != shouldHideUnselectedOutlines) {
            editActive = shouldHideUnselectedOutlines
            updateOverlay(input)
        }
    }

    /**
     * Exports the edits. Only areas flagged editable with non-zero width and height become
     * polygons. Each polygon is four source-space corners, clockwise from top-left: rect
     * (10,20,110,70) gives (10,20),(110,20),(110,70),(10,70). The last argument is true when at
     * least one polygon exists. Without input, the map is empty and the flag is false.
     */
    fun buildPreviewState(): FullPagePreviewResult {
        val currentInput = input
        val questionAreas = currentInput?.questions
        val selectedQuestionId = this.selectedQuestionId ?: currentInput?.selectedQuestionId
        val polygonMap = if (currentInput == null || questionAreas == null) {
            emptyMap<String, List<HeaderSourcePoint>>()
        } else {
            // Drag handling sets editable when any edge is more than 0.5 source px from the
            // original, so untouched areas and areas dragged back are left out.
            questionAreas.filter { it.editable && it.currentSourceRect.width() != 0f && it.currentSourceRect.height() != 0f }
                .associate { area ->
                    val rect = area.currentSourceRect
                    val left = rect.left.toDouble()
                    val top = rect.top.toDouble()
                    val right = rect.right.toDouble()
                    val bottom = rect.bottom.toDouble()
                    area.questionId to listOf(
                        HeaderSourcePoint(left, top),
                        HeaderSourcePoint(right, top),
                        HeaderSourcePoint(right, bottom),
                        HeaderSourcePoint(left, bottom)
                    )
                }
        }

        return FullPagePreviewResult(
            currentInput?.pageId,
            selectedQuestionId,
            polygonMap,
            polygonMap.isNotEmpty()
        )
    }

    /**
     * Pushes the full state to the overlay every time. The overlay gets the raw local selection
     * without the input's fallback, and the current transform, which may be null.
     */
    private fun updateOverlay(input: FullPagePreviewInput?) {
        overlayView.preview = input
        overlayView.previewLayout = transform
        overlayView.selectedQuestionId = selectedQuestionId
        overlayView.hideUnselectedOutlines = editActive
        overlayView.invalidate()
    }

    /**
     * Recomputes the fit transform for the current view size and positions the image view to
     * match. It does nothing without input.
     */
    private fun updateImageTransform() {
        val currentInput = input ?: return
        // Display-only case: without a positive image size or any question, the image fills the
        // view and there is no transform, so onTouchEvent hands every event to FrameLayout.
        if (currentInput.imageWidth <= 0 || currentInput.imageHeight <= 0 || currentInput.questions.isEmpty()) {
            transform = null
            val imageParams = imageView.layoutParams as LayoutParams
            imageParams.width = LayoutParams.MATCH_PARENT
            imageParams.height = LayoutParams.MATCH_PARENT
            imageParams.leftMargin = 0
            imageParams.topMargin = 0
            imageParams.rightMargin = 0
            imageParams.bottomMargin = 0
            imageView.layoutParams = imageParams
            requestLayout()
            updateOverlay(currentInput)
            logger.d(
                TAG,
                "updateTransform displayOnly, viewSize=${width}x${height}, imageSource=${currentInput.imageSource}"
            )
            return
        }

        // Works in view pixels; if fitTransform returns null, the previous transform and the
        // previous layout stay in place.
        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val newTransform = PreviewTransforms.fitTransform(
            viewRect,
            currentInput.imageWidth,
            currentInput.imageHeight
        ) ?: return
        transform = newTransform

        logger.d(
            TAG,
            "updateTransform, viewSize=${width}x$height, imageSize=${currentInput.imageWidth}x${currentInput.imageHeight}, imageRect=${newTransform.imageRect}, scale=${newTransform.scale}, selectedQuestionId=$selectedQuestionId, selectedDisplayRect=${findSelectedDisplayRect(currentInput)?.let { PreviewTransforms.applyTransform(it, newTransform) }}"
        )

        val imageRect = newTransform.imageRect
        val imageParams = imageView.layoutParams as LayoutParams
        // Width and height are kept at least 1 px, so a sub-pixel image rect still gets a
        // non-empty view. Position comes from the left and top margins; the right and bottom
        // margins are zeroed.
        imageParams.width = MathUtils.toInt(imageRect.width()).coerceAtLeast(1)
        imageParams.height = MathUtils.toInt(imageRect.height()).coerceAtLeast(1)
        imageParams.leftMargin = MathUtils.toInt(imageRect.left)
        imageParams.topMargin = MathUtils.toInt(imageRect.top)
        imageParams.rightMargin = 0
        imageParams.bottomMargin = 0
        imageView.layoutParams = imageParams
        requestLayout()
        logger.d(
            TAG,
            "updateImageBounds, targetRect=$imageRect, layout=${imageParams.width}x${imageParams.height}, margin=${imageParams.leftMargin},${imageParams.topMargin}"
        )
        // Refreshes the overlay after the transform changes, so the outlines are drawn with the
        // new mapping.
        updateOverlay(currentInput)
    }

    /**
     * DOWN picks an action, MOVE edits the chosen rect from its start state, UP commits a
     * selection tap and ends the edit, and CANCEL resets. It returns true while a non-idle action
     * is active, so the view keeps receiving the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentInput = input ?: return super.onTouchEvent(event)
        val currentTransform = transform ?: return super.onTouchEvent(event)

        // with() exposes the delegate's gesture fields and callbacks directly; their values
        // persist between events.
        val handled = with(touchDelegate) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartY = event.y
                    dragging = false

                    val action = resolveTouchAction(
                        event,
                        currentInput,
                        currentTransform,
                        selectedQuestionId ?: currentInput.selectedQuestionId
                    )
                    touchAction = action
                    // Copies the target's source rect at touch down. Every MOVE applies the total
                    // offset from the touch-down point to this copy instead of adding up per-event
                    // deltas.
                    dragStartRect = resolveDragStartRect(currentInput, action)
                    // Set only for a resize: a start rect grown to the minimum height. It is null
                    // for every other action.
                    dragRect = resolveInitialDragRect(currentInput, action, currentTransform)
                    // Returning false for Idle lets the touch fall through to the default
                    // handling.
                    touchAction !is TouchAction.Idle
                }

                MotionEvent.ACTION_MOVE -> {
                    val action = touchAction
                    when (action) {
                        // Select never edits anything; the event is consumed so the tap can
                        // complete on UP.
                        TouchAction.Idle -> false
                        is TouchAction.Select -> true
                        else -> {
                            val dx = event.x - touchStartX
                            val dy = event.y - touchStartY
                            // Inside the touch slop the event is consumed but nothing moves. Once
                            // dragging starts, it stays on until UP or CANCEL, even if the finger
                            // comes back inside the slop.
                            if (!dragging && abs(dx) < touchSlop && abs(dy) < touchSlop) {
                                true
                            } else {
                                dragging = true
                                if (currentInput.editEnabled) {
                                    // The edit-started callback fires once per gesture, on the
                                    // first move past the slop.
                                    if (!hasMoved) {
                                        hasMoved = true
                                        onEditStateChanged(true)
                                    }
                                    val updatedInput = dragStartRect?.let { startRect ->
                                        val anchorRect = dragRect ?: startRect
                                        // Converts view deltas to source pixels: with scale 0.5, a
                                        // 40 px drag moves the rect 80 source px.
                                        val rawDx = dx / currentTransform.scale
                                        val rawDy = dy / currentTransform.scale
                                        var questionUpdated = false
                                        val updatedQuestions = currentInput.questions.map { area ->
                                            if (area.questionId == action.questionId) {
                                                // Edits are clamped to the whole source image.
                                                val bounds = RectF(0f, 0f, currentInput.imageWidth.toFloat(), currentInput.imageHeight.toFloat())
                                                // The minimum resize height is 20 dp in source
                                                // pixels. At density 3 and scale 0.5 that is 60 view
                                                // px, which is 120 source px.
                                                val newRect = when (action) {
                                                    is TouchAction.Move -> moveRectWithinBounds(
                                                        startRect,
                                                        rawDx,
                                                        rawDy,
                                                        bounds
                                                    )
                                                    is TouchAction.Resize -> resizeRect(
                                                        anchorRect,
                                                        rawDx,
                                                        rawDy,
                                                        density * 20f / currentTransform.scale,
                                                        action.corner,
                                                        bounds
                                                    )
                                                    else -> area.currentSourceRect
                                                }
                                                val originalRect = area.originalSourceRect
                                                // Recomputed on every move, so dragging a rect back
                                                // to within 0.5 px of its original position clears
                                                // its edited flag.
                                                val edited = abs(newRect.left - originalRect.left) > 0.5f ||
                                                    abs(newRect.top - originalRect.top) > 0.5f ||
                                                    abs(newRect.right - originalRect.right) > 0.5f ||
                                                    abs(newRect.bottom - originalRect.bottom) > 0.5f
                                                questionUpdated = true
                                                area.copy(currentSourceRect = newRect, editable = edited)
                                            } else {
                                                area
                                            }
                                        }
                                        // Null when no question matches the action's id; then no
                                        // change is published.
                                        if (questionUpdated) currentInput.copy(questions = updatedQuestions) else null
                                    }
                                    if (updatedInput != null) {
                                        // Passing the action's id makes the edited question the
                                        // selection.
                                        onPreviewChanged(updatedInput, action.questionId)
                                    }
                                } else {
                                    // Editing disabled: the rejection is reported and any started
                                    // edit state is ended. The gesture resets to Idle, so later
                                    // MOVE events in this gesture return false and do not report
                                    // again.
                                    logger.d(
                                        "FullPagePreviewTouchDelegate",
                                        "reject fullpage preview edit, reason=${currentInput.editDisabledReason}, target=${action}, dx=$dx, dy=$dy"
                                    )
                                    onEditRejected(currentInput.editDisabledReason)
                                    if (hasMoved) {
                                        hasMoved = false
                                        onEditStateChanged(false)
                                    }
                                    touchAction = TouchAction.Idle
                                    dragStartRect = null
                                    dragRect = null
                                    dragging = false
                                }
                                true
                            }
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val action = touchAction
                    // A Select becomes the selection on release only if no drag was recorded. MOVE
                    // never sets dragging for Select, so a touch that starts on an unselected
                    // question selects it however far the finger moves.
                    if (!dragging && action is TouchAction.Select && action.questionId != selectedQuestionId) {
                        onPreviewChanged(currentInput, action.questionId)
                    }
                    if (hasMoved) {
                        hasMoved = false
                        onEditStateChanged(false)
                    }
                    touchAction = TouchAction.Idle
                    dragStartRect = null
                    dragRect = null
                    dragging = false
                    // Idle at this point, including after a rejected edit, yields false.
                    action !is TouchAction.Idle
                }

                MotionEvent.ACTION_CANCEL -> {
                    if (hasMoved) {
                        hasMoved = false
                        onEditStateChanged(false)
                    }
                    touchAction = TouchAction.Idle
                    dragStartRect = null
                    dragRect = null
                    dragging = false
                    // Always reports unhandled after cleanup, so super.onTouchEvent decides the
                    // result.
                    false
                }

                else -> touchAction !is TouchAction.Idle
            }
        }

        // The default handler runs only when the delegate did not consume the event.
        return handled || super.onTouchEvent(event)
    }

    /**
     * Hit-tests a touch in view coordinates; touches outside the fitted image give Idle. The
     * selected question is tried first: its corner handles (only when editing is enabled), then
     * its body. Other questions can only produce a Select; they are matched in list order and the
     * first hit wins.
     */
    private fun resolveTouchAction(
        event: MotionEvent,
        currentInput: FullPagePreviewInput,
        transform: FullPagePreviewTransform,
        selectedQuestionId: String?
    ): TouchAction {
        val density = touchDelegate.density
        val x = event.x
        val y = event.y
        val imageRect = transform.imageRect
        if (!imageRect.contains(x, y)) return TouchAction.Idle

        val selectedId = selectedQuestionId ?: currentInput.selectedQuestionId
        // Maps each area's source rect to view coordinates once; the keys are the area objects
        // themselves.
        val displayRectMap = currentInput.questions.associateWith { area ->
            PreviewTransforms.applyTransform(area.currentSourceRect, transform)
        }
        val selectedEntry = displayRectMap.entries.firstOrNull { it.key.questionId == selectedId }
        if (selectedEntry != null) {
            val selectedRect = selectedEntry.value
            // Inset of one density unit, for example 3 px at density 3.
            val borderInset = density * 2f / 2f
            val clampBounds = RectF(imageRect)
            clampBounds.inset(borderInset, borderInset)
            // The expanded selection rect goes through RectUtils.shiftIntoBounds against the inset
            // image. The corner and body tests below use this shifted rect, not the raw display
            // rect.
            val expandedRect = PreviewRects.expandRect(density, selectedRect)
            val rect = RectUtils.shiftIntoBounds(expandedRect, clampBounds)
            if (currentInput.editEnabled) {
                // Each handle is a 32 dp square centred on a corner; at density 3 the half-size is
                // 48 px. Corners are tried in ResizeCorner.values() order, so where handles
                // overlap on a small rect, the earlier corner wins.
                val resizeHitRadius = 32f * density / 2f
                ResizeCorner.values().forEach { corner ->
                    val centerX = if (corner == ResizeCorner.TOP_LEFT || corner == ResizeCorner.BOTTOM_LEFT) rect.left else rect.right
                    val centerY = if (corner == ResizeCorner.TOP_LEFT || corner == ResizeCorner.TOP_RIGHT) rect.top else rect.bottom
                    val handleRect = RectF(
                        centerX - resizeHitRadius,
                        centerY - resizeHitRadius,
                        centerX + resizeHitRadius,
                        centerY + resizeHitRadius
                    )
                    if (handleRect.contains(x, y)) {
                        return TouchAction.Resize(selectedEntry.key.questionId, corner)
                    }
                }
            }
            // A miss on the body falls through to the other questions.
            if (rect.contains(x, y)) {
                return TouchAction.Move(selectedEntry.key.questionId)
            }
        }

        // Other questions are hit-tested on a rect stretched to a minimum height and clamped to the image.
        val edgeFallbackMatch = displayRectMap.entries.firstOrNull { (area, displayRect) ->
            if (area.questionId == selectedId) return@firstOrNull false
            // At density 3 the target height passed in is 60 px.
            val expandedBounds = PreviewRects.extendToHeight(density * 20f, displayRect)
            val drawBounds = imageRect
            val clampedBounds = if (drawBounds.width() > 0f && drawBounds.height() > 0f) {
                RectUtils.normalizeRect(
                    RectF(
                        expandedBounds.left.coerceIn(drawBounds.left, drawBounds.right),
                        expandedBounds.top.coerceIn(drawBounds.top, drawBounds.bottom),
                        expandedBounds.right.coerceIn(drawBounds.left, drawBounds.right),
                        expandedBounds.bottom.coerceIn(drawBounds.top, drawBounds.bottom)
                    )
                )
            } else {
                RectF(expandedBounds)
            }
            clampedBounds.contains(x, y)
        }

        return if (edgeFallbackMatch != null) TouchAction.Select(edgeFallbackMatch.key.questionId) else TouchAction.Idle
    }

    /**
     * Returns a copy of the target's current source rect, so edits build new rects instead of
     * changing the one held by input. It returns null when the action has no id or the id matches
     * no question.
     */
    private fun resolveDragStartRect(
        currentInput: FullPagePreviewInput,
        action: TouchAction
    ): RectF? {
        return action.questionId?.let { questionId ->
            currentInput.questions
                .firstOrNull { it.questionId == questionId }
                ?.currentSourceRect
                ?.let(::RectF)
        }
    }

    /**
     * Only for Resize: builds the source-space anchor rect. The display rect is grown to at least
     * 20 dp, then mapped back by subtracting the draw offset and dividing by the scale, and the
     * edges are ordered with min and max. Example at density 3: a top-corner drag on a display
     * rect from 100 to 130 (30 px tall) gives 70..130. With drawTop 10 and scale 0.5, that becomes
     * 120..240 source px.
     */
    private fun resolveInitialDragRect(
        currentInput: FullPagePreviewInput,
        action: TouchAction,
        transform: FullPagePreviewTransform
    ): RectF? {
        if (action !is TouchAction.Resize) return null
        val area = currentInput.questions.firstOrNull { it.questionId == action.questionId } ?: return null
        val displayRect = PreviewTransforms.applyTransform(area.currentSourceRect, transform)
        val topCorner = action.corner.isTopCorner()
        val minEdge = touchDelegate.density * 20f
        // Too short rects are grown away from the dragged edge before mapping back to source space.
        val resizeRect = if (displayRect.height() >= minEdge) {
            RectF(displayRect)
        } else if (topCorner) {
            RectF(displayRect.left, displayRect.bottom - minEdge, displayRect.right, displayRect.bottom)
        } else {
            RectF(displayRect.left, displayRect.top, displayRect.right, displayRect.top + minEdge)
        }
        val drawLeft = transform.drawLeft
        val drawTop = transform.drawTop
        val scale = transform.scale
        val sourceRect = RectF(
            (resizeRect.left - drawLeft) / scale,
            (resizeRect.top - drawTop) / scale,
            (resizeRect.right - drawLeft) / scale,
            (resizeRect.bottom - drawTop) / scale
        )
        return RectF(
            min(sourceRect.left, sourceRect.right),
            min(sourceRect.top, sourceRect.bottom),
            max(sourceRect.left, sourceRect.right),
            max(sourceRect.top, sourceRect.bottom)
        )
    }

    /**
     * Moves without resizing. After the offset, a rect narrower than the bounds is shifted back
     * inside (left edge checked first, then right). A rect at least as wide as the bounds is set
     * to span them. Example: bounds 0..1000 and start 900..1000 moved by 50 give 950..1050, which
     * shifts back to 900..1000. Vertical handling works the same way. Degenerate rects or bounds
     * go to RectUtils.clampRect instead.
     */
    private fun moveRectWithinBounds(startRect: RectF, dx: Float, dy: Float, bounds: RectF): RectF {
        val movedRect = RectF(startRect)
        movedRect.offset(dx, dy)
        var result = RectF(RectUtils.normalizeRect(movedRect))
        val width = result.width()
        val height = result.height()
        if (!(width <= 0f) && !(height <= 0f) && !(bounds.width() <= 0f) && !(bounds.height() <= 0f)) {
            if (width >= bounds.width()) {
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
            if (height >= bounds.height()) {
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
        } else {
            result = RectUtils.clampRect(result, bounds)
        }
        return result
    }

    /**
     * The horizontal edge follows dx directly. The vertical edges keep at least minHeight by
     * pushing the opposite edge. With top 100, bottom 200 and minHeight 30: a top corner with dy
     * +90 gives newTop 190, past the limit of 170, so top is 170 and bottom is 220. A bottom
     * corner with dy -90 gives newBottom 110, under the limit of 130, so top is 80 and bottom is
     * 130. The result is normalized and clamped to bounds.
     */
    private fun resizeRect(
        dragStartRect: RectF,
        dx: Float,
        dy: Float,
        minHeight: Float,
        corner: ResizeCorner,
        bounds: RectF
    ): RectF {
        val resized = RectF(dragStartRect)
        when (corner) {
            ResizeCorner.TOP_LEFT, ResizeCorner.BOTTOM_LEFT -> {
                resized.left += dx
            }
            ResizeCorner.TOP_RIGHT, ResizeCorner.BOTTOM_RIGHT -> {
                resized.right += dx
            }
        }
        // Dragging an edge past the minimum height pushes the opposite edge along.
        val verticalEdges = when (corner) {
            ResizeCorner.TOP_LEFT, ResizeCorner.TOP_RIGHT -> {
                val newTop = dragStartRect.top + dy
                val limit = dragStartRect.bottom - minHeight
                if (newTop <= limit) {
                    Pair(newTop, dragStartRect.bottom)
                } else {
                    Pair(limit, dragStartRect.bottom + (newTop - limit))
                }
            }
            ResizeCorner.BOTTOM_RIGHT, ResizeCorner.BOTTOM_LEFT -> {
                val newBottom = dragStartRect.bottom + dy
                val limit = minHeight + dragStartRect.top
                if (newBottom >= limit) {
                    Pair(dragStartRect.top, newBottom)
                } else {
                    Pair(dragStartRect.top + (newBottom - limit), limit)
                }
            }
        }
        resized.top = verticalEdges.first
        resized.bottom = verticalEdges.second
        return RectUtils.clampRect(RectUtils.normalizeRect(resized), bounds)
    }

    /**
     * Allows at most one toast per 3 s of uptime, whatever the reason. Throttled calls only log
     * and do not notify onEditRejectedToastShown. A null reason shows the same message as
     * FIRST_SOLVE_LOCKED.
     */
    private fun showEditRejectedToast(reason: FullPagePreviewEditDisabledReason?) {
        val now = SystemClock.uptimeMillis()
        if (now - lastRejectedToastTime < 3_000L) {
            logger.d(TAG, "skip duplicated edit rejected toast, reason=$reason")
            return
        }
        lastRejectedToastTime = now
        logger.d(TAG, "show edit rejected toast, reason=$reason")

        val message = getResString(
            when (reason) {
                FullPagePreviewEditDisabledReason.FIRST_SOLVE_LOCKED, null -> R.string.full_page_box_edit_tost_unlock_answer
                FullPagePreviewEditDisabledReason.ADVANCED_MODEL_SOLVING -> R.string.full_page_box_edit_tost_answer_generating
                FullPagePreviewEditDisabledReason.HISTORY_RESTORE -> R.string.full_page_box_edit_tost_from_history
            }
        )
        GToast(
            context,
            message,
            ToastStyle.NAVIGATE,
            3_000L,
            intArrayOf(
                R.style.ui_standard_toast_one_line,
                R.style.ui_standard_toast_multi_line
            )
        ).show()
        onEditRejectedToastShown?.invoke(reason)
    }

    private fun notifyDirtyStateChanged(input: FullPagePreviewInput?) {
        // A null input reports false.
        onDirtyStateChanged?.invoke(input?.questions?.any { it.editable } == true)
    }

    /**
     * Returns the selected question's source-space rect; the caller maps it to view space for
     * logging.
     */
    private fun findSelectedDisplayRect(input: FullPagePreviewInput): RectF? {
        val targetId = selectedQuestionId ?: input.selectedQuestionId
        return input.questions
            .firstOrNull { it.questionId == targetId }
            ?.currentSourceRect
    }

    /**
     * The logger is read from Logger.shared on each access rather than stored.
     */
    private companion object {
        const val TAG = "FullPageHeaderPreviewView"
        val logger: Logger
            get() = Logger.shared
    }

    /**
     * The transform is recomputed here. handlePreviewChanged does not recompute it, so edits reuse
     * the current mapping.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageTransform()
    }

    /**
     * The image view is measured exactly to the fitted rect when a transform exists; otherwise it
     * keeps the size from super.onMeasure. The overlay always takes the full measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val imageRect = transform?.imageRect
        if (imageRect != null) {
            imageView.measure(
                MeasureSpec.makeMeasureSpec(MathUtils.toInt(imageRect.width()).coerceAtLeast(1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MathUtils.toInt(imageRect.height()).coerceAtLeast(1), MeasureSpec.EXACTLY)
            )
        }
        overlayView.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Lays the children out directly instead of using FrameLayout's margin-based layout. The image
     * view is measured again from the converted edges, so its measured size equals the laid-out
     * width and height. Without a transform, the image fills the view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val imageRect = transform?.imageRect
        if (imageRect != null) {
            val imageLeft = MathUtils.toInt(imageRect.left)
            val imageTop = MathUtils.toInt(imageRect.top)
            val imageRight = MathUtils.toInt(imageRect.right)
            val imageBottom = MathUtils.toInt(imageRect.bottom)
            imageView.measure(
                MeasureSpec.makeMeasureSpec((imageRight - imageLeft).coerceAtLeast(1), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((imageBottom - imageTop).coerceAtLeast(1), MeasureSpec.EXACTLY)
            )
            imageView.layout(
                imageLeft,
                imageTop,
                imageRight,
                imageBottom
            )
        } else {
            imageView.layout(0, 0, width, height)
        }
        // The overlay spans the whole view, so its drawing coordinates match the view coordinates
        // used by resolveTouchAction.
        overlayView.layout(0, 0, width, height)
        logger.d(
            TAG,
            "onLayout, imageView=${imageView.left},${imageView.top},${imageView.right},${imageView.bottom}, measured=${imageView.measuredWidth}x${imageView.measuredHeight}"
        )
    }
}
