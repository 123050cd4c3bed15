/*
 * Wraps an ImagePickerDelegate, attached to the activity at construction, behind suspend functions
 * that return picked images. An internal callback stores selections in selectedFiles and forwards
 * URI selections to listener. The gallery and multi-mode camera calls return selectedFiles after
 * the delegate call, so the callback must run before the delegate resumes. The other flows build
 * their result from the path the delegate returns.
 */
package com.ss.common.imagepicker

import android.app.Activity
import android.net.Uri
import android.os.Environment
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine

class MultiImagePickerDelegate(
    activity: Activity,
    allowGif: Boolean,
    maxCount: Int,
    allowMultiple: Boolean,
    shouldCompress: Boolean,
    overridePageName: String,
    commonQuestionEventTrackerParam: Map<String, Any?>,
    inputSource: String?,
) : PickerLifecycle {

    var listener: ImagePickerCallback? = null

    /**
     * Replaced by each onImagesSelected call and never cleared, so a read returns the latest
     * selection.
     */
    private var selectedFiles: List<PickedImage> = emptyList()

    val pickerDelegate: ImagePickerDelegate

    init {
        val callback = object : ImagePickerCallback {
            override fun onImagesSelected(paths: List<PickedImage>) {
                selectedFiles = paths
            }

            override fun onImageCropped(uri: Uri, path: String) {

            }

            override fun onUrisSelected(uris: List<Uri>, isMulti: Boolean) {
                listener?.onUrisSelected(uris, isMulti)
            }
        }

        // region initialize fields
        val applicationContext = activity.applicationContext

        // opens the picker's shared preferences
        ImagePickerPreferences(applicationContext)

        val externalImagesDirectory: File? =
            activity.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // Falls back to the internal cache directory when getExternalFilesDir returns null, for
        // example when external storage is unavailable.
        val outputDir = externalImagesDirectory ?: activity.applicationContext.cacheDir
        val writer = ScaledImageWriter(outputDir, PickerConfig())
        // endregion

        pickerDelegate = ImagePickerDelegate(allowMultiple, maxCount, allowGif, callback, shouldCompress, overridePageName, commonQuestionEventTrackerParam, inputSource)
        pickerDelegate.attach(activity, outputDir, writer)
    }

    override fun onStart() {

    }

    suspend fun takeImageFromGMGallery(
        ratioX: Double?,
        ratioY: Double?,
        limitVideoDuration: Int?,
        shouldAutoCrop: Boolean,
        callback: ImagePickerCallback?
    ): List<PickedImage> {
        // Kept after this call returns, so later URI selections still reach this callback.
        listener = callback
        pickerDelegate.selectPhotos(ratioX, ratioY, limitVideoDuration, shouldAutoCrop)
        return selectedFiles
    }

    suspend fun takeImageWithCamera(
        ratioX: Double?,
        ratioY: Double?,
        limitVideoDuration: Int?,
        shouldAutoCrop: Boolean
    ): List<PickedImage> {
        val imagePath = pickerDelegate.captureImage(ratioX, ratioY, limitVideoDuration, shouldAutoCrop)
        // A null path from the delegate gives an empty list instead of a list with one element.
        return if (imagePath != null) listOf(PathProvider(imagePath)) else emptyList()
    }

    suspend fun takeLocalCamera(
        ratioX: Double?,
        ratioY: Double?,
        limitVideoDuration: Int?,
        shouldAutoCrop: Boolean
    ): List<PickedImage> {
        val imagePath = pickerDelegate.captureLocalImage(ratioX, ratioY, limitVideoDuration, shouldAutoCrop)
        return if (imagePath != null) listOf(PathProvider(imagePath)) else emptyList()
    }

    suspend fun takeLocalCameraInMultiMode(
        ratioX: Double?,
        ratioY: Double?,
        limitVideoDuration: Int?,
        shouldAutoCrop: Boolean
    ): List<PickedImage> {
        // The returned path is ignored; the result is whatever onImagesSelected last stored.
        pickerDelegate.captureLocalImage(ratioX, ratioY, limitVideoDuration, shouldAutoCrop)
        return selectedFiles
    }

    suspend fun chooseImageFromGallery(): List<String> {
        // Turns the delegate's callback flow into a suspend call. The continuation is stored as
        // pendingResult, and this call stays suspended until that continuation is resumed with a
        // path or null.
        val result = suspendCancellableCoroutine<String?> { continuation ->
            pickerDelegate.setPickOptions(null, null, null, false)
            pickerDelegate.pendingResult = continuation
            // ask for the permission first, open the gallery once it is granted
            if (!pickerDelegate.permissionManager.hasPermission(pickerDelegate.requiredPermission)) {
                pickerDelegate.permissionManager.requestPermission(pickerDelegate.permissionRequestCode, pickerDelegate.requiredPermission)
            } else {
                pickerDelegate.openGallery()
            }
        }
        return if (result != null) listOf(result) else emptyList()
    }

    override fun onDestroy() {
        // Detaches only the delegate's listener; selectedFiles and this class's own listener keep
        // their values.
        pickerDelegate.listener = null
    }
}
