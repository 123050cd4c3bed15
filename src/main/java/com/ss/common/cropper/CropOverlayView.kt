/*
 * Draws the crop window over an image and lets touch and pinch gestures move or resize it. A
 * CropWindowHelper holds the window rectangle and its size limits, cropPoints holds the image's
 * four corner points in view coordinates, and imageBounds holds the area the window may occupy.
 * Setup runs through setInitialAttributeValues and then setCropPoints, which builds the first
 * window through initCropWindow and clampCropWindow once the image covers a non-empty area. On
 * ACTION_DOWN, onTouchEvent picks a CropWindowMoveHandler type from the touch position; each
 * ACTION_MOVE reshapes the window rectangle against imageBounds, stores it back and notifies the
 * change listener; ACTION_UP clears the handler. onDraw dims everything outside the window and
 * then draws the border, guidelines, corner marks and an optional animated bitmap.
 */
package com.ss.common.cropper

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.core.view.ViewCompat

import com.renvenia.android.h.intelligence.R
import com.ss.android.business.crop.widget.CropOverlayMovedHandler
import com.ss.android.common.utility.extension.gone

import java.lang.ref.WeakReference
import java.util.Arrays

import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Both nested interfaces are empty markers. The code casts a registered listener to
 * CropImageView.WindowChangeAdapter or CropImageView.CropMoveAdapter before it uses it, so only
 * those implementations get callbacks.
 */
