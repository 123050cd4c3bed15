/*
 * Crop view that adds panning, pinch zoom and double-tap reset on top of CropImageView.
 * onTouchEvent feeds every event to both detectors of a lazily built TouchGestureDetector, whose
 * forwarder wraps this view. The GestureCallback overrides then move the shared imageMatrix,
 * refresh the image points, push the matrix to imageView and redraw the overlay.
 * dispatchTouchEvent acts on ACTION_UP before handing the event on: below minScale it resets the
 * image and clamps the crop window into it; otherwise it animates a scale and shift so the image
 * covers the crop window. currentScale, isScaling and hasScrolled carry state between these
 * callbacks.
 */
package com.ss.common.cropper

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import com.renvenia.android.h.intelligence.R
import logging.Logger
import kotlin.math.max
import kotlin.math.sqrt

class GestureCropImageView(
    context: Context,
    attrs: AttributeSet?
) : CropImageView(context, attrs), CropGestureListener.GestureCallback {

    /**
     * Created on first touch; onTouchEvent only passes events to it while showBitmap is non-null.
     */
    private val mDetector: TouchGestureDetector by lazy {
        TouchGestureDetector(
            this.context,
            GestureCropForwarder(
                this
            )
        )
    }

    /**
     * Defaults; init replaces both from the cropMaxScale and cropMinScale attributes, and
     * setScaleRange can change them later.
     */
    var maxScale: Float = 3f
    var minScale: Float = 1f
    /**
     * True between onScaleStart and onScaleFinish; onScrolled ignores all movement while it is
     * set.
     */
    var isScaling = false
    /**
     * Cleared on every touch down; once set, scroll steps shorter than touchSlop are no longer
     * filtered out.
     */
    var hasScrolled = false
    /**
     * Product of all pinch scale factors since the last reset; onScale compares it with maxScale,
     * and ACTION_UP compares it with minScale.
     */
    var currentScale = 1f
    val touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    /**
     * The crop window rounded outward to whole pixels, refreshed by setCropRect.
     */
    var roundedCropRect:Rect = Rect()
    /**
     * -1 means the background color is left unchanged at that point of the gesture.
     */
    val restBackgroundColor: Int = -1
    val moveBackgroundColor: Int = -1
    init {
        ScrollHelper(this)
        // Values are read by their position in this array: 0 max scale, 1 min scale, 2 corner-only
        // flag.
        context.obtainStyledAttributes(attrs,
            intArrayOf(
                R.attr.cropMaxScale,
                R.attr.cropMinScale,
                R.attr.cropOverlayTouchOnlyCorner,
                R.attr.cropResetAtDouble
            ),
            0, 0
        ).apply {
            val maxScale = getFloat(0, 3f)
            this@GestureCropImageView.maxScale = maxScale
            val minScale = getFloat(1, 1f)
            this@GestureCropImageView.minScale = minScale
            // When the flag is set, the overlay accepts only the four corner move types.
            if (getBoolean(2, false)) {
                mCropOverlayView.setAcceptMoveType(listOf<CropWindowMoveHandler.Type>(
                    CropWindowMoveHandler.Type.BOTTOM_LEFT,
                    CropWindowMoveHandler.Type.BOTTOM_RIGHT,
                    CropWindowMoveHandler.Type.TOP_LEFT,
                    CropWindowMoveHandler.Type.TOP_RIGHT,
                ))
            }
            // The TypedArray must be recycled after it is read.
            this.recycle()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        Logger.d(
            "GestureCropImageView",
            "call dispatchTouchEvent, ev.action: ${event?.action}"
        )

        when (event?.action) {
            // event.action is compared unmasked, so pointer-down and pointer-up events from a
            // second finger match no branch and go straight to super.
            MotionEvent.ACTION_MOVE -> {
                if (moveBackgroundColor != -1) {
                    setCropBackgroundColor(moveBackgroundColor)
                }
            }

            MotionEvent.ACTION_UP -> {
                val cropRect = mCropOverlayView.cropWindowRect
                // 缩放小于最小值时重置图片，并把裁剪框限制在图片范围内
                if(currentScale < minScale){
                    currentScale = 1f
                    resetImageMatrix(false)
                    // Each edge is clamped on its own; for example, an image spanning 10..300
                    // horizontally with a window of 0..200 gives left 10 and right 200.
                    val imageLeft = CropMath.getImageLeft(imagePoints)
                    val left = if (cropRect.left < imageLeft) imageLeft else cropRect.left
                    val imageRight = CropMath.getImageRight(imagePoints)
                    val right = if (cropRect.right > imageRight) imageRight else cropRect.right
                    val imageTop = CropMath.getImageTop(imagePoints)
                    val top  = if (cropRect.top < imageTop) imageTop else cropRect.top
                    val imageBottom = CropMath.getImageBottom(imagePoints)
                    val bottom = if (cropRect.bottom > imageBottom) imageBottom else cropRect.bottom
                    val restCropRect = RectF(left, top, right, bottom)
                    mCropOverlayView.setCropWindowRect(RectF(restCropRect))
                    mCropOverlayView.invalidate()
                }else{
                    // 放大并平移图片，使其覆盖裁剪框
                    val imageWidth = CropMath.getImageWidth(pointsArray)
                    val imageHeight = CropMath.getImageHeight(pointsArray)
                    // Each axis needs scale 1 if the image already spans the window, or else the
                    // ratio that stretches it to fit. The larger value is used so both axes cover.
                    // For example, a 400x200 image with a 300x300 window gives scaleX 1, scaleY
                    // 1.5 and scale 1.5.
                    val scaleX = if (imageWidth >= cropRect.width()) {
                        1f
                    } else {
                        cropRect.width() / imageWidth
                    }
                    val scaleY = if (imageHeight > cropRect.height()) {
                        1f
                    } else {
                        cropRect.height() / imageHeight
                    }
                    val scale = max(scaleY, scaleX)
                    val scaledImageHeight = imageHeight * scale
                    val currentCenterX = CropMath.getImageCenterX(pointsArray)
                    val currentCenterY = CropMath.getImageCenterY(pointsArray)
                    // First try to align the scaled image's right edge with the window's right
                    // edge. A negative value means the image already reaches past the window on
                    // the right, so the left side is checked instead. For example, a window at
                    // 0..300 and a scaled width of 600 centred at 400 gives -400, then 0-100 =
                    // -100, so the image shifts 100 left. Centred at 100, it gives 200, which is
                    // set to 0. The same logic applies vertically.
                    var deltaX = cropRect.right - currentCenterX - imageWidth * scale / 2
                    var deltaY = cropRect.bottom -currentCenterY - scaledImageHeight / 2

                    if (deltaX < 0) {
                        deltaX = cropRect.left - currentCenterX + imageWidth * scale / 2
                        if (deltaX > 0) {
                            deltaX = 0f
                        }
                    }
                    if (deltaY < 0) {
                        deltaY = cropRect.top -currentCenterY+ scaledImageHeight / 2
                        if (deltaY > 0) {
                            deltaY = 0f
                        }
                    }

                    // Zero shift at scale 1 means the image already covers the window, so only the
                    // background color may change and no animation runs.
                    if (deltaX == DEFAULT_FLAGS.toFloat() && deltaY == DEFAULT_FLAGS.toFloat() && scale == 1f) {
                        if (restBackgroundColor != -1) {
                            setCropBackgroundColor(restBackgroundColor)
                        }
                    } else {
                        val matrixAnimation = MatrixAnimation(imageView,mCropOverlayView)
                        // The start state is captured before the matrix changes and the end state
                        // after, so the animation runs between the two poses while imageMatrix
                        // already holds the final one.
                        matrixAnimation.setStartState(imageMatrix, pointsArray) //init start points

                        if (scale != 1f) {
                            // Scaling about the image centre keeps the deltas valid, because they
                            // were computed around that same centre.
                            imageMatrix.postScale(
                                scale,
                                scale,
                                CropMath.getImageCenterX(pointsArray),
                                CropMath.getImageCenterY(pointsArray)
                            )
                            imageScale = 1f
                        }

                        imageMatrix.postTranslate(deltaX, deltaY)
                        updateImagePoints(false)

                        matrixAnimation.setEndState(imageMatrix, pointsArray)
                        matrixAnimation.listeners.add(CropAnimationListener(this@GestureCropImageView))
                        handleCropWindowChanged(false)
                        imageView.startAnimation(matrixAnimation)
                    }
                }
            }
        }

        // Every event, including an ACTION_UP handled above, is still passed to super.
        return super.dispatchTouchEvent(event)
    }

    /**
     * Values are stored as given; onScale enforces maxScale, and ACTION_UP enforces minScale.
     */
    fun setScaleRange(min: Float, max: Float) {
        minScale = min
        maxScale = max
    }

    /** After a gesture the picture always springs back to cover the frame (see ACTION_UP); nothing to switch on. */
    fun enableBounceBack() {}

    override fun onScrolled(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float?, distanceY: Float?) {
        if (e1 == null || e2 == null || distanceX == null || distanceY == null) return
        // The test groups as (step < slop and not yet scrolled) or scaling. With a slop of 8px, a
        // first step of (3,4) has length 5 and is dropped, but the same step after a longer one is
        // applied.
        if (sqrt((distanceX * distanceX + distanceY * distanceY).toDouble()).toFloat() < touchSlop && !hasScrolled || isScaling) {
            return
        }

        // This is set before the scale check below, so even a pan blocked at scale 1 turns off the
        // slop filter for the rest of the touch.
        hasScrolled = true
        // GestureDetector reports the previous position minus the current one, so negating gives
        // the direction the finger moved.
        var x = -distanceX
        var y = -distanceY
        if (currentScale <= 1f && !scaleLocked) {
            return
        }
        val scale = imageScale
        // x and y are divided by imageScale here and multiplied back at moveX/moveY, so without
        // clamping the move equals the finger movement; scale 0 skips the division.
        x = if (scale != 0f) x / scale else x
        y = if (scale != 0f) y / scale else y
        if (!scaleLocked) {
            // A rightward move is allowed only while the image's left edge is off-screen, and by
            // no more than that overhang. For example, a left edge at -30 with a +50 move gives
            // 30. A leftward move is limited by how far the right edge sticks out past the view
            // width.
            if (x != 0f) {
                val tempX =x * scale
                x = if (tempX > 0) {
                    if (CropMath.getImageLeft(pointsArray) < 0f) {
                        val imageLeft = CropMath.getImageLeft(pointsArray)
                        val maxWidth = -imageLeft
                        val restX = tempX.coerceAtMost(maxWidth)
                        restX / scale
                    } else {
                        0f
                    }
                } else {
                    val imageRight = width - CropMath.getImageRight(pointsArray)
                    if (imageRight < 0) {
                        val restX = tempX.coerceAtLeast(imageRight)
                        restX / scale
                    } else {
                        0f
                    }
                }
            }
            // Vertical moves are clamped the same way, against the top edge and the view height.
            if (y != 0f) {
                val tempY =y * scale
                y = if (tempY > 0) {
                    if (CropMath.getImageTop(pointsArray) < 0f) {
                        val imageTop = CropMath.getImageTop(pointsArray)
                        val maxHeight = -imageTop
                        val restY = tempY.coerceAtMost(maxHeight)
                        restY / scale
                    } else {
                        0f
                    }
                } else {
                    val imageBottom = height - CropMath.getImageBottom(pointsArray)
                    if (imageBottom < 0) {
                        val restY = tempY.coerceAtLeast(imageBottom)
                        restY / scale
                    } else {
                        0f
                    }
                }
            }
        }
        val moveX = x * scale
        val moveY = y * scale
        imageMatrix.postTranslate(moveX, moveY)
        // translateX and translateY accumulate the total pan until resetTransform sets them to
        // zero.
        translateX += moveX
        translateY += moveY
        updateImagePoints(false)
        // The changed matrix is assigned again so imageView draws the new position.
        imageView.imageMatrix = imageMatrix
        mCropOverlayView.invalidate()
        handleCropWindowChanged(false)
    }

    override fun onSingleTap() {

    }

    /**
     * A double tap zooms back to scale 1 and clears the recorded pinch scale.
     */
    override fun onDoubleTapped() {
        currentScale = 1.0F
        resetImageMatrix(true)
    }

    /**
     * Each new touch turns the slop filter in onScrolled back on.
     */
    override fun onTouchDown() {
        hasScrolled = false
    }

    override fun onScaleStart() {
        isScaling = true
    }

    override fun onScaleFinish() {
        isScaling = false
    }

    override fun reset() {
        super.reset()
        currentScale = 1.0F
    }

    override fun resetTransform(mode: Int) {
        currentScale = 1.0F
        imageScale = 1f
        lastFocusX = 0f
        lastFocusY = 0f
        translateX = 0f
        translateY = 0f
        super.resetTransform(mode)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Logger.d(
            "GestureCropImageView",
            "call onTouchEvent, isEnable: $isEnabled, event: $event, showBitmap: $showBitmap"
        )
        // A disabled view returns false so the touch is not consumed. An enabled one returns true
        // even without a bitmap or event, and so keeps the touch stream, but only feeds the
        // detectors when showBitmap is set.
        val z = if (isEnabled) {
            if (event != null) {
                if (showBitmap != null) {
                    val detector = mDetector

                    detector.gestureDetector.onTouchEvent(event)

                    detector.scaleDetector.onTouchEvent(event)
                }
                true
            } else {
                true
            }
        } else {
            false
        }
        return z
    }

    override fun onScale(detector: ScaleGestureDetector?) {
        if (detector !=null ) {
            val scaleFactor = detector.scaleFactor
            // scaleFactor is relative to the previous scale event, so it is multiplied into the
            // running total.
            val newScale = currentScale * scaleFactor
            // An overshooting step is dropped, not clamped. For example, 2.9 x 1.05 = 3.045 > 3 is
            // ignored, so the scale can stop short of maxScale. No minimum is enforced here;
            // ACTION_UP corrects that.
            if(newScale>maxScale) return
            // Pinches whose focus lies outside the image's bounding box are ignored.
            if ( detector.focusX < CropMath.getImageLeft(pointsArray) || detector.focusX > CropMath.getImageRight(pointsArray)) return
            if ( detector.focusY < CropMath.getImageTop(pointsArray) || detector.focusY > CropMath.getImageBottom(pointsArray)) return
            val lastFocusX = detector.focusX
            val lastFocusY = detector.focusY
            this.imageScale = newScale
            this.lastFocusX = lastFocusX
            this.lastFocusY = lastFocusY
            imageMatrix.postScale(scaleFactor, scaleFactor, lastFocusX, lastFocusY)
            updateImagePoints(false)
            this.imageView.imageMatrix = imageMatrix
            this.mCropOverlayView.invalidate()
            handleCropWindowChanged(false)
            // currentScale is updated only after the matrix and overlay are refreshed, and only
            // for steps that passed every check.
            currentScale = newScale
        }

    }

    override fun setCropRect(rect: Rect?) {
        super.setCropRect(rect)
        val cropWindowRect = mCropOverlayView.cropWindowRect
        val rect1 = Rect()
        // roundOut expands to enclose the float window, so (10.2, 5.5, 20.7, 30.1) becomes (10, 5,
        // 21, 31).
        cropWindowRect.roundOut(rect1)
        roundedCropRect = rect1
    }

    companion object {
        /**
         * Used in ACTION_UP as the zero value for both deltas.
         */
        const val DEFAULT_FLAGS = 0
    }



    /**
     * Listener that blends the crop background color per channel between the start and end values
     * as an animation runs, and only when isColorAnimated is set.
     */
    class BackgroundColorAnimationListener(
        private val isColorAnimated: Boolean,
        private val view: GestureCropImageView,
        private val a0: Int,
        private val a1: Int,
        private val r0: Int,
        private val r1: Int,
        private val g0: Int,
        private val g1: Int,
        private val b0: Int,
        private val b1: Int
    ) : MatrixAnimation.AnimationListener {

        override fun onAnimationUpdate(ratio: Float?) {
            if (ratio == null) {
                return
            }
            if (isColorAnimated) {
                // Each channel is interpolated linearly and then truncated by toInt. For example,
                // a0 0, a1 255 and ratio 0.5 give 127.5, which becomes 127.
                val a = a0 + (a1 - a0) * ratio
                val r = r0 + (r1 - r0) * ratio
                val g = g0 + (g1 - g0) * ratio
                val b = b0 + (b1 - b0) * ratio
                this.view.setCropBackgroundColor(Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt()))
            }
        }

        override fun onAnimationEnd() {

        }
    }
}
