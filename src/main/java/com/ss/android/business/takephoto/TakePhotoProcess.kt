package com.ss.android.business.takephoto

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.core.content.ContextCompat
import com.ss.android.business.takephoto.engine.CameraShotSource
import com.ss.android.common.utility.context.BaseApplication
import com.welsato.common.camera.sdk.PictureResult
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * The take-photo start-up state shared by the camera page, the pop queue and the permission
 * listeners: whether the camera permission request is on screen, and whether it is done.
 */
object TakePhotoProcess {
    @Volatile
    private var inProgress = false

    fun isInProgress(): Boolean = inProgress

    /** Names this process's folder for crop results, so the crop pages write them side by side. */
    val photoSessionId: String = UUID.randomUUID().toString()

    internal fun setInProgress(running: Boolean) {
        inProgress = running
    }

    /** True once the camera permission is granted, so no request is left to wait for. */
    fun isRequestPermissionFinished(): Boolean =
        ContextCompat.checkSelfPermission(BaseApplication.instance, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Writes a taken photo upright as a JPEG in the cache folder and returns its path; null when
     * the bytes do not decode.
     */
    fun persistCapture(context: Context, params: BaseTakePhotoFragment.CaptureParams): String? {
        val decoded = BitmapFactory.decodeByteArray(params.bitmap, 0, params.bitmap.size) ?: return null
        val upright = if (params.rotation % 360 == 0) decoded else Bitmap.createBitmap(
            decoded, 0, 0, decoded.width, decoded.height, Matrix().apply { postRotate(params.rotation.toFloat()) }, true
        )
        val file = File(context.cacheDir, "capture_${params.traceId}_${System.nanoTime()}.jpg")
        FileOutputStream(file).use { upright.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file.path
    }

    /** Writes a picture the camera took upright as a JPEG in the cache folder; see [persistCapture]. */
    fun savePhoto(context: Context, result: PictureResult): String? = persistCapture(
        context,
        BaseTakePhotoFragment.CaptureParams(result.data, result.rotation, UUID.randomUUID().toString(), CameraShotSource.REAL_CAPTURE)
    )

    /** Crops the photo at path about its centre to the given width-to-height ratio, if one is given. */
    fun postProcess(context: Context, path: String, aspectRatio: Float?) {
        if (aspectRatio == null || aspectRatio <= 0f) return
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        val width = minOf(bitmap.width, (bitmap.height * aspectRatio).toInt())
        val height = minOf(bitmap.height, (bitmap.width / aspectRatio).toInt())
        if (width <= 0 || height <= 0 || (width == bitmap.width && height == bitmap.height)) return
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        FileOutputStream(path).use { cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }

    private const val JPEG_QUALITY = 90
}