open class CropOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface CropWindowChangeListener
    interface CropMoveGestureListener

    private var cropMoveListener: CropMoveGestureListener? = null

    private var cropWindowChangeListener: CropWindowChangeListener? = null

    private var borderPaint: Paint? = null
    private var cornerPaint: Paint? = null
    private var guidelinePaint: Paint? = null
    private var backgroundPaint: Paint? = null
    /**
     * When true, ACTION_DOWN yields only the four *_SYMMETRY corner types, each move sets
     * handler.symmetric, and a bitmap is drawn at the bottom-right corner.
     */
    private var showCornerBitmap: Boolean = false
    private var cornerBitmapPaint: Paint? = null
    private var cornerBitmap: Bitmap? = null
    private var cornerSrcRect: Rect? = null
    private var cornerDstRect: RectF? = null
    /**
     * Distance the corner marks sit inside the window edge. It is added to half the corner stroke
     * width in drawOverlaySection.
     */
    private var cornerOffset = 0f
    private var cornerLength = 0f
    private var borderCornerRadius = 0f
    /**
     * Fractions of the image extent, not pixels: initCropWindow multiplies them by the image width
     * or height to get the padding on each side. For example, 0.1 on a 1000 px wide image leaves
     * 100 px on the left and 100 px on the right.
     */
    private var minFrameWidth = 0f
    private var minFrameHeight = 0f
    /**
     * touchTolerance is the grab radius around corners and the margin added by cropTouchRect.
     * edgeTolerance is the maximum distance from an edge line that still selects that edge.
     */
    private var touchTolerance = 0f
    private var edgeTolerance = 0f
    private val cropWindow = CropWindowHelper()
    private val tempRect = RectF()
    private val clipPath = Path()
    /**
     * Four x,y pairs for the image corners, in order 0-1, 2-3, 4-5, 6-7, in view coordinates. They
     * form the outline path used when the image is rotated.
     */
    private val cropPoints = FloatArray(8)
    /**
     * Output of calculateImageBounds: the region the window is clamped to during moves and in
     * clampCropWindow.
     */
    private val imageBounds = RectF()
    /**
     * Set only through setCropPoints. Moves use these values as outer limits, and symmetric
     * dragging mirrors around their midpoint.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Moves snap the window flush to a limit once it comes within this distance. It is forced to 0
     * while the image is rotated.
     */
    private var snapRadius = 0f
    private var moveHandler: CropWindowMoveHandler? = null
    private var scaleEnabled = false
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * A preset window, given as an offset from the image's top-left corner in units that
     * initCropWindow divides by cropWindow.scaleX/scaleY. An empty rect means no preset.
     */
    private val initialCropRect = Rect()
    /**
     * Null accepts every type. Otherwise a touch whose type is not listed starts no gesture.
     */
    private var acceptMoveTypes: List<CropWindowMoveHandler.Type>? = null
    private var cornerHandler: CircleCropCornerHandlerV2? = null
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Id of the pointer that started the gesture, so moves follow that finger even when other
     * pointers come and go; -1 until the first ACTION_DOWN.
     */
    private var activePointerId = -1

    /**
     * Redraws only on a real change. OVAL switches hit-testing to a 6x6 grid, and drawing to oval
     * clip, border and guidelines.
     */
    var cropShape: CropImageView.CropShape? = null
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Unlike cropShape, this redraws only once the window has been initialized.
     */
    var guidelines: CropImageView.Guidelines? = null
        set(value) {
            if (field != value) {
                field = value
                if (isInitialized) invalidate()
            }
        }

    /**
     * Handed to the move handler on every ACTION_MOVE through handler.bottomMargin.
     */
    private var customBottomMargin = 0

    /**
     * Installs the handler in both this view and cropWindow only when the argument is true;
     * passing false keeps any handler already installed. Once a handler is set, ACTION_DOWN uses
     * its hit areas and the rounded L-shaped corner marks are drawn.
     */
    fun setCropBorderCornerCustom(cropBorderCornerCustom: Boolean) {
        if (cropBorderCornerCustom) {
            val handler =
                CircleCropCornerHandlerV2(BitmapFactory.decodeResource(resources, R.drawable.crop_ic_handler))
            cornerHandler = handler
            cropWindow.cornerHandler = handler
        }
    }

    fun setReverseCropEnabled(reverseCrop: Boolean) {
        cropWindow.reverseCropEnabled = reverseCrop
    }

    fun setReverseCropV2Enabled(reverseCropV2: Boolean) {
        cropWindow.reverseCropV2Enabled = reverseCropV2
    }

    /**
     * Becomes true only after initCropWindow finds a non-empty image area. Until then, setters
     * store values without rebuilding the window.
     */
    private var isInitialized = false
    private var fixedAspectRatio = false

    fun setGuidelineColor(color: Int) {
        guidelinePaint?.color = color
        invalidate()
    }

    fun setFixedAspectRatio(fixedAspectRatio: Boolean) {
        if (this.fixedAspectRatio != fixedAspectRatio) {
            this.fixedAspectRatio = fixedAspectRatio
            if (isInitialized) {
                initCropWindow()
                invalidate()
            }
        }
    }

    /**
     * Rejects zero and negative values with IllegalArgumentException. On change, it recomputes
     * aspectRatio from the current aspectRatioY (16 and 9 give about 1.78) and rebuilds the window
     * if initialized. Setting X before Y briefly pairs the new X with the old Y.
     */
    var aspectRatioX = 0
        set(value) {
            if (value <= 0) {
                throw IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.")
            }
            if (field != value) {
                field = value
                aspectRatio = value.toFloat() / aspectRatioY.toFloat()
                if (isInitialized) {
                    initCropWindow()
                    invalidate()
                }
            }
        }

    var aspectRatioY = 0
        set(value) {
            if (value <= 0) {
                throw IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.")
            }
            if (field != value) {
                field = value
                aspectRatio = aspectRatioX.toFloat() / value.toFloat()
                if (isInitialized) {
                    initCropWindow()
                    invalidate()
                }
            }
        }
    /**
     * Width divided by height, as used by moves and clamping; the two setters above keep it up to
     * date.
     */
    private var aspectRatio = aspectRatioX.toFloat() / aspectRatioY.toFloat()

    /**
     * Replaces the dimming paint used to fill the area outside the window rather than the view's
     * own background.
     */
    override fun setBackgroundColor(backgroundColor: Int) {
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = backgroundColor
        }
        invalidate()
    }

    /**
     * The order of steps matters: setFixedAspectRatio runs before the ratio values, so an
     * already-initialized view may rebuild its window once with the old ratio and again for each
     * ratio value that changes. A stroke width of zero or less yields a null paint, which turns
     * off that part of the drawing.
     */
    fun setInitialAttributeValues(attributes: CropAttributes) {
        cropWindow.minCropWindowWidth = attributes.minCropWindowWidth
        cropWindow.minCropWindowHeight = attributes.minCropWindowHeight
        cropWindow.minCropResultWidth = attributes.minCropResultWidth
        cropWindow.minCropResultHeight = attributes.minCropResultHeight
        cropWindow.maxCropResultWidth = attributes.maxCropResultWidth
        cropWindow.maxCropResultHeight = attributes.maxCropResultHeight
        cropShape = attributes.cropShape
        snapRadius = attributes.snapRadius
        guidelines = attributes.guidelines
        setFixedAspectRatio(attributes.fixedAspectRatio)
        aspectRatioX = attributes.aspectRatioX
        aspectRatioY = attributes.aspectRatioY
        setScaleEnabled(attributes.scaleEnabled)
        touchTolerance = attributes.touchTolerance
        edgeTolerance = attributes.edgeTolerance
        minFrameWidth = attributes.minFrameWidth
        minFrameHeight = attributes.minFrameHeight
        borderPaint = createStrokePaint(
            attributes.borderStrokeWidth,
            attributes.borderColor
        )
        cornerOffset = attributes.cornerOffset
        // Always reset to square corners here; only setBorderCornerRadius can round them.
        borderCornerRadius = 0f
        cornerLength = attributes.cornerLength
        cornerPaint = createStrokePaint(
            attributes.cornerStrokeWidth,
            attributes.cornerColor
        )
        guidelinePaint = createStrokePaint(
            attributes.guidelineStrokeWidth,
            attributes.guidelineColor
        )
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = attributes.backgroundColor
        }
        // The bitmap, its source rect and its reusable destination rect are created together only
        // in this branch. The draw code dereferences them whenever showCornerBitmap, which is set
        // from the same attribute, is true.
        if (attributes.showCornerBitmap) {
            cornerBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isFilterBitmap = true
                isDither = true
            }
            val bitmap =
                (context.resources.getDrawable(R.drawable.crop_drag_bottom_right_icon) as BitmapDrawable).bitmap
            cornerBitmap = bitmap
            cornerSrcRect = Rect(0, 0, bitmap.width, bitmap.height)
            cornerDstRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        }
        setReverseCropEnabled(attributes.reverseCropEnabled)
        setReverseCropV2Enabled(attributes.reverseCropV2Enabled)
        showCornerBitmap = attributes.showCornerBitmap
        setCropBorderCornerCustom(attributes.cornerBorderCustom)
        // Clears any bitmap left from an earlier animation so drawOverlaySection skips the
        // animated layer until one is set again.
        animBitmap = null
        animDuration = attributes.animDuration
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOverlaySection(canvas)
    }

    /**
     * A disabled view consumes nothing. When scaling is enabled, the scale detector sees every
     * event, including pointer events that the switch below ignores and answers with false.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (this.scaleEnabled) {
            this.scaleDetector?.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                val windowRect = cropWindow.rect
                // Chooses the drag type from the shape and mode. In oval mode every point gets a
                // type, even outside the window. For a 600x600 window at the origin, each sixth is
                // 100 px, so (50, 300) gives LEFT, (300, 550) BOTTOM, (300, 300) CENTER and (-40,
                // -40) TOP_LEFT.
                val type: CropWindowMoveHandler.Type? = if (cropShape == CropImageView.CropShape.OVAL) {
                    // the oval is split into a 6x6 grid: outer cells resize, the inner area moves
                    val sixthWidth = windowRect.width() / 6f
                    val left = windowRect.left
                    val rightThreshold = left + sixthWidth * 5f
                    val sixthHeight = windowRect.height() / 6f
                    val top = windowRect.top
                    val topThreshold = top + sixthHeight
                    val bottomThreshold = top + sixthHeight * 5f
                    if (x < left + sixthWidth) {
                        if (y < topThreshold) {
                            CropWindowMoveHandler.Type.TOP_LEFT
                        } else if (y < bottomThreshold) {
                            CropWindowMoveHandler.Type.LEFT
                        } else {
                            CropWindowMoveHandler.Type.BOTTOM_LEFT
                        }
                    } else if (x < rightThreshold) {
                        if (y < topThreshold) {
                            CropWindowMoveHandler.Type.TOP
                        } else if (y < bottomThreshold) {
                            CropWindowMoveHandler.Type.CENTER
                        } else {
                            CropWindowMoveHandler.Type.BOTTOM
                        }
                    } else if (y < topThreshold) {
                        CropWindowMoveHandler.Type.TOP_RIGHT
                    } else if (y < bottomThreshold) {
                        CropWindowMoveHandler.Type.RIGHT
                    } else {
                        CropWindowMoveHandler.Type.BOTTOM_RIGHT
                    }
                } else if (cropWindow.cornerHandler != null) {
                    val minWidth = cropWindow.minWidth()
                    val minHeight = cropWindow.minHeight()
                    val touchSize = CircleCropCornerHandlerV2.touchRadius
                    val halfTouchSize = touchSize / 2f
                    val corners = CircleCropCornerHandlerV2.getCornerRects(windowRect)
                    val topLeftArea = corners.first
                    val topRightArea = corners.second
                    val bottomRightArea = corners.third
                    val bottomLeftArea = corners.fourth
                    val centerX = windowRect.centerX()
                    val centerY = windowRect.centerY()
                    // centerArea starts as a point at the window center and grows to (minWidth -
                    // touchOffset) by (minHeight - touchOffset), with negative sizes treated as 0,
                    // before it is cut to the window.
                    val centerArea = RectF(centerX, centerY, centerX, centerY)
                    val centerInset = CircleCropCornerHandlerV2.touchOffset
                    val centerWidth = minWidth - centerInset
                    val centerHeight = minHeight - centerInset
                    centerArea.inset(
                        -((if (centerWidth < 0f) 0f else centerWidth) / 2f),
                        -((if (centerHeight < 0f) 0f else centerHeight) / 2f)
                    )
                    centerArea.intersect(windowRect)
                    // innerArea is the window shrunk by half the touch radius, capped so it cannot
                    // invert. Each axis keeps the wider of the two areas. With a touch radius of
                    // 80, a 400 px wide window gives an inner width of 320, which beats a center
                    // width of 80; a 100 px wide window gives an inner width of 20, so the center
                    // area wins.
                    val innerArea = RectF(windowRect)
                    innerArea.inset(
                        min(halfTouchSize, windowRect.width() / 2f),
                        min(halfTouchSize, windowRect.height() / 2f)
                    )
                    // the larger of both areas is used as the move area
                    val (moveLeft, moveRight) = if (centerArea.width() > innerArea.width()) {
                        Pair(centerArea.left, centerArea.right)
                    } else {
                        Pair(innerArea.left, innerArea.right)
                    }
                    val (moveTop, moveBottom) = if (centerArea.height() > innerArea.height()) {
                        Pair(centerArea.top, centerArea.bottom)
                    } else {
                        Pair(innerArea.top, innerArea.bottom)
                    }
                    // The move area is tested before the corners. Where a small window's corner
                    // areas overlap it, the touch moves the window. Edge strips half a touch
                    // radius wide on each side of an edge come last.
                    if (CircleCropCornerHandlerV2.isPointInRect(x, y, RectF(moveLeft, moveTop, moveRight, moveBottom))) {
                        CropWindowMoveHandler.Type.CENTER
                    } else if (CircleCropCornerHandlerV2.isPointInRect(x, y, topLeftArea)) {
                        CropWindowMoveHandler.Type.TOP_LEFT
                    } else if (CircleCropCornerHandlerV2.isPointInRect(x, y, topRightArea)) {
                        CropWindowMoveHandler.Type.TOP_RIGHT
                    } else if (CircleCropCornerHandlerV2.isPointInRect(x, y, bottomRightArea)) {
                        CropWindowMoveHandler.Type.BOTTOM_RIGHT
                    } else if (CircleCropCornerHandlerV2.isPointInRect(x, y, bottomLeftArea)) {
                        CropWindowMoveHandler.Type.BOTTOM_LEFT
                    } else if (CircleCropCornerHandlerV2.isWithinBounds(
                            windowRect.left - halfTouchSize, windowRect.top,
                            windowRect.left + halfTouchSize, windowRect.bottom, x, y
                        )
                    ) {
                        CropWindowMoveHandler.Type.LEFT
                    } else if (CircleCropCornerHandlerV2.isWithinBounds(
                            windowRect.left, windowRect.top - halfTouchSize,
                            windowRect.right, windowRect.top + halfTouchSize, x, y
                        )
                    ) {
                        CropWindowMoveHandler.Type.TOP
                    } else if (CircleCropCornerHandlerV2.isWithinBounds(
                            windowRect.right - halfTouchSize, windowRect.top,
                            windowRect.right + halfTouchSize, windowRect.bottom, x, y
                        )
                    ) {
                        CropWindowMoveHandler.Type.RIGHT
                    } else if (CircleCropCornerHandlerV2.isWithinBounds(
                            windowRect.left, windowRect.bottom - halfTouchSize,
                            windowRect.right, windowRect.bottom + halfTouchSize, x, y
                        )
                    ) {
                        CropWindowMoveHandler.Type.BOTTOM
                    } else {
                        null
                    }
                } else if (!showCornerBitmap) {
                    val inside = x > windowRect.left && x < windowRect.right &&
                            y > windowRect.top && y < windowRect.bottom
                    if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.left, windowRect.top, touchTolerance)) {
                        CropWindowMoveHandler.Type.TOP_LEFT
                    } else if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.right, windowRect.top, touchTolerance)) {
                        CropWindowMoveHandler.Type.TOP_RIGHT
                    } else if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.left, windowRect.bottom, touchTolerance)) {
                        CropWindowMoveHandler.Type.BOTTOM_LEFT
                    } else if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.right, windowRect.bottom, touchTolerance)) {
                        CropWindowMoveHandler.Type.BOTTOM_RIGHT
                    } else if (inside && !cropWindow.isInnerEnabled) {
                        CropWindowMoveHandler.Type.CENTER
                    } else if (x > windowRect.left && x < windowRect.right && abs(y - windowRect.top) <= edgeTolerance) {
                        CropWindowMoveHandler.Type.TOP
                    } else if (x > windowRect.left && x < windowRect.right && abs(y - windowRect.bottom) <= edgeTolerance) {
                        CropWindowMoveHandler.Type.BOTTOM
                    } else if (abs(x - windowRect.left) <= edgeTolerance && y > windowRect.top && y < windowRect.bottom) {
                        CropWindowMoveHandler.Type.LEFT
                    } else if (abs(x - windowRect.right) <= edgeTolerance && y > windowRect.top && y < windowRect.bottom) {
                        CropWindowMoveHandler.Type.RIGHT
                    } else if (inside && cropWindow.isInnerEnabled) {
                        CropWindowMoveHandler.Type.CENTER
                    } else {
                        null
                    }
                } else {
                    // Symmetric mode resizes from corners only: touches on edges or inside the
                    // window start no gesture.
                    if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.left, windowRect.top, touchTolerance)) {
                        CropWindowMoveHandler.Type.TOP_LEFT_SYMMETRY
                    } else if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.right, windowRect.top, touchTolerance)) {
                        CropWindowMoveHandler.Type.TOP_RIGHT_SYMMETRY
                    } else if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.left, windowRect.bottom, touchTolerance)) {
                        CropWindowMoveHandler.Type.BOTTOM_LEFT_SYMMETRY
                    } else if (CropWindowHelper.isInCornerTargetZone(x, y, windowRect.right, windowRect.bottom, touchTolerance)) {
                        CropWindowMoveHandler.Type.BOTTOM_RIGHT_SYMMETRY
                    } else {
                        null
                    }
                }
                // If both reverse-crop modes are on, the V2 interceptor is assigned last and
                // replaces the first one.
                val handler = if (type != null) {
                    CropWindowMoveHandler(type, cropWindow, x, y).also {
                        if (cropWindow.reverseCropEnabled) {
                            it.moveInterceptor = ReverseCropMoveInterceptor(it)
                        }
                        if (cropWindow.reverseCropV2Enabled) {
                            it.moveInterceptor = ReverseCropV2MoveInterceptor(it)
                        }
                    }
                } else {
                    null
                }
                moveHandler = handler
                // A disallowed type discards the handler, so the down event returns false. A kept
                // handler triggers a redraw, so ON_TOUCH guidelines appear.
                if (handler != null) {
                    val moveTypes = acceptMoveTypes
                    if (moveTypes != null && !moveTypes.contains(handler.type)) {
                        moveHandler = null
                    } else {
                        invalidate()
                    }
                }
                // Returning false on ACTION_DOWN tells Android not to deliver the rest of this
                // gesture to the view. The pointer id is recorded either way.
                val edited = moveHandler != null
                activePointerId = event.getPointerId(0)
                return edited
            }
            // Each move works on a rectangle read from cropWindow, reshapes it and stores it back.
            // A missing tracked pointer or the absence of a handler ends the event early, but
            // still reports it as consumed.
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex < 0) return true
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)
                val handler = moveHandler ?: return true
                // calculateImageBounds also refreshes imageBounds. It returns true for a rotated
                // image, and snapping is then turned off.
                var snapMargin = snapRadius
                val rect = cropWindow.windowRect()
                if (calculateImageBounds(rect)) {
                    snapMargin = 0f
                }
                val bounds = imageBounds
                val ratio = aspectRatio
                handler.bottomMargin = this.customBottomMargin
                // The handler's touchOffset is added to the raw finger position. All later steps
                // work on the shifted point.
                val touchOffset = handler.touchOffset
                val touchX = x + touchOffset.x
                val touchY = touchOffset.y + y
                handler.symmetric = showCornerBitmap
                val viewWidth = imageWidth.toFloat()
                handler.viewWidth = viewWidth
                val viewHeight = imageHeight.toFloat()
                handler.viewHeight = viewHeight
                val interceptor = handler.moveInterceptor
                // An interceptor that returns true from handleMove replaces all built-in handling
                // below. The rectangle is still stored and the listener is still notified.
                if (interceptor == null || !interceptor.handleMove(touchX, touchY, rect)) {
                    val type = handler.type
                    if (type == CropWindowMoveHandler.Type.CENTER) {
                        // The shifted touch point becomes the new window center, so dx and dy are
                        // the jump from the current center.
                        var dx = touchX - rect.centerX()
                        var dy = touchY - rect.centerY()
                        val newLeft = rect.left + dx
                        val newRight = rect.right + dx
                        // slow the movement down while it pushes against the bounds
                        if (newLeft < 0f || newRight > viewWidth || newLeft < bounds.left || newRight > bounds.right) {
                            // Dragging past the view or image limits is damped: a dx of 21 becomes
                            // 20, and touchOffset.x drops by 10. The next event's target then sits
                            // closer, which slows the drag further while it keeps pressing
                            // outward.
                            dx /= 1.05f
                            handler.touchOffset.x -= dx / 2f
                        }
                        val newTop = rect.top + dy
                        val newBottom = rect.bottom + dy
                        if (newTop < 0f || newBottom > viewHeight || newTop < bounds.top || newBottom > bounds.bottom) {
                            dy /= 1.05f
                            handler.touchOffset.y -= dy / 2f
                        }
                        rect.offset(dx, dy)
                        // Snapping pulls an edge onto the tighter of the view edge and the image
                        // bound once it comes within snapMargin. For example, with bounds.left 10,
                        // snapMargin 3 and rect.left 12, 12 < 13, so the window shifts left by 2
                        // to sit at 10.
                        if (rect.left < max(0f, bounds.left) + snapMargin) {
                            rect.offset(max(0f, bounds.left) - rect.left, 0f)
                        }
                        if (rect.top < max(0f, bounds.top) + snapMargin) {
                            rect.offset(0f, max(0f, bounds.top) - rect.top)
                        }
                        if (rect.right > min(bounds.right, viewWidth) - snapMargin) {
                            rect.offset(min(bounds.right, viewWidth) - rect.right, 0f)
                        }
                        if (rect.bottom > min(bounds.bottom, viewHeight) - snapMargin) {
                            rect.offset(0f, min(bounds.bottom, viewHeight) - rect.bottom)
                        }
                    } else if (fixedAspectRatio) {
                        when (type) {
                            // For corners, the touch-defined box decides which side drives the
                            // size. With right and bottom at 400 and ratio 1.5, a touch at (100,
                            // 300) gives 300/100 = 3, which is not below 1.5. The left edge
                            // follows the touch, and top becomes 400 - 300/1.5 = 200. A ratio
                            // below 1.5 lets the height lead instead.
                            CropWindowMoveHandler.Type.TOP_LEFT ->
                                if ((rect.right - touchX) / (rect.bottom - touchY) < ratio) {
                                    handler.adjustTop(rect, touchY, bounds, snapMargin, ratio, true, false)
                                    rect.left = rect.right - rect.height() * ratio
                                } else {
                                    handler.adjustLeft(rect, touchX, bounds, snapMargin, ratio, true, false)
                                    rect.top = rect.bottom - rect.width() / ratio
                                }
                            CropWindowMoveHandler.Type.TOP_RIGHT ->
                                if ((touchX - rect.left) / (rect.bottom - touchY) < ratio) {
                                    handler.adjustTop(rect, touchY, bounds, snapMargin, ratio, false, true)
                                    rect.right = rect.left + rect.height() * ratio
                                } else {
                                    handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, ratio, true, false)
                                    rect.top = rect.bottom - rect.width() / ratio
                                }
                            CropWindowMoveHandler.Type.BOTTOM_LEFT ->
                                if ((rect.right - touchX) / (touchY - rect.top) < ratio) {
                                    handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, ratio, true, false)
                                    rect.left = rect.right - rect.height() * ratio
                                } else {
                                    handler.adjustLeft(rect, touchX, bounds, snapMargin, ratio, false, true)
                                    rect.bottom = rect.top + rect.width() / ratio
                                }
                            CropWindowMoveHandler.Type.BOTTOM_RIGHT ->
                                if ((touchX - rect.left) / (touchY - rect.top) < ratio) {
                                    handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, ratio, false, true)
                                    rect.right = rect.left + rect.height() * ratio
                                } else {
                                    handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, ratio, false, true)
                                    rect.bottom = rect.top + rect.width() / ratio
                                }
                            // Moving a side edge sets the width. The height is then trimmed
                            // equally at top and bottom to width/ratio: width 300 and ratio 1.5
                            // need a height of 200, so a height of 260 loses 30 at each end. The
                            // result is then shifted back inside bounds without resizing.
                            CropWindowMoveHandler.Type.LEFT, CropWindowMoveHandler.Type.RIGHT -> {
                                if (type == CropWindowMoveHandler.Type.LEFT) {
                                    handler.adjustLeft(rect, touchX, bounds, snapMargin, ratio, true, true)
                                } else {
                                    handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, ratio, true, true)
                                }
                                // keep the ratio by resizing vertically around the center
                                rect.inset(0f, (rect.height() - rect.width() / ratio) / 2f)
                                if (rect.top < bounds.top) {
                                    rect.offset(0f, bounds.top - rect.top)
                                }
                                if (rect.bottom > bounds.bottom) {
                                    rect.offset(0f, bounds.bottom - rect.bottom)
                                }
                            }
                            CropWindowMoveHandler.Type.TOP, CropWindowMoveHandler.Type.BOTTOM -> {
                                if (type == CropWindowMoveHandler.Type.TOP) {
                                    handler.adjustTop(rect, touchY, bounds, snapMargin, ratio, true, true)
                                } else {
                                    handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, ratio, true, true)
                                }
                                // keep the ratio by resizing horizontally around the center
                                rect.inset((rect.width() - rect.height() * ratio) / 2f, 0f)
                                if (rect.left < bounds.left) {
                                    rect.offset(bounds.left - rect.left, 0f)
                                }
                                if (rect.right > bounds.right) {
                                    rect.offset(bounds.right - rect.right, 0f)
                                }
                            }
                            else -> {}
                        }
                    } else if (showCornerBitmap) {
                        // the opposite corner follows the touch point mirrored around the view center
                        val centerX = (imageWidth / 2).toFloat()
                        val centerY = (imageHeight / 2).toFloat()
                        // Mirrors the touch point through the midpoint of imageWidth/imageHeight,
                        // which uses integer halves. With imageWidth 1080 the midpoint is 540, so
                        // touchX 200 puts the opposite edge at 880.
                        val mirroredX = centerX * 2f - touchX
                        val mirroredY = centerY * 2f - touchY
                        when (type) {
                            // Each symmetric corner adjusts the two sides under the finger, then
                            // the two opposite sides at the mirrored position, all with ratio 0
                            // and no fixed-ratio flags.
                            CropWindowMoveHandler.Type.TOP_LEFT_SYMMETRY -> {
                                handler.adjustTop(rect, touchY, bounds, snapMargin, 0f, false, false)
                                handler.adjustLeft(rect, touchX, bounds, snapMargin, 0f, false, false)
                                handler.adjustBottom(rect, mirroredY, bounds, imageHeight, snapMargin, 0f, false, false)
                                handler.adjustRight(rect, mirroredX, bounds, imageWidth, snapMargin, 0f, false, false)
                            }
                            CropWindowMoveHandler.Type.TOP_RIGHT_SYMMETRY -> {
                                handler.adjustTop(rect, touchY, bounds, snapMargin, 0f, false, false)
                                handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, 0f, false, false)
                                handler.adjustBottom(rect, mirroredY, bounds, imageHeight, snapMargin, 0f, false, false)
                                handler.adjustLeft(rect, mirroredX, bounds, snapMargin, 0f, false, false)
                            }
                            CropWindowMoveHandler.Type.BOTTOM_LEFT_SYMMETRY -> {
                                handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, 0f, false, false)
                                handler.adjustLeft(rect, touchX, bounds, snapMargin, 0f, false, false)
                                handler.adjustTop(rect, mirroredY, bounds, snapMargin, 0f, false, false)
                                handler.adjustRight(rect, mirroredX, bounds, imageWidth, snapMargin, 0f, false, false)
                            }
                            CropWindowMoveHandler.Type.BOTTOM_RIGHT_SYMMETRY -> {
                                handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, 0f, false, false)
                                handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, 0f, false, false)
                                handler.adjustTop(rect, mirroredY, bounds, snapMargin, 0f, false, false)
                                handler.adjustLeft(rect, mirroredX, bounds, snapMargin, 0f, false, false)
                            }
                            else -> {}
                        }
                    } else {
                        // Free-form resizing: each type moves only its own edge or edges, with no
                        // ratio. CENTER and the symmetric types never reach this branch.
                        when (type) {
                            CropWindowMoveHandler.Type.TOP_LEFT -> {
                                handler.adjustTop(rect, touchY, bounds, snapMargin, 0f, false, false)
                                handler.adjustLeft(rect, touchX, bounds, snapMargin, 0f, false, false)
                            }
                            CropWindowMoveHandler.Type.TOP_RIGHT -> {
                                handler.adjustTop(rect, touchY, bounds, snapMargin, 0f, false, false)
                                handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, 0f, false, false)
                            }
                            CropWindowMoveHandler.Type.BOTTOM_LEFT -> {
                                handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, 0f, false, false)
                                handler.adjustLeft(rect, touchX, bounds, snapMargin, 0f, false, false)
                            }
                            CropWindowMoveHandler.Type.BOTTOM_RIGHT -> {
                                handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, 0f, false, false)
                                handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, 0f, false, false)
                            }
                            CropWindowMoveHandler.Type.LEFT ->
                                handler.adjustLeft(rect, touchX, bounds, snapMargin, 0f, false, false)
                            CropWindowMoveHandler.Type.TOP ->
                                handler.adjustTop(rect, touchY, bounds, snapMargin, 0f, false, false)
                            CropWindowMoveHandler.Type.RIGHT ->
                                handler.adjustRight(rect, touchX, bounds, imageWidth, snapMargin, 0f, false, false)
                            CropWindowMoveHandler.Type.BOTTOM ->
                                handler.adjustBottom(rect, touchY, bounds, imageHeight, snapMargin, 0f, false, false)
                            else -> {}
                        }
                    }
                }
                // Runs for every move, even if nothing changed. The listener gets cropChanged =
                // true each time.
                cropWindow.setWindowRect(rect)
                notifyCropWindowChanged(true)
                invalidate()
                return true
            }
            // Lets ancestors intercept touches again. The final notification (with false) and the
            // move callback fire only if a gesture was active.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                val handler = moveHandler
                if (handler != null) {
                    notifyCropWindowChanged(false)
                    val type = handler.type
                    // The registered gesture listener is treated as a
                    // CropImageView.CropMoveAdapter and receives the type of the drag that just
                    // ended.
                    cropMoveListener?.let { (it as CropImageView.CropMoveAdapter).onCropMove(type) }
                    moveHandler = null
                    invalidate()
                }
                return true
            }
        }
        return false
    }

    /**
     * Inputs for the animated bitmap layer. CropRotateAnimatorListener combines them into
     * animMatrix on each frame. animScaleY and animTranslateY copy their partners' values only at
     * construction.
     */
    var animScaleX: Float = 1f
    var animScaleY: Float = animScaleX
    var animBitmap: Bitmap? = null
    var animator: ValueAnimator? = null
    val animMatrix: Matrix = Matrix()
    var animTranslateX: Float = 0f
    var animTranslateY: Float = animTranslateX
    var animDuration = 2000

    /**
     * Writes the allowed region into imageBounds and reports whether the image is rotated. Without
     * rotation, the region is just the bounding box of cropPoints and the result is false. With
     * rotation, the region shrinks to the part of that box that the window's diagonals can reach
     * inside the rotated image, and the result is true.
     */
    fun calculateImageBounds(rect: RectF): Boolean {
        val left = CropMath.getRectLeft(cropPoints)
        val top = CropMath.getRectTop(cropPoints)
        val right = CropMath.getRectRight(cropPoints)
        val bottom = CropMath.getRectBottom(cropPoints)
        if (!isRotated()) {
            imageBounds.set(left, top, right, bottom)
            return false
        }
        // pick three corners of the rotated image so that a-c and c-b are its edges
        val ax: Float
        val ay: Float
        val bx: Float
        val by: Float
        val cx: Float
        val cy: Float
        // Compares the y values of points 0, 1 and 3 to tell the rotation direction, and assigns
        // corners to a, b and c to match.
        if (cropPoints[7] < cropPoints[1]) {
            if (cropPoints[1] < cropPoints[3]) {
                ax = cropPoints[4]
                ay = cropPoints[5]
                bx = cropPoints[2]
                by = cropPoints[3]
                cx = cropPoints[6]
                cy = cropPoints[7]
            } else {
                ax = cropPoints[2]
                ay = cropPoints[3]
                bx = cropPoints[0]
                by = cropPoints[1]
                cx = cropPoints[4]
                cy = cropPoints[5]
            }
        } else if (cropPoints[1] > cropPoints[3]) {
            ax = cropPoints[0]
            ay = cropPoints[1]
            bx = cropPoints[6]
            by = cropPoints[7]
            cx = cropPoints[2]
            cy = cropPoints[3]
        } else {
            ax = cropPoints[6]
            ay = cropPoints[7]
            bx = cropPoints[4]
            by = cropPoints[5]
            cx = cropPoints[0]
            cy = cropPoints[1]
        }
        // Edge lines in slope-intercept form: one through c with the slope from a to c, and one
        // through b parallel to it, each paired with a perpendicular through the same point. A
        // value y = slope * x + offset lies on the line.
        val slope = (ay - cy) / (ax - cx)
        val perpendicularSlope = -1.0f / slope
        val offsetC = cy - slope * cx
        val perpendicularOffsetC = cy - cx * perpendicularSlope
        val offsetB = by - slope * bx
        val perpendicularOffsetB = by - bx * perpendicularSlope

        // diagonals of the crop window through its top corners
        val diagonalSlope = (rect.centerY() - rect.top) / (rect.centerX() - rect.left)
        val negativeDiagonalSlope = -diagonalSlope
        val diagonalOffset = rect.top - rect.left * diagonalSlope
        val negativeDiagonalOffset = rect.top - negativeDiagonalSlope * rect.right

        // intersections of the diagonals with the image edges limit the bounds
        val slopeDelta = slope - diagonalSlope
        val x1 = (diagonalOffset - offsetC) / slopeDelta
        // An intersection counts for the left limit only if it lies left of rect.right, and for
        // the right limit only if it lies right of rect.left. maxLeft keeps the largest accepted
        // value and minRight the smallest, both starting from the bounding box, so the result
        // never extends past that box horizontally.
        var maxLeft = max(left, if (x1 < rect.right) x1 else left)
        val x2 = (diagonalOffset - perpendicularOffsetC) / (perpendicularSlope - diagonalSlope)
        maxLeft = max(maxLeft, if (x2 < rect.right) x2 else maxLeft)
        val perpendicularDelta = perpendicularSlope - negativeDiagonalSlope
        val x3 = (negativeDiagonalOffset - perpendicularOffsetB) / perpendicularDelta
        maxLeft = max(maxLeft, if (x3 < rect.right) x3 else maxLeft)
        val x4 = (negativeDiagonalOffset - perpendicularOffsetC) / perpendicularDelta
        var minRight = min(right, if (x4 > rect.left) x4 else right)
        val x5 = (negativeDiagonalOffset - offsetB) / (slope - negativeDiagonalSlope)
        minRight = min(minRight, if (x5 > rect.left) x5 else minRight)
        val x6 = (diagonalOffset - offsetB) / slopeDelta
        minRight = min(minRight, if (x6 > rect.left) x6 else minRight)
        // Top and bottom come from evaluating the edge lines at the chosen left and right limits,
        // again kept inside the bounding box.
        val maxTop = max(top, max(slope * maxLeft + offsetC, perpendicularSlope * minRight + perpendicularOffsetC))
        val minBottom = min(bottom, min(perpendicularSlope * maxLeft + perpendicularOffsetB, slope * minRight + offsetB))
        imageBounds.left = maxLeft
        imageBounds.top = maxTop
        imageBounds.right = minRight
        imageBounds.bottom = minBottom
        return true
    }

    /**
     * Draws in layers: the dimmed surroundings, then guidelines, border, animated bitmap and
     * corner marks. Later layers paint over earlier ones.
     */
    private fun drawOverlaySection(canvas: Canvas) {
        val rect = cropWindow.windowRect()
        /** Draw translucent background of the crop area.  */
        val bgLeft = 0f
        val bgTop = 0f
        val bgRight = max(0, width).toFloat()
        val bgBottom = max(0, height).toFloat()

        // The clip removes the crop shape from the dim fill. For a rotated rectangle, the image
        // outline and the window are both removed, so only the area outside the image is dimmed.
        if (cropShape == CropImageView.CropShape.RECTANGLE) {
            if (isRotated()) {
                clipPath.reset()
                clipPath.moveTo(this.cropPoints[0], this.cropPoints[1])
                clipPath.lineTo(this.cropPoints[2], this.cropPoints[3])
                clipPath.lineTo(this.cropPoints[4], this.cropPoints[5])
                clipPath.lineTo(this.cropPoints[6], this.cropPoints[7])
                clipPath.close()
                canvas.save()
                canvas.clipOutPath(this.clipPath)
                canvas.clipOutRect(rect)
            } else {
                clipPath.reset()
                clipPath.addRoundRect(rect, borderCornerRadius, borderCornerRadius, Path.Direction.CW)
                canvas.save()
                canvas.clipOutPath(this.clipPath)
            }
        } else {
            clipPath.reset()
            tempRect.set(rect.left, rect.top, rect.right, rect.bottom)
            clipPath.addOval(tempRect, Path.Direction.CW)
            canvas.save()
            canvas.clipOutPath(this.clipPath)
        }

        // Requires backgroundPaint to be set by setInitialAttributeValues or setBackgroundColor
        // before the first draw. The restore drops the clip for the layers that follow.
        canvas.drawRect(bgLeft, bgTop, bgRight, bgBottom, backgroundPaint!!)
        canvas.restore()

        // Guidelines show when the inner area is enabled and the mode is ON, or ON_TOUCH while a
        // drag is active.
        if (cropWindow.isInnerEnabled && (guidelines == CropImageView.Guidelines.ON ||
                    guidelines == CropImageView.Guidelines.ON_TOUCH && moveHandler != null)) {
            // Draw the guidelines
            this.drawGuidelines(canvas)
        }

        if (borderPaint != null) {
            val w = borderPaint!!.strokeWidth
            val rect1 = cropWindow.windowRect()
            // The stroke is centered on the path, so insetting by half its width keeps the whole
            // border inside the window; a 4 px stroke gets a 2 px inset.
            rect1.inset(w / 2, w / 2)
            if (cropShape == CropImageView.CropShape.RECTANGLE && borderCornerRadius != 0f) {
                canvas.drawRoundRect(
                    rect1,
                    borderCornerRadius,
                    borderCornerRadius,
                    borderPaint!!
                )
            } else {
                if (cropShape == CropImageView.CropShape.RECTANGLE) {
                    canvas.drawRect(rect1, borderPaint!!)
                } else {
                    canvas.drawOval(rect1, borderPaint!!)
                }
            }
        }
        // While the animator runs, the bitmap is drawn through animMatrix and clipped to the
        // window, with corners rounded by borderCornerRadius.
        if (animator?.isRunning == true && animBitmap != null) {
            canvas.save()
            val clipRect = cropWindow.windowRect()
            clipPath.reset()
            clipPath.addRoundRect(clipRect, borderCornerRadius, borderCornerRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
            canvas.drawBitmap(this.animBitmap!!, this.animMatrix, overlayPaint)
            canvas.restore()
        }
        /** Draw the corner edges  */
        if (cropShape == CropImageView.CropShape.RECTANGLE && cornerPaint != null) {
            // Corner marks are drawn only for rectangles with a corner paint. Inside this branch
            // the shape is always RECTANGLE, so cornerInset is cornerOffset plus half the corner
            // stroke: an offset of 3 and a stroke of 6 give a 6 px inset.
            val cornerExtension = cornerPaint!!.strokeWidth / 2
            val cornerInset =
                (if (cropShape == CropImageView.CropShape.RECTANGLE) this.cornerOffset else 0f) + cornerExtension
            val cornerRect = cropWindow.windowRect()
            cornerRect.inset(cornerInset, cornerInset)

            if (showCornerBitmap) {
                // Places the corner bitmap so its bottom-right lies inside cornerRect, pulled in
                // further by the dip_common_6 dimension on both axes.
                val bitmap = cornerBitmap!!
                val dw = cornerRect.right - bitmap.width -
                        context.resources.getDimensionPixelOffset(R.dimen.dip_common_6)
                val dh = cornerRect.bottom - bitmap.height -
                        context.resources.getDimensionPixelOffset(R.dimen.dip_common_6)
                val dstRect = cornerDstRect!!
                dstRect.left = dw
                dstRect.top = dh
                dstRect.right = dw + bitmap.width
                dstRect.bottom = dh + bitmap.height
                canvas.drawBitmap(bitmap, cornerSrcRect, dstRect, cornerBitmapPaint)
            }

            // The custom handler's marks sit outside the window by half their stroke. The stroke's
            // inner edge then meets the window edge.
            val handler = cornerHandler
            if (handler != null) {
                val windowRect = cropWindow.windowRect()
                val strokeWidth = CircleCropCornerHandlerV2.strokeWidth
                val halfStroke = strokeWidth / 2f
                val outerLeft = windowRect.left - halfStroke
                val outerTop = windowRect.top - halfStroke
                val outerRight = windowRect.right + halfStroke
                val outerBottom = windowRect.bottom + halfStroke
                val maxLineLength = CircleCropCornerHandlerV2.handleSize
                val minGap = CircleCropCornerHandlerV2.cornerPadding
                // Each arm is capped at handleSize and by half of what remains of the side after
                // cornerPadding and one stroke, floored at 0, so opposite arms never meet. For a
                // 200 px side, stroke 4, padding 20 and handleSize 60: (204 - 20 - 4) / 2 = 90, so
                // the arm is 60. A 100 px side gives 40.
                var lineLengthX = min(maxLineLength, (abs(outerRight - outerLeft) - minGap - strokeWidth) / 2f)
                if (lineLengthX < 0f) {
                    lineLengthX = 0f
                }
                var lineLengthY = min(maxLineLength, (abs(outerBottom - outerTop) - minGap - strokeWidth) / 2f)
                if (lineLengthY < 0f) {
                    lineLengthY = 0f
                }
                val cornerRadius = CircleCropCornerHandlerV2.cornerRadius
                val arcSize = 2f * cornerRadius
                val path = handler.path
                // Top left
                path.reset()
                // Each corner is one reused path: a straight arm along one edge, a quarter arc of
                // cornerRadius, then an arm along the other edge. The arcTo start angles of -180,
                // -90, 0 and 90 select the matching quadrant for each corner.
                path.moveTo(outerLeft, outerTop + lineLengthY)
                path.lineTo(outerLeft, outerTop + cornerRadius)
                path.arcTo(RectF(outerLeft, outerTop, outerLeft + arcSize, outerTop + arcSize), -180f, 90f)
                path.lineTo(outerLeft + lineLengthX, outerTop)
                canvas.drawPath(path, handler.paint.value)
                // Top right
                path.reset()
                path.moveTo(outerRight - lineLengthX, outerTop)
                path.lineTo(outerRight - cornerRadius, outerTop)
                path.arcTo(RectF(outerRight - arcSize, outerTop, outerRight, outerTop + arcSize), -90f, 90f)
                path.lineTo(outerRight, outerTop + lineLengthY)
                canvas.drawPath(path, handler.paint.value)
                // Bottom right
                path.reset()
                path.moveTo(outerRight, outerBottom - lineLengthY)
                path.lineTo(outerRight, outerBottom - cornerRadius)
                path.arcTo(RectF(outerRight - arcSize, outerBottom - arcSize, outerRight, outerBottom), 0f, 90f)
                path.lineTo(outerRight - lineLengthX, outerBottom)
                canvas.drawPath(path, handler.paint.value)
                // Bottom left
                path.reset()
                path.moveTo(outerLeft + lineLengthX, outerBottom)
                path.lineTo(cornerRadius + outerLeft, outerBottom)
                path.arcTo(RectF(outerLeft, outerBottom - arcSize, outerLeft + arcSize, outerBottom), 90f, 90f)
                path.lineTo(outerLeft, outerBottom - lineLengthY)
                canvas.drawPath(path, handler.paint.value)

                // keep system back gestures away from the corner handles
                val corners = CircleCropCornerHandlerV2.getCornerRects(windowRect)
                // Recomputed on every draw: the four corner hit areas are rounded outward to
                // whole-pixel Rects and registered as system gesture exclusion zones.
                val exclusionRects = listOf(corners.first, corners.second, corners.third, corners.fourth)
                    .map { cornerArea ->
                        val exclusionRect = Rect()
                        cornerArea.roundOut(exclusionRect)
                        exclusionRect
                    }
                ViewCompat.setSystemGestureExclusionRects(this, exclusionRects)
            } else {
                // Without the custom handler, the enabled inner area adds a thin frame along the
                // inset corner rectangle, drawn with the guideline paint.
                if (cropWindow.isInnerEnabled) {
                    canvas.drawLine(cornerRect.left, cornerRect.top, cornerRect.right, cornerRect.top, guidelinePaint!!)
                    canvas.drawLine(cornerRect.left, cornerRect.bottom, cornerRect.right, cornerRect.bottom, guidelinePaint!!)
                    canvas.drawLine(cornerRect.left, cornerRect.top, cornerRect.left, cornerRect.bottom, guidelinePaint!!)
                    canvas.drawLine(cornerRect.right, cornerRect.top, cornerRect.right, cornerRect.bottom, guidelinePaint!!)
                }
                // Top left
                canvas.drawLine(cornerRect.left, cornerRect.top - cornerExtension, cornerRect.left, min(cornerRect.top + cornerLength, cornerRect.bottom), cornerPaint!!)
                // Each arm starts cornerExtension beyond the corner, so the two strokes overlap
                // into a square joint. Its length is cornerLength, capped at the opposite edge: a
                // 40 px arm on a 30 px wide window stops at the far side.
                canvas.drawLine(cornerRect.left - cornerExtension, cornerRect.top, min(cornerRect.right, cornerRect.left + cornerLength), cornerRect.top, cornerPaint!!)
                // Top right
                canvas.drawLine(cornerRect.right, cornerRect.top - cornerExtension, cornerRect.right, min(cornerRect.top + cornerLength, cornerRect.bottom), cornerPaint!!)
                canvas.drawLine(cornerRect.right + cornerExtension, cornerRect.top, max(cornerRect.left, cornerRect.right - cornerLength), cornerRect.top, cornerPaint!!)
                // Bottom left
                canvas.drawLine(cornerRect.left, cornerRect.bottom + cornerExtension, cornerRect.left, max(cornerRect.top, cornerRect.bottom - cornerLength), cornerPaint!!)
                canvas.drawLine(cornerRect.left - cornerExtension, cornerRect.bottom, min(cornerRect.right, cornerRect.left + cornerLength), cornerRect.bottom, cornerPaint!!)
                // Bottom right
                canvas.drawLine(cornerRect.right, cornerRect.bottom + cornerExtension, cornerRect.right, max(cornerRect.top, cornerRect.bottom - cornerLength), cornerPaint!!)
                canvas.drawLine(cornerRect.right + cornerExtension, cornerRect.bottom, max(cornerRect.left, cornerRect.right - cornerLength), cornerRect.bottom, cornerPaint!!)
            }
        }
    }

    /**
     * Draws two lines at the thirds in each direction, inset by the full border stroke so they
     * stop inside the border.
     */
    fun drawGuidelines(canvas: Canvas) {
        if (guidelinePaint == null) {
            return
        }
        // the guidelines are inset by the border stroke width
        val strokeWidth = if (borderPaint?.strokeWidth != null) borderPaint!!.strokeWidth else 0f
        val rect = cropWindow.windowRect()
        rect.inset(strokeWidth, strokeWidth)

        val oneThirdCropWidth = rect.width() / 3
        val oneThirdCropHeight = rect.height() / 3

        if (cropShape == CropImageView.CropShape.OVAL) {
            // In the oval case these are half-axis lengths (less the stroke width), not
            // coordinates. They are used to clip each line to the ellipse.
            val centerX = rect.width() / 2f - strokeWidth
            val centerY = rect.height() / 2f - strokeWidth

            // Draw vertical guidelines.
            val x1 = rect.left + oneThirdCropWidth
            val x2 = rect.right - oneThirdCropWidth
            // yv is half the chord height where the ellipse is crossed at a third of its width.
            // For a 300x300 rect with no stroke, (150 - 100) / 150 = 1/3, and sin(acos(1/3)) is
            // about 0.943, so yv is about 141.4 and the line runs from about 8.6 px below the top
            // to 8.6 px above the bottom.
            val yv = (centerY * sin(acos(((centerX - oneThirdCropWidth) / centerX).toDouble()))).toFloat()
            canvas.drawLine(x1, rect.top + centerY - yv, x1, rect.bottom - centerY + yv, guidelinePaint!!)
            canvas.drawLine(x2, rect.top + centerY - yv, x2, rect.bottom - centerY + yv, guidelinePaint!!)

            // Draw horizontal guidelines.
            val y1 = rect.top + oneThirdCropHeight
            val y2 = rect.bottom - oneThirdCropHeight
            // The same chord calculation turned sideways: xv is half the chord width at a third of
            // the height, so the horizontal lines end on the ellipse.
            val xv = (centerX * cos(asin(((centerY - oneThirdCropHeight) / centerY).toDouble()))).toFloat()
            canvas.drawLine(rect.left + centerX - xv, y1, rect.right - centerX + xv, y1, guidelinePaint!!)
            canvas.drawLine(rect.left + centerX - xv, y2, rect.right - centerX + xv, y2, guidelinePaint!!)
        } else {
            // Draw vertical guidelines.
            val x1 = rect.left + oneThirdCropWidth
            val x2 = rect.right - oneThirdCropWidth
            canvas.drawLine(x1, rect.top, x1, rect.bottom, guidelinePaint!!)
            canvas.drawLine(x2, rect.top, x2, rect.bottom, guidelinePaint!!)

            // Draw horizontal guidelines.
            val y1 = rect.top + oneThirdCropHeight
            val y2 = rect.bottom - oneThirdCropHeight
            canvas.drawLine(rect.left, y1, rect.right, y1, guidelinePaint!!)
            canvas.drawLine(rect.left, y2, rect.right, y2, guidelinePaint!!)
        }
    }

    /**
     * Builds the first window from the image's bounding box, clipped to the view. When a preset
     * rect exists it wins over the aspect-ratio layout, which in turn wins over the plain padded
     * layout. The result always passes through clampCropWindow before it is stored.
     */
    fun initCropWindow() {
        overlayPaint.style = Paint.Style.FILL
        val left = max(CropMath.getRectLeft(cropPoints), 0f)
        val top = max(CropMath.getRectTop(cropPoints), 0f)
        val right =
            min(CropMath.getRectRight(cropPoints), width.toFloat())
        val bottom =
            min(CropMath.getRectBottom(cropPoints), height.toFloat())
        // An empty image area returns before isInitialized is set. Setters therefore keep
        // deferring until setCropPoints supplies a usable image.
        if (right <= left || bottom <= top) return

        val rect = RectF()
        this.isInitialized = true
        val horizontalPadding = this.minFrameWidth * (right - left)
        val verticalPadding = this.minFrameHeight * (bottom - top)
        // Tries to initialize the window to fit the pre-set cropRect / aspect ratio, otherwise uses the default offsets
        if (initialCropRect.width() > 0 && initialCropRect.height() > 0) {
            // The preset is scaled into view units and offset from the image's top-left. With an
            // image left of 50, a preset left of 200 and scaleX 2, the window starts at 150. It is
            // then cut to the image area.
            rect.left = left + initialCropRect.left / this.cropWindow.scaleX
            rect.top = top + initialCropRect.top / this.cropWindow.scaleY
            rect.right = rect.left + initialCropRect.width() / this.cropWindow.scaleX
            rect.bottom = rect.top + initialCropRect.height() / this.cropWindow.scaleY
            // Correct potential issues with crop window bounds on first init
            rect.left = max(left, rect.left)
            rect.top = max(top, rect.top)
            rect.right = min(right, rect.right)
            rect.bottom = min(bottom, rect.bottom)
        } else if (fixedAspectRatio && right > left && bottom > top) {
            // An image wider than the ratio gets a padded full height and a matching width
            // centered on the view's horizontal middle. Otherwise it gets a padded full width and
            // a matching height centered vertically. Example: a 1000x500 image, ratio 1 and
            // minFrameHeight 0.1 give a 400x400 window.
            if ((right - left) / (bottom - top) > this.aspectRatio) {
                rect.top = top + verticalPadding
                rect.bottom = bottom - verticalPadding
                val centerX = width / 2.0f
                this.aspectRatio = aspectRatioX.toFloat() / aspectRatioY.toFloat()
                val cropWidth = max(this.cropWindow.minWidth(), rect.height() * this.aspectRatio) / 2.0f
                rect.left = centerX - cropWidth
                rect.right = centerX + cropWidth
            } else {
                rect.left = left + horizontalPadding
                rect.right = right - horizontalPadding
                val centerY = height / 2.0f
                val cropHeight = max(this.cropWindow.minHeight(), rect.width() / aspectRatio) / 2.0f
                rect.top = centerY - cropHeight
                rect.bottom = centerY + cropHeight
            }
        } else {
            // Initialize crop window with the padding relative to the image.
            rect.left = left + horizontalPadding
            rect.top = top + verticalPadding
            rect.right = right - horizontalPadding
            rect.bottom = bottom - verticalPadding
        }
        // Enforces the size limits, image bounds and ratio before storing the result.
        clampCropWindow(rect)
        cropWindow.setWindowRect(rect)
    }

    /**
     * The image counts as unrotated when corner 0 and corner 3 share an x or a y value. The points
     * (0,0), (100,0), (100,50), (0,50) share x = 0, so they give false.
     */
    fun isRotated() = !(cropPoints[0] == cropPoints[6] || cropPoints[1] == cropPoints[7])

    /**
     * Returns the window grown by touchTolerance on every side. The returned RectF is the
     * companion's tempTouchRect, one object shared by every instance, so each call overwrites what
     * earlier callers received.
     */
    val cropTouchRect: RectF
        get() {
            cropWindowRect.let { rect ->
                with(tempTouchRect) {
                    left = rect.left - touchTolerance
                    top = rect.top - touchTolerance
                    right = rect.right + touchTolerance
                    bottom = rect.bottom + touchTolerance
                    return this
                }
            }
        }
    val cropWindowRect: RectF
        get() = cropWindow.windowRect()

    fun setCropWindowRect(rect: RectF) {
        cropWindow.setWindowRect(rect)
    }

    fun getInitialCropWindowRect(): Rect {
        return initialCropRect
    }

    /**
     * Null resets the preset to CropMath.EMPTY_RECT. After the first initialization, the window is
     * rebuilt, redrawn and reported with cropChanged = false.
     */
    fun setInitialCropWindowRect(rect: Rect?) {
        initialCropRect.set(rect ?: CropMath.EMPTY_RECT)
        if (isInitialized) {
            initCropWindow()
            invalidate()
            notifyCropWindowChanged(false)
        }
    }

    /**
     * Clamps in a fixed order: grow to the minimum size, shrink to the maximum, cut to the image
     * bounds, then trim to the ratio. Each resize is split evenly between both sides, so the
     * center stays put. Reverse crop drops the minimum to 0, and OrientationUtil.isRotated() swaps
     * the width and height limits.
     */
    fun clampCropWindow(rect: RectF) {
        if (rect.width() < if (cropWindow.reverseCropEnabled) 0f else if (OrientationUtil.isRotated()) cropWindow.minHeight() else cropWindow.minWidth()) {
            val offset = ((if (cropWindow.reverseCropEnabled) 0f else if (OrientationUtil.isRotated()) cropWindow.minHeight() else cropWindow.minWidth()) - rect.width()) / 2
            rect.left -= offset
            rect.right += offset
        }
        if (rect.height() < if (cropWindow.reverseCropEnabled) 0f else if (OrientationUtil.isRotated()) cropWindow.minWidth() else cropWindow.minHeight()) {
            val offset = ((if (cropWindow.reverseCropEnabled) 0f else if (OrientationUtil.isRotated()) cropWindow.minWidth() else cropWindow.minHeight()) - rect.height()) / 2
            rect.top -= offset
            rect.bottom += offset
        }
        if (rect.width() > (if (OrientationUtil.isRotated()) cropWindow.maxHeight() else cropWindow.maxWidth())) {
            val offset = (rect.width() - (if (OrientationUtil.isRotated()) cropWindow.maxHeight() else cropWindow.maxWidth())) / 2
            rect.left += offset
            rect.right -= offset
        }
        if (rect.height() > (if (OrientationUtil.isRotated()) cropWindow.maxWidth() else cropWindow.maxHeight())) {
            val offset = (rect.height() - (if (OrientationUtil.isRotated()) cropWindow.maxWidth() else cropWindow.maxHeight())) / 2
            rect.top += offset
            rect.bottom -= offset
        }
        // Cutting to the image runs after the size steps, so it can leave the window below its
        // minimum size. It is skipped when the computed image region is empty.
        calculateImageBounds(rect)
        if (imageBounds.width() > 0 && imageBounds.height() > 0) {
            val leftLimit = max(imageBounds.left, 0f)
            val topLimit = max(imageBounds.top, 0f)
            val rightLimit = min(imageBounds.right, width.toFloat())
            val bottomLimit = min(imageBounds.bottom, height.toFloat())
            if (rect.left < leftLimit) rect.left = leftLimit
            if (rect.top < topLimit) rect.top = topLimit
            if (rect.right > rightLimit) rect.right = rightLimit
            if (rect.bottom > bottomLimit) rect.bottom = bottomLimit
        }
        // The ratio step shrinks whichever side is too long, ignoring differences up to 0.1 px.
        // For width 300, height 250 and ratio 1.5, 250 × 1.5 = 375 exceeds 300, so the height is
        // trimmed to 300/1.5 = 200, with 25 taken off the top and 25 off the bottom.
        if (fixedAspectRatio && abs(rect.width() - rect.height() * aspectRatio) > 0.1) {
            if (rect.width() > rect.height() * aspectRatio) {
                val adj = abs(rect.height() * aspectRatio - rect.width()) / 2
                rect.left += adj
                rect.right -= adj
            } else {
                val adj = abs(rect.width() / aspectRatio - rect.height()) / 2
                rect.top += adj
                rect.bottom -= adj
            }
        }
    }

    fun setSnapRadius(snapRadius: Float) {
        this.snapRadius = snapRadius
    }

    fun setBorderCornerRadius(cornerRadius: Float) {
        this.borderCornerRadius = cornerRadius
    }

    fun setCropMoveGestureListener(gestureListener: CropMoveGestureListener?) {
        cropMoveListener = gestureListener
    }

    fun setCropWindowChangeListener(listener: CropWindowChangeListener?) {
        cropWindowChangeListener = listener
    }

    /**
     * Updates the points and image size only when the points differ; a repeat call with equal
     * points also leaves imageWidth and imageHeight unchanged. Null clears every point to 0.
     */
    fun setCropPoints(points: FloatArray?, imageWidth: Int, imageHeight: Int) {
        if (points == null || !Arrays.equals(cropPoints, points)) {
            if (points == null) {
                Arrays.fill(cropPoints, 0f)
            } else {
                // Copies points.size values into the eight-slot array: fewer values leave the
                // remaining slots as they were, and more than eight make arraycopy throw.
                System.arraycopy(points, 0, cropPoints, 0, points.size)
            }
            this.imageWidth = imageWidth
            this.imageHeight = imageHeight
            val rect = cropWindow.windowRect()
            // The window is built here only while it is still empty. Later point changes keep the
            // current window.
            if (rect.width() == 0f || rect.height() == 0f) {
                initCropWindow()
            }
        }
    }

    /**
     * Returns whether the setting changed. The detector is created once, on first enable, and is
     * kept when scaling is turned off; onTouchEvent then simply stops feeding it.
     */
    fun setScaleEnabled(scaleEnabled: Boolean): Boolean {
        if (this.scaleEnabled != scaleEnabled) {
            this.scaleEnabled = scaleEnabled
            if (this.scaleEnabled && this.scaleDetector == null) {
                this.scaleDetector = ScaleGestureDetector(context, ScaleListener())
            }
            return true
        }
        return false
    }

    fun setCustomBottomMargin(value: Int) {
        customBottomMargin = value
    }

    fun setAcceptMoveType(moveTypes: List<CropWindowMoveHandler.Type>?) {
        acceptMoveTypes = moveTypes
    }

    /**
     * A pinch sets the window directly from the gesture: the focus point becomes its center and
     * the current spans become its size. For focus (300, 400), spanX 200 and spanY 100, the window
     * becomes (200, 350, 400, 450).
     */
    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @TargetApi(11)
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val rect = cropWindow.windowRect()
            val centerX = detector.focusX
            val centerY = detector.focusY
            val distanceY = detector.currentSpanY / 2
            val distanceX = detector.currentSpanX / 2
            val newTop = centerY - distanceY
            val newLeft = centerX - distanceX
            val newRight = centerX + distanceX
            val newBottom = centerY + distanceY
            if (newLeft < newRight && newTop <= newBottom && newLeft >= 0 && newRight <= cropWindow.maxWidth() &&
                    newTop >= 0 && newBottom <= cropWindow.maxHeight()
            ) {
                // Kotlin's indexed-set operator here calls RectF.set(left, top, right, bottom). A
                // rect outside 0..maxWidth or 0..maxHeight is ignored, but the event is still
                // reported as handled.
                rect[newLeft, newTop, newRight] = newBottom
                cropWindow.setWindowRect(rect)
                invalidate()
            }
            return true
        }
    }

    /**
     * Holds the view weakly, so a running animation does not keep a detached view alive. Updates
     * stop once the view has been collected.
     */
    class CropRotateAnimatorListener(view: CropOverlayView) :
        ValueAnimator.AnimatorUpdateListener {
        private val rotationDegrees: Int = 90
        private val viewRef = WeakReference(view)
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val view = viewRef.get() ?: return
            val animatedValue = valueAnimator.animatedValue as Float
            val rect = view.cropWindow.windowRect()
            // Rebuilds the matrix from scratch on each frame: it scales, rotates 90 degrees about
            // the origin, moves to the window's left edge and vertical middle (adjusted by the
            // translate fields), then shifts right by the animated value.
            view.animMatrix.setScale(view.animScaleX, view.animScaleY)
            when (rotationDegrees) {
                90 -> {
                    view.animMatrix.postRotate(90f, 0f, 0f)
                    view.animMatrix.postTranslate(
                        rect.left + view.animTranslateX,
                        rect.centerY() - (view.animTranslateY / 2)
                    )
                    view.animMatrix.postTranslate(animatedValue, 0f)
                }
                -90 -> {
                    view.animMatrix.postRotate(-90f, 0f, 0f)
                    view.animMatrix.postTranslate(rect.left, rect.bottom)
                    view.animMatrix.postTranslate(animatedValue, 0f)
                }
                else -> {
                    view.animMatrix.postTranslate(
                        rect.centerX() - (view.animTranslateY / 2),
                        rect.top
                    )
                    view.animMatrix.postTranslate(0f, animatedValue)
                }
            }
            // Requires view.animator to be set whenever this listener is attached. A repeatCount
            // of -1 is ValueAnimator.INFINITE, so the animation repeats until cancelled.
            view.animator!!.setDuration(view.animDuration.toLong())
            view.animator!!.repeatCount = -1
            view.invalidate()
        }

    }

    /**
     * Forwards the change to the owning CropImageView through the adapter and returns quietly if
     * no listener is set.
     */
    fun notifyCropWindowChanged(cropChanged: Boolean) {
        try {
            val listener = cropWindowChangeListener
            if (listener != null) {
                // Calls handleCropWindowChanged with the change flag and true as its second
                // argument.
                val cropImageView = (listener as CropImageView.WindowChangeAdapter).cropImageView
                cropImageView.handleCropWindowChanged(cropChanged, true)
                val movedListener = cropImageView.onSetCropOverlayMovedListener
                // For live changes only (cropChanged true), a registered moved listener has its
                // owner's tip view hidden.
                if (movedListener != null && cropChanged) {
                    cropImageView.cropRect
                    val tipView = (movedListener as CropOverlayMovedHandler).owner.tipView
                    tipView?.gone()
                }
            }
        } catch (exception: Exception) {
            // listener failures must not break the touch handling
        }
    }

    companion object {
        /**
         * One rectangle shared by every instance and reused by cropTouchRect.
         */
        @JvmField
        val tempTouchRect = RectF()

        /**
         * Builds an anti-aliased stroke paint, or returns null when the width is zero or less;
         * callers treat null as "do not draw this part".
         */
        @JvmStatic
        fun createStrokePaint(strokeWidth: Float, strokeColor: Int): Paint? {
            if (strokeWidth > 0.0f) {
                val borderPaint = Paint()
                borderPaint.color = strokeColor
                borderPaint.strokeWidth = strokeWidth
                borderPaint.style = Paint.Style.STROKE
                borderPaint.isAntiAlias = true
                return borderPaint
            }
            return null
        }
    }
}
