package com.welsato.common.camera.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.library.common.camera.model.CameraOptions
import app.library.common.camera.model.Frame
import app.library.common.camera.model.FrameProcessor
import com.welsato.common.camera.sdk.option.Facing
import com.welsato.common.camera.sdk.option.Flash
import com.welsato.common.camera.sdk.option.Gesture
import gesture.GestureLayout
import java.io.ByteArrayOutputStream
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * Plain stand-in for the camera preview view: the camera device is not rebuilt. It follows the
 * lifecycle it is given, recording an open request on ON_RESUME and dropping it on ON_PAUSE and
 * ON_DESTROY, and shows an empty preview area. Its listeners hear it open, close and take
 * pictures; its frame processors get one frame of the preview's size each time it opens or resizes.
 */
open class CameraView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField
    protected var openRequested = false

    private var owner: LifecycleOwner? = null

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> open()
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> close()
            else -> Unit
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        owner?.lifecycle?.removeObserver(observer)
        owner = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(observer)
    }

    private val cameraListeners = ArrayList<CameraListener>()

    private val frameProcessors = ArrayList<FrameProcessor>()

    private var tapGestureLayout: GestureLayout? = null

    /** The stand-in starts no preview of its own, so this only records the page's choice. */
    var disableAutoPreview = false

    /** The camera asked for; [getActualFacing] tells the one in use. */
    var facing: Facing = Facing.BACK

    /** The stand-in has no flash to light; this records the mode asked for. */
    var flash: Flash = Flash.OFF

    fun addCameraListener(listener: CameraListener) {
        cameraListeners.add(listener)
    }

    fun addFrameProcessor(processor: FrameProcessor) {
        frameProcessors.add(processor)
    }

    open fun open() {
        if (openRequested) return
        openRequested = true
        cameraListeners.toList().forEach { it.onCameraOpened(CameraOptions()) }
        dispatchFrame()
    }

    open fun close() {
        if (!openRequested) return
        openRequested = false
        cameraListeners.toList().forEach { it.onCameraClosed() }
    }

    fun reopenCamera() {
        close()
        open()
    }

    /** Turns the torch off and starts the camera again. */
    fun reset() {
        flash = Flash.OFF
        reopenCamera()
    }

    /** The facing asked for when the device has such a camera, else the device's default one. */
    fun getActualFacing(): Facing =
        if (runCatching { CameraSupport.isSupported(facing) }.getOrDefault(false)) facing else Facing.DEFAULT(context)

    private fun dispatchFrame() {
        val frame = Frame(CameraSize(width, height))
        frameProcessors.toList().forEach { it.process(frame) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (openRequested) dispatchFrame()
    }

    /** Puts [layout] over the preview; every touch goes to it, and a tap it takes focuses there at once. */
    fun setTapGestureLayout(layout: GestureLayout?) {
        tapGestureLayout?.let { removeView(it) }
        tapGestureLayout = layout
        if (layout != null) {
            layout.initGestures(context)
            addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = tapGestureLayout != null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val layout = tapGestureLayout ?: return super.onTouchEvent(event)
        if (layout.onTouchEvent(event) && layout.gestureType == Gesture.TAP && event.action == MotionEvent.ACTION_UP) {
            layout.onFocusStart(layout.touchPoints[0])
        }
        return true
    }

    fun isOpened(): Boolean = openRequested

    /**
     * Takes a picture of what the preview shows (the stand-in shows no frames) as a JPEG into
     * [file] and hands its path to [onTaken]; a closed or unmeasured camera takes none.
     */
    fun takePicture(file: File, onTaken: (String) -> Unit) {
        val jpeg = capture() ?: return
        file.writeBytes(jpeg)
        onTaken(file.absolutePath)
    }

    /** As the shutter: takes a picture the same way and hands it to the listeners' onPictureTaken. */
    fun takePicture() {
        val jpeg = capture() ?: return
        val result = PictureResult().apply {
            data = jpeg
            size = CameraSize(width, height)
            facing = getActualFacing()
            format = ImageFormat.JPEG
        }
        cameraListeners.toList().forEach { it.onPictureTaken(result) }
    }

    private fun capture(): ByteArray? {
        if (!openRequested || width == 0 || height == 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        bitmap.recycle()
        return out.toByteArray()
    }
}
