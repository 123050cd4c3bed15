package com.ss.common.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * An image shown through a matrix with a crop window laid over it. The crop window is kept in view
 * pixels; cropRect and croppedImage give it in the bitmap's pixels.
 */
open class CropImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    enum class CropShape { RECTANGLE, OVAL }

    enum class Guidelines { OFF, ON_TOUCH, ON }

    interface OnCropStateListener

    interface OnCropEventListener

    interface OnSetCropOverlayMovedListener

    /** Told when the image [setImageUriAsync] loads is shown, or with the error that stopped it. */
    interface OnSetImageUriCompleteListener {
        fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?)
    }

    class CropMoveAdapter(val cropImageView: CropImageView) : CropOverlayView.CropMoveGestureListener {
        fun onCropMove(type: CropWindowMoveHandler.Type) {
            cropImageView.handleCropWindowChanged(false)
        }
    }

    class WindowChangeAdapter(val cropImageView: CropImageView) : CropOverlayView.CropWindowChangeListener

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }
    val mCropOverlayView = CropOverlayView(context, null)
    val cropOverlayView: CropOverlayView get() = mCropOverlayView
    val imageMatrix = Matrix()
    val imagePoints = FloatArray(8)
    val pointsArray: FloatArray get() = imagePoints
    var imageScale = 1f
    var lastFocusX = 0f
    var lastFocusY = 0f
    var translateX = 0f
    var translateY = 0f
    var scaleLocked = false
    var showBitmap: Bitmap? = null
        private set
    var onSetCropOverlayMovedListener: OnSetCropOverlayMovedListener? = null
    private var degreesRotated = 0
    private var showCropOverlay = true
    private var bottomMargin = 0
    private var onSetImageUriCompleteListener: OnSetImageUriCompleteListener? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mCropOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mCropOverlayView.setInitialAttributeValues(CropAttributes(resources))
        mCropOverlayView.setCropWindowChangeListener(WindowChangeAdapter(this))
        mCropOverlayView.setCropMoveGestureListener(CropMoveAdapter(this))
        setOverlayVisibility()
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        showBitmap = bitmap
        degreesRotated = 0
        imageView.setImageBitmap(bitmap)
        mCropOverlayView.setCropWindowRect(RectF())
        resetImageMatrix(false)
        setOverlayVisibility()
    }

    fun setOnSetImageUriCompleteListener(listener: OnSetImageUriCompleteListener?) {
        onSetImageUriCompleteListener = listener
    }

    /** Decodes the image at [uri] off the main thread, then shows it and tells the listener. */
    fun setImageUriAsync(uri: Uri?) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val bitmap = context.contentResolver.openInputStream(uri!!)!!.use { BitmapFactory.decodeStream(it) }
                    ?: throw IllegalArgumentException("cannot decode $uri")
                main.post {
                    setImageBitmap(bitmap)
                    onSetImageUriCompleteListener?.onSetImageUriComplete(this, uri, null)
                }
            } catch (e: Exception) {
                main.post { onSetImageUriCompleteListener?.onSetImageUriComplete(this, uri, e) }
            }
        }.start()
    }

    fun setGuidelines(guidelines: Guidelines) {
        mCropOverlayView.guidelines = guidelines
    }

    fun setShowCropOverlay(show: Boolean) {
        showCropOverlay = show
        setOverlayVisibility()
    }

    private fun setOverlayVisibility() {
        mCropOverlayView.visibility = if (showCropOverlay && showBitmap != null) View.VISIBLE else View.INVISIBLE
    }

    /** Turns the image by [degrees] (a multiple of 90) and starts a new crop window over it. */
    fun applyRotation(degrees: Int) {
        degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360
        mCropOverlayView.setCropWindowRect(RectF())
        resetTransform(0)
    }

    val cropTouchRect: RectF get() = mCropOverlayView.cropTouchRect

    fun setCropOverlayViewBottomMargin(margin: Int) {
        bottomMargin = margin
        mCropOverlayView.setCustomBottomMargin(margin)
        resetImageMatrix(false)
    }

    fun setBorderCornerRadius(radius: Float) = mCropOverlayView.setBorderCornerRadius(radius)

    fun setCropBorderCornerCustom(custom: Boolean) = mCropOverlayView.setCropBorderCornerCustom(custom)

    fun setReverseCropEnabled(enabled: Boolean) = mCropOverlayView.setReverseCropEnabled(enabled)

    fun setCropBackgroundColor(color: Int) = mCropOverlayView.setBackgroundColor(color)

    fun setFixedAspectRatio(fixed: Boolean) = mCropOverlayView.setFixedAspectRatio(fixed)

    /** The frame's guideline colour and the colour laid over the picture outside the frame. */
    fun setGuidelineColors(guidelineColor: Int, backgroundColor: Int) {
        mCropOverlayView.setGuidelineColor(guidelineColor)
        mCropOverlayView.setBackgroundColor(backgroundColor)
    }

    /** Lets the picture be panned at any scale, past the view's edges. */
    fun setCropMoveNotRestricted(notRestricted: Boolean) {
        scaleLocked = notRestricted
    }

    /** Lays the frame out afresh, so settings made since take effect. */
    fun refreshCropWindow() {
        mCropOverlayView.initCropWindow()
        mCropOverlayView.invalidate()
    }

    /** The crop window in bitmap pixels, or null while no bitmap is shown. */
    val cropRect: Rect?
        get() {
            val bitmap = showBitmap ?: return null
            val inverse = Matrix()
            if (!imageMatrix.invert(inverse)) return null
            val window = mCropOverlayView.cropWindowRect
            inverse.mapRect(window)
            val rect = Rect(window.left.roundToInt(), window.top.roundToInt(), window.right.roundToInt(), window.bottom.roundToInt())
            return if (rect.intersect(0, 0, bitmap.width, bitmap.height)) rect else null
        }

    /** The bitmap cut to the crop window and turned by the user's rotation. */
    val croppedImage: Bitmap?
        get() {
            val bitmap = showBitmap ?: return null
            val rect = cropRect ?: return null
            val rotation = Matrix().apply { setRotate(degreesRotated.toFloat()) }
            return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), rotation, true)
        }

    /** Shows the crop window over [rect], given in bitmap pixels. */
    open fun setCropRect(rect: Rect?) {
        if (rect == null) return
        val window = RectF(rect)
        imageMatrix.mapRect(window)
        mCropOverlayView.setCropWindowRect(window)
        mCropOverlayView.invalidate()
    }

    /** Maps the bitmap's corners through the matrix and hands them to the overlay. */
    fun updateImagePoints(clear: Boolean) {
        val bitmap = showBitmap
        if (clear || bitmap == null) {
            imagePoints.fill(0f)
        } else {
            val w = bitmap.width.toFloat()
            val h = bitmap.height.toFloat()
            imageMatrix.mapPoints(imagePoints, floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h))
        }
        mCropOverlayView.setCropPoints(imagePoints, width, height)
    }

    /** Fits the turned bitmap into the view above the bottom margin, centred. */
    fun resetImageMatrix(animate: Boolean) {
        val bitmap = showBitmap
        val availableHeight = height - bottomMargin
        if (bitmap == null || width <= 0 || availableHeight <= 0) return
        imageMatrix.reset()
        imageMatrix.postRotate(degreesRotated.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
        val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        imageMatrix.mapRect(bounds)
        val scale = min(width / bounds.width(), availableHeight / bounds.height())
        imageMatrix.postScale(scale, scale, bounds.centerX(), bounds.centerY())
        imageMatrix.postTranslate(width / 2f - bounds.centerX(), availableHeight / 2f - bounds.centerY())
        updateImagePoints(false)
        if (mCropOverlayView.cropWindowRect.isEmpty) mCropOverlayView.initCropWindow()
        imageView.imageMatrix = imageMatrix
        mCropOverlayView.invalidate()
    }

    fun handleCropWindowChanged(inProgress: Boolean, animate: Boolean = false) {
        if (!inProgress) mCropOverlayView.invalidate()
    }

    open fun resetTransform(mode: Int) {
        resetImageMatrix(false)
    }

    open fun reset() {
        imageScale = 1f
        degreesRotated = 0
        mCropOverlayView.setCropWindowRect(RectF())
        resetTransform(0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            mCropOverlayView.setCropWindowRect(RectF())
            resetImageMatrix(false)
        }
    }
}
