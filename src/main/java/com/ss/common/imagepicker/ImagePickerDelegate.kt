package com.ss.common.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import bridge.getIBaseActivity
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.PermissionHandlerHost
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Takes a photo with the camera app or picks images from the gallery (up to [maxCount] when
 * [allowMultiple]), for ImagePickerPlugin and MultiImagePickerDelegate. Each picked file is scaled
 * into the output directory when compressing or a size limit is asked for; [listener] gets the
 * picked Uris and images, and the waiting call ([pendingResult]) the first path, or null when the
 * pick is cancelled or a permission is refused.
 */
class ImagePickerDelegate(
    val allowMultiple: Boolean,
    val maxCount: Int,
    val allowGif: Boolean,
    var listener: ImagePickerCallback?,
    var shouldCompress: Boolean,
    val overridePageName: String,
    val commonQuestionEventTrackerParam: Map<String, Any?>,
    val inputSource: String?,
) : BaseResourcePicker() {

    /** Where a picked path is handed once it is ready (a saved photo, a scanned file). */
    interface PathResultListener {
        fun onPathReady(path: String)
    }

    /** The permission checks and requests of a picker (PermissionChecker). */
    interface PermissionRequester {
        fun needsPermissionRequest(): Boolean

        fun requestPermission(requestCode: Int, permissionName: String)

        fun hasPermission(permissionName: String): Boolean
    }

    var cameraDevice: CameraDevice = CameraDevice.REAR
    var pendingResult: CancellableContinuation<String?>? = null

    val permissionRequestCode = 2345
    val requiredPermission: String =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    private var outputDir: File? = null
    private var writer: ScaledImageWriter? = null
    private var maxWidth: Double? = null
    private var maxHeight: Double? = null
    private var imageQuality: Int? = null

    internal fun attach(activity: Activity, outputDir: File, writer: ScaledImageWriter) {
        this.activity = activity
        this.outputDir = outputDir
        this.writer = writer
        activity.getIBaseActivity()?.addActivityResultRouter(this)
    }

    fun setPickOptions(maxWidth: Double?, maxHeight: Double?, imageQuality: Int?, shouldCompress: Boolean) {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        this.imageQuality = imageQuality
        this.shouldCompress = shouldCompress
    }

    suspend fun selectPhotos(maxWidth: Double?, maxHeight: Double?, imageQuality: Int?, shouldCompress: Boolean): String? =
        pick(maxWidth, maxHeight, imageQuality, shouldCompress) { openGallery() }

    suspend fun captureImage(maxWidth: Double?, maxHeight: Double?, imageQuality: Int?, shouldCompress: Boolean): String? =
        pick(maxWidth, maxHeight, imageQuality, shouldCompress) { openCameraWhenAllowed() }

    /** The app's own camera screen is not in the build, so this takes the photo with the camera app too. */
    suspend fun captureLocalImage(maxWidth: Double?, maxHeight: Double?, imageQuality: Int?, shouldCompress: Boolean): String? =
        captureImage(maxWidth, maxHeight, imageQuality, shouldCompress)

    private suspend fun pick(
        maxWidth: Double?, maxHeight: Double?, imageQuality: Int?, shouldCompress: Boolean, launch: () -> Unit
    ): String? = suspendCancellableCoroutine { continuation ->
        setPickOptions(maxWidth, maxHeight, imageQuality, shouldCompress)
        pendingResult = continuation
        launch()
    }

    fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple && maxCount > 1)
        if (!allowGif) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png", "image/webp", "image/heic"))
        }
        launchForResult(intent, REQUEST_GALLERY)
    }

    private fun openCameraWhenAllowed() {
        if (permissionManager.needsPermissionRequest() && !permissionManager.hasPermission(Manifest.permission.CAMERA)) {
            permissionManager.requestPermission(REQUEST_CAMERA, Manifest.permission.CAMERA)
        } else {
            openCamera()
        }
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraDevice == CameraDevice.FRONT) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        launchForResult(intent, REQUEST_CAMERA)
    }

    private fun launchForResult(intent: Intent, requestCode: Int) {
        val current = activity ?: return resumeWithResult(null)
        try {
            current.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // No app on the device handles the intent.
            resumeWithResult(null)
        }
    }

    /**
     * Asks through the activity's permission requester; on a grant the camera (for [REQUEST_CAMERA])
     * or the gallery opens, on a refusal the pick ends with null.
     */
    override fun startAskPermission(requestCode: Int, permissionName: String) {
        val host = activity as? PermissionHandlerHost ?: return resumeWithResult(null)
        host.permissionRequester.requestPermissions(listOf(permissionName)) { granted ->
            when {
                granted[permissionName] != true -> resumeWithResult(null)
                requestCode == REQUEST_CAMERA -> openCamera()
                else -> openGallery()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) return
        if (resultCode != Activity.RESULT_OK || data == null) return resumeWithResult(null)
        if (requestCode == REQUEST_CAMERA) {
            @Suppress("DEPRECATION")
            val photo = data.extras?.get("data") as? Bitmap ?: return resumeWithResult(null)
            val file = scaledWriter().saveScaledBitmap(photo, maxWidth, maxHeight, imageQuality, "camera_${System.currentTimeMillis()}.jpg")
            processAndFinish(file.path, false)
            return
        }
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data.data)
        val picked = uris.take(if (allowMultiple) maxOf(maxCount, 1) else 1)
        listener?.onUrisSelected(picked, false)
        val paths = picked.mapNotNull { FileUtils.resolveFilePath(BaseApplication.instance, it) }.map { scaled(it) }
        listener?.onImagesSelected(paths.map { PathProvider(it) })
        resumeWithResult(paths.firstOrNull())
    }

    /** Scales the file at [path] when [scaleNeeded] (a photo already written is not scaled again), then finishes the pick with it. */
    fun processAndFinish(path: String, scaleNeeded: Boolean) {
        val result = if (scaleNeeded) scaled(path) else path
        listener?.onImagesSelected(listOf(PathProvider(result)))
        resumeWithResult(result)
    }

    fun resumeWithResult(path: String?) {
        val continuation = pendingResult ?: return
        pendingResult = null
        if (continuation.isActive) continuation.resume(path)
    }

    /** The path itself unless compressing or a size limit is asked for and the file decodes as an image. */
    private fun scaled(path: String): String {
        if (!shouldCompress && maxWidth == null && maxHeight == null) return path
        val bitmap = BitmapFactory.decodeFile(path) ?: return path
        val file = scaledWriter().saveScaledBitmap(bitmap, maxWidth, maxHeight, imageQuality, File(path).name)
        scaledWriter().copyExifData(path, file.path)
        return file.path
    }

    private fun scaledWriter(): ScaledImageWriter =
        writer ?: ScaledImageWriter(outputDir ?: BaseApplication.instance.cacheDir, PickerConfig()).also { writer = it }

    companion object {
        private const val REQUEST_CAMERA = 2343
        private const val REQUEST_GALLERY = 2344
    }
}
