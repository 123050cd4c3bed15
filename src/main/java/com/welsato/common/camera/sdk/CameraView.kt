package com.welsato.common.camera.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * Plain stand-in for the camera preview view: the camera device is not rebuilt. It follows the
 * lifecycle it is given, recording an open request on ON_RESUME and dropping it on ON_PAUSE and
 * ON_DESTROY, and shows an empty preview area.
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

    open fun open() {
        openRequested = true
    }

    open fun close() {
        openRequested = false
    }

    fun isOpened(): Boolean = openRequested

    /**
     * Takes a picture of what the preview shows (the stand-in shows no frames) as a JPEG into
     * [file] and hands its path to [onTaken]; a closed or unmeasured camera takes none.
     */
    fun takePicture(file: File, onTaken: (String) -> Unit) {
        if (!openRequested || width == 0 || height == 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
        onTaken(file.absolutePath)
    }
}
