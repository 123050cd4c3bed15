/*
 * Runs one image or file pick per call as a suspending operation against an Activity. Each
 * instance pickImage or pickImageV2 call stores the activity, hooks its lifecycle (an observer for
 * LifecycleOwner activities, application callbacks otherwise), validates size and quality
 * arguments, builds a delegate and suspends on the chosen source. Whatever the outcome, release
 * then unhooks the lifecycle, destroys the stored session and clears activity and activeSession,
 * so this shared state lasts for one call. Stop and destroy events of the tracked activity forward
 * to the session and to release.
 */
package com.ss.common.imagepicker

import android.app.Activity
import android.os.Environment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.common.utility.context.BaseApplication
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

class ImagePickerPlugin(
    val multiSelect: Boolean
) {
    /**
     * Lazy so it is built once and the same instance is both added and removed. ON_STOP passes to
     * the session's onStart and ON_DESTROY releases the plugin.
     */
    val lifeObserver = lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    activeSession?.onStart()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    release()
                }

                else -> {}
            }
        }
    }

    /**
     * Single callback instance for non-LifecycleOwner activities, kept so that unregistering gets
     * the one that was registered.
     */
    val lifeCallback = lazy {
        ImagePickerLifeCallback(this)
    }
    /**
     * Set only after a pick returns and cleared by release right after onDestroy; onStart is
     * called on it when the tracked activity stops.
     */
    var activeSession: PickerLifecycle? = null
    /**
     * Activity of the current call; while it is null, createDelegate returns null and
     * registerLifecycle and release do nothing.
     */
    var activity: Activity? = null

    /**
     * Output goes to the app's external Pictures directory, or to cacheDir when
     * getExternalFilesDir returns null. The delegate is attached to the activity with that
     * directory and a ScaledImageWriter before it is returned.
     */
    fun createDelegate(
        allowMultiple: Boolean,
        maxCount: Int,
        callback: ImagePickerCallback?
    ): ImagePickerDelegate? {
        val currentActivity = activity ?: return null
        ImagePickerPreferences(currentActivity.applicationContext)
        val directory: File =
            currentActivity.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                ?: currentActivity.applicationContext.cacheDir
        val compressor = ScaledImageWriter(directory, PickerConfig())
        return ImagePickerDelegate(
            multiSelect,
            maxCount,
            allowMultiple,
            callback,
            true,
            "",
            emptyMap(),
            null
        ).apply {
            this.attach(currentActivity, directory, compressor)
        }
    }

    /**
     * LifecycleOwner activities get the observer; others fall back to application-wide callbacks,
     * which is why ImagePickerLifeCallback compares each activity with the stored one.
     */
    fun registerLifecycle() {
        val currentActivity = activity ?: return
        when (currentActivity) {
            is LifecycleOwner -> {
                currentActivity.lifecycle.addObserver(lifeObserver.value)
            }

            else -> {
                currentActivity.application.registerActivityLifecycleCallbacks(lifeCallback.value)
            }
        }
    }

    /**
     * Unregisters before clearing activity, since the activity is needed to reach its lifecycle or
     * application. A second call returns at once because activity is already null, so the session
     * is destroyed only once.
     */
    fun release() {
        val currentActivity = activity ?: return
        when (currentActivity) {
            is LifecycleOwner -> {
                currentActivity.lifecycle.removeObserver(lifeObserver.value)
            }

            else -> {
                currentActivity.application.unregisterActivityLifecycleCallbacks(lifeCallback.value)
            }
        }
        this.activity = null
        activeSession?.onDestroy()
        activeSession = null
    }

    /**
     * Checks run in order and the first failure decides: imageQuality 150 fails, maxWidth -1 with
     * quality 80 fails, and a null skips its check, so (null, null, null) passes. The bounds 0 and
     * 100 are accepted.
     */
    fun validateArgs(
        maxWidth: Double?,
        maxHeight: Double?,
        imageQuality: Int?
    ): Boolean {
        return when {
            imageQuality != null && (imageQuality < 0 || imageQuality > 100) -> {
                Logger.d("ImagePickerPlugin", "imageQuality must be between 0 and 100")
                false
            }

            maxWidth != null && maxWidth < 0 -> {
                Logger.d("ImagePickerPlugin", "maxWidth cannot be negative")
                false
            }

            maxHeight != null && maxHeight < 0 -> {
                Logger.d("ImagePickerPlugin", "maxHeight cannot be negative")
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * The delegate's camera device is overridden only when device is non-null. Invalid arguments
     * or any Exception, cancellation included since it is an Exception subtype, give null.
     */
    suspend fun pickImage(
        activity: Activity,
        source: ImageSource,
        device: CameraDevice? = CameraDevice.REAR,
        maxWidth: Double? = null,
        maxHeight: Double? = null,
        imageQuality: Int? = null,
        shouldCompress: Boolean = false,
        allowMultiple: Boolean = false,
        maxCount: Int = 1,
        callback: ImagePickerCallback? = null
    ): String? {
        // Must come before registerLifecycle and createDelegate, which both read the stored
        // activity.
        this.activity = activity
        registerLifecycle()
        return try {
            if (validateArgs(maxWidth, maxHeight, imageQuality)
            ) {
                createDelegate(allowMultiple, maxCount, callback)?.also {
                    device?.also { device ->
                        it.cameraDevice = device
                    }
                }?.let { delegate ->
                    when (source) {
                        ImageSource.gm_camera -> {
                            delegate.captureLocalImage(maxWidth, maxHeight, imageQuality, shouldCompress)
                        }

                        ImageSource.gm_gallery -> {
                            delegate.selectPhotos(maxWidth, maxHeight, imageQuality, shouldCompress)
                        }

                        ImageSource.camera -> {
                            delegate.captureImage(maxWidth, maxHeight, imageQuality, shouldCompress)
                        }
                    }.also {
                        // The session is only kept once the pick has finished
                        activeSession = delegate
                    }
                }
            } else {
                null
            }
        } catch (e: Exception) {
            Logger.d("ImagePickerPlugin", "pick image exp: $e")
            null
        }.also {
            release()
        }
    }

    /**
     * Works like pickImage but builds a MultiImagePickerDelegate from the activity directly and
     * returns a list; an empty list stands for invalid arguments or a caught Exception.
     */
    suspend fun pickImageV2(
        activity: Activity,
        source: ImageSource,
        device: CameraDevice? = CameraDevice.REAR,
        maxWidth: Double? = null,
        maxHeight: Double? = null,
        imageQuality: Int? = null,
        shouldCompress: Boolean = false,
        allowMultiple: Boolean = false,
        maxCount: Int = 1,
        needCrop: Boolean = true,
        callback: ImagePickerCallback? = null,
        overridePageName: String = "",
        commonEventTrackerParam: Map<String, Any?> = emptyMap(),
        extra: String? = null
    ): List<PickedImage> {
        this.activity = activity
        registerLifecycle()
        return try {
            if (validateArgs(maxWidth, maxHeight, imageQuality)
            ) {
                MultiImagePickerDelegate(
                    activity,
                    allowMultiple,
                    maxCount,
                    multiSelect,
                    needCrop,
                    overridePageName,
                    commonEventTrackerParam,
                    extra
                ).also {
                    device?.also { device ->
                        it.pickerDelegate.cameraDevice = device
                    }
                }.let { picker ->
                    when (source) {
                        ImageSource.gm_camera -> {
                            // For example, maxCount 3 uses multi-mode capture and maxCount 1 uses
                            // single capture.
                            if (maxCount > 1) {
                                picker.takeLocalCameraInMultiMode(
                                    maxWidth,
                                    maxHeight,
                                    imageQuality,
                                    shouldCompress
                                )
                            } else {
                                picker.takeLocalCamera(maxWidth, maxHeight, imageQuality, shouldCompress)
                            }
                        }

                        ImageSource.gm_gallery -> {
                            // The callback is passed on this gallery path only.
                            picker.takeImageFromGMGallery(
                                maxWidth,
                                maxHeight,
                                imageQuality,
                                shouldCompress,
                                callback
                            )
                        }

                        ImageSource.camera -> {
                            picker.takeImageWithCamera(maxWidth, maxHeight, imageQuality, shouldCompress)
                        }
                    }.also {
                        activeSession = picker
                    }
                }
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            Logger.d("ImagePickerPlugin", "pick image exp: $e")
            emptyList()
        }.also {
            // As in pickImage, the session is destroyed as soon as the list is returned.
            release()
        }
    }

    companion object {
        /**
         * Each call uses a fresh plugin with multiSelect false. Its own multiSelect argument
         * becomes allowMultiple; the picture is scaled to fit maxWidth by maxHeight when given.
         */
        suspend fun pickImage(
            activity: Activity?,
            source: ImageSource,
            shouldCompress: Boolean = false,
            multiSelect: Boolean = false,
            maxCount: Int = 1,
            callback: ImagePickerCallback? = null,
            maxWidth: Double? = null,
            maxHeight: Double? = null
        ): String? {
            // A null activity returns before any plugin is created; imageQuality is passed as
            // null, so quality is never checked on this path.
            activity ?: return null
            return ImagePickerPlugin(false).pickImage(
                activity, source, CameraDevice.REAR, maxWidth, maxHeight, null,
                shouldCompress, multiSelect, maxCount, callback
            )
        }

        /**
         * Uses a fresh plugin with multiSelect false; sizes and quality stay null, allowMultiple
         * stays false and needCrop keeps its default of true.
         */
        suspend fun pickImageV2(
            activity: Activity?,
            source: ImageSource,
            device: CameraDevice = CameraDevice.REAR,
            shouldCompress: Boolean = false,
            maxCount: Int = 1,
            overridePageName: String = "",
            commonEventTrackerParam: Map<String, Any?> = emptyMap(),
            extra: String? = null
        ): List<PickedImage> {
            activity ?: return emptyList()
            return ImagePickerPlugin(false).pickImageV2(
                activity = activity,
                source = source,
                device = device,
                shouldCompress = shouldCompress,
                maxCount = maxCount,
                overridePageName = overridePageName,
                commonEventTrackerParam = commonEventTrackerParam,
                extra = extra
            )
        }

        suspend fun pickFile(
            activity: Activity?,
            acceptTypes: Array<String>,
            allowMultiple: Boolean
        ): GetFileResult? {
            activity ?: return null
            val delegate = DocumentPickerDelegate(activity, allowMultiple)
            // Suspends until the delegate resumes the continuation with a path or null;
            // acceptTypes and continuation are set before launching so the delegate has them when
            // it starts.
            return suspendCancellableCoroutine<String?> {
                delegate.acceptTypes = acceptTypes
                delegate.continuation = it
                delegate.launchForPickFile()
            }?.let {
                it.createFileResult().copy(
                    mineType = delegate.mimeType,
                    pageSize = delegate.pageSize
                )
            }
        }

        /**
         * Passes the app's cacheDir, the same directory createDelegate falls back to.
         */
        fun clearPictureCache(context: BaseApplication) {
            FileUtils.cleanPictureResource(context.cacheDir)
        }
    }
}
