package com.pribelor.common.business.utility.imagepreview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.widget.ImageView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.imageloader.image.FrescoUtils
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.tryOrElse
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.preview.AbstractImageLoader
import app.image.ResizeTarget
import com.lxj.xpopup.photoview.PhotoView
import logging.Logger
import preimage.PreImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class XPopImageLoaderImpl : AbstractImageLoader() {
    private val mainScope by lazy { MainScope() }

    override fun cancel() {
        // Cancelling stops pending low and high loads. After this the scope is cancelled, so later
        // launches from loadImage do not run.
        mainScope.cancel()
    }

    /**
     * Returns a local file of the image; if none exists, the loaded bitmap is written to a temp file.
     *
     * @param context context
     * @param uri  the [PreImage] to resolve
     * @return cache file, or null if no bitmap could be loaded or loading failed
     */
    override fun resolveCacheFile(
        context: Context,
        uri: Any,
    ): File? {
        // Any exception, including a uri that is not a PreImage, is logged and yields null.
        return tryOrElse(
            block = {
                val preImage = uri as PreImage
                val localFile = listOf(preImage.highUri, preImage.lowUri)
                    .asSequence()
                    .mapNotNull {
                        val path = if (it.startsWith("file://")) {
                            Uri.parse(it).path
                        } else {
                            it
                        }
                        path?.let { File(it) }
                    }
                    .firstOrNull {
                        // The high path is checked before the low one, and the first existing
                        // regular file wins without any decoding.
                        it.exists() && it.isFile
                    }

                if (localFile != null) {
                    return@tryOrElse localFile
                }

                val highUri = preImage.highUri.toFileUri()
                val resizeTarget = if (preImage.aspectRatio > 0) {
                    // Decoding targets the screen width, and the height follows the aspect ratio.
                    // For example, a width of 1080 and a ratio of 1.5 give a height of 720.
                    ResizeTarget(
                        Int.MAX_VALUE.toFloat(),
                        ScreenUtils.getAppScreenWidth(),
                        (ScreenUtils.getAppScreenWidth() / preImage.aspectRatio).toInt()
                    )
                } else {
                    // An aspectRatio of zero or below skips resizing, which also avoids dividing
                    // by zero.
                    null
                }

                var bmp = FrescoUtils.getBitmapFromRequestSync(
                    FrescoUtils.createImageRequest(Uri.parse(highUri), resizeTarget),
                    inMemory = true
                ).first
                if (bmp != null) {
                    Logger.d(TAG, "high exist ${preImage.highUri}")
                } else {
                    val lowUri = preImage.lowUri.toFileUri()
                    // The low fallback is decoded at full size, with no resize target.
                    val lowBmpResult = FrescoUtils.getBitmapFromRequestSync(
                        FrescoUtils.createImageRequest(Uri.parse(lowUri), null),
                        inMemory = false
                    )
                    bmp = lowBmpResult.first
                }

                if (bmp != null) {
                    val cacheFile = File.createTempFile("image", "jpg")
                    val fileOutputStream = FileOutputStream(cacheFile)
                    // Quality 100 keeps the JPEG as close as possible to the decoded bitmap.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    cacheFile
                } else {
                    null
                }
            },
            throwException = {
                Logger.w(TAG, "load fail $uri", it)
                null
            }
        )
    }

    /**
     * @param imageView image preview view
     * @param preImage  image to show
     * @param isSnapshot is snapshot:1.set place holder; 2.show low not luanch high.
     * @param onFinish receives success and message
     */
    override fun loadImage(
        imageView: ImageView,
        preImage: PreImage,
        isSnapshot: Boolean,
        onFinish: ((success: Boolean, message: String) -> Unit)?
    ) {
        Logger.d(TAG, "call loadImage, isSnapshot: $isSnapshot")
        tryOrElse(
            block = {
                val highUri = preImage.highUri.toFileUri()
                val resizeTarget = if (preImage.aspectRatio > 0) {
                    ResizeTarget(
                        Int.MAX_VALUE.toFloat(),
                        ScreenUtils.getAppScreenWidth(),
                        (ScreenUtils.getAppScreenWidth() / preImage.aspectRatio).toInt()
                    )
                } else {
                    null
                }
                val request = FrescoUtils.createImageRequest(Uri.parse(highUri), resizeTarget)
                val highBmpResult = FrescoUtils.getBitmapFromRequestSync(request, inMemory = true)
                val highBmp = highBmpResult.first
                if (highBmp != null) {
                    Logger.d(TAG, "high exist ${preImage.highUri}")
                    imageView.setImageBitmap(highBmp)
                }

                if (highBmp != null) {
                    if (onFinish != null) {
                        onFinish.invoke(
                            true,
                            "load high suc for the 1st time"
                        )
                    }
                } else {
                    // The coroutine starts only when the synchronous high load failed. If it
                    // succeeded, onFinish was already called once and nothing runs in the
                    // background.
                    mainScope.launch(Dispatchers.IO) {
                        val lowUri = preImage.lowUri.toFileUri()
                        val lowBmpResult =
                            FrescoUtils.getBitmapFromRequestSync(
                                FrescoUtils.createImageRequest(Uri.parse(lowUri), null),
                                inMemory = false
                            )
                        val lowErrHint = lowBmpResult.second
                        val lowBmp = lowBmpResult.first
                        val (tag, message) = withContext(Dispatchers.Main) {
                            if (lowBmp != null) {
                                Logger.d(TAG, "low exist $lowUri")
                                imageView.setImageBitmap(lowBmp)
                                true to "load high err & load low suc"
                            } else {
                                Logger.i(TAG, "low not exist $lowUri")
                                if (isSnapshot) {
                                    setPlaceHolder(imageView, lowErrHint)
                                    false to "load high err & load low err && stop low high again for snapshot"
                                } else {
                                    false to "load high err & load low err"
                                }
                            }
                        }
                        // Snapshots stop after the low attempt and never retry high. onFinish gets
                        // exactly one result, and the placeholder is set only if low failed.
                        if (isSnapshot) {
                            notifyFinishOnMain(onFinish, tag, message)
                            return@launch
                        }
                        Logger.d(TAG, "sync luanch high ${preImage.highUri}")
                        // In the non-snapshot path a shown low bitmap reports success here, and
                        // onFinish is called a second time after the high retry below, so callers
                        // may receive two results.
                        if (tag) {
                            notifyFinishOnMain(onFinish, true, message)
                        }

                        // This retries the same resized high request, this time off the main
                        // thread, after the low image (if any) is already visible.
                        val highBmpResultSync = FrescoUtils.getBitmapFromRequestSync(
                            request,
                            inMemory = false
                        )
                        val highBmpSync = highBmpResultSync.first
                        val hasLow = lowBmp != null
                        val (highTag, highMessage) = withContext(Dispatchers.Main) {
                            if (highBmpSync != null) {
                                Logger.d(TAG, "async get  ${request.sourceUri}")
                                imageView.setImageBitmap(highBmpSync)
                                true to "load high suc for 2ed time"
                            } else if (!hasLow) {
                                setPlaceHolder(imageView, highBmpResultSync.second)
                                false to "load high err for 2ed time & has no low"
                            } else {
                                false to "load high err for 2ed time & has low"
                            }
                        }
                        notifyFinishOnMain(
                            onFinish,
                            highTag,
                            highMessage
                        )
                    }
                }
            },
            throwException = {
                Logger.w(TAG, "load fail $preImage", it)
                onFinish?.invoke(false, "outside try catch")
            }
        )
    }

    private suspend fun notifyFinishOnMain(
        onFinish: ((success: Boolean, message: String) -> Unit)?,
        success: Boolean,
        message: String
    ) {
        // A null callback returns without switching threads.
        if (onFinish == null) return
        // Main.immediate runs the callback inline when already on the main thread, avoiding an
        // extra dispatch.
        withContext(Dispatchers.Main.immediate) {
            onFinish.invoke(success, message)
        }
    }

    private fun String.toFileUri(): String {
        val file = File(this)
        if (file.exists()) {
            return Uri.fromFile(file).toString()
        }
        return this
    }

    /**
     * supportedFormat picks the drawable: true shows the generic failure image, and false shows
     * the not-supported one.
     */
    private fun setPlaceHolder(target: ImageView, supportedFormat: Boolean) {
        Logger.d(TAG, "call setPlaceHolder")
        target.setImageDrawable(
            getDrawable(
                null,
                if (supportedFormat) R.drawable.utility_image_fail else R.drawable.utility_image_fail_not_support // 加载失败的texture
            )
        )
        // A placeholder in a ZoomImageView is centered and cannot be zoomed.
        if (target is PhotoView) {
            target.scaleType = ImageView.ScaleType.CENTER_INSIDE
            target.setZoomable(false)
            target.setColorFilter(
                Color.TRANSPARENT,
                PorterDuff.Mode.DST_OVER
            )
        }
    }

    companion object {
        private const val TAG = "XPopImageLoaderImpl"
    }
}
