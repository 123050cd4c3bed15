/*
 * Builds image thumbnails from local files and shows them in an ImageView, falling back to loading
 * the full image when no thumbnail comes out. showImageThumbnail reads the image bounds, picks a
 * target size and calls createImageThumbnail. On Android Q and later that uses the platform
 * thumbnail API; on earlier versions it decodes a subsampled bitmap through a content uri in
 * loadScaledBitmap. loadScaledBitmap also shrinks decoded bitmaps that exceed
 * MAX_THUMBNAIL_SIZE_BYTES and reports each outcome through reportCompressionResult. Decoding
 * errors are caught and logged, and they end in a null bitmap.
 */
package com.ss.android.ui_standard.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.util.Size
import android.widget.ImageView
import com.welsato.common.track.LogParams
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.model.GMResult
import com.ss.commonbusiness.context.track.logEventWithParams
import fileprovider.FileProviderCompat
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

object GauthThumbnailUtils {
    /**
     * Outcome of a successful downscale: the scaled bitmap, the decoded bitmap's byte count before
     * scaling, and the scaled bitmap's byte count.
     */
    class CompressBitmapResultOk(
        val bitmap: Bitmap?,
        val originalByteCount: Int?,
        val newOriginalByteCount: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompressBitmapResultOk) return false

            if (bitmap != other.bitmap) return false
            if (originalByteCount != other.originalByteCount) return false
            if (newOriginalByteCount != other.newOriginalByteCount) return false

            return true
        }

        /**
         * Combines the fields with the usual 31 multiplier, counting null fields as 0, so it
         * agrees with equals.
         */
        override fun hashCode(): Int {
            var result = bitmap?.hashCode() ?: 0
            result = 31 * result + (originalByteCount?.hashCode() ?: 0)
            result = 31 * result + (newOriginalByteCount?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CompressBitmapResultOk(bitmap=$bitmap, originalBitmapByteCount=$originalByteCount, newOriginalBitmapByteCount=$newOriginalByteCount)"
        }
    }

    /**
     * Outcome when no downscale was applied. bitmap is still the decoded image, and is null only
     * when decoding failed. loadScaledBitmap returns it, so "not need compress" is an Err that
     * still yields a usable bitmap.
     */
    class CompressBitmapResultErr(
        val bitmap: Bitmap?,
        val originalByteCount: Int?,
        val errorMsg: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompressBitmapResultErr) return false

            if (bitmap != other.bitmap) return false
            if (originalByteCount != other.originalByteCount) return false
            if (errorMsg != other.errorMsg) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bitmap?.hashCode() ?: 0
            result = 31 * result + (originalByteCount?.hashCode() ?: 0)
            result = 31 * result + errorMsg.hashCode()
            return result
        }

        override fun toString(): String {
            return "CompressBitmapResultErr(bitmap=$bitmap, originalBitmapByteCount=$originalByteCount, errorMsg=$errorMsg)"
        }
    }

    /**
     * Decodes in two passes over the same uri: first the bounds only, to choose a sample size,
     * then the pixels. It then caps the byte count by scaling. Exceptions, for example from
     * opening the uri, propagate to createImageThumbnail, which returns null.
     */
    private fun loadScaledBitmap(context: Context, lowQualityUri: Uri, size: Size): Bitmap? {
        val inputStream = context.contentResolver.openInputStream(lowQualityUri)
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, null, opts)
        inputStream?.close()
        val originHeight = opts.outHeight
        // outHeight stays 0 when the bounds could not be read. In that case no sample size is set
        // and the full image is decoded.
        if (originHeight != 0) {
            // Example: a 4000x3000 image with a 400x300 target gives min(10, 10) = 10, and the
            // decoder may round this down to a power of two. A value of 1 or less leaves the image
            // at full resolution.
            val sampleSize = min(opts.outWidth / size.width, opts.outHeight / size.height)
            if (sampleSize > 1) {
                opts.inSampleSize = sampleSize
            }
        }
        opts.inJustDecodeBounds = false
        // The bounds pass has already consumed the first stream, so a new one is opened for the
        // real decode.
        val inputStream2 = context.contentResolver.openInputStream(lowQualityUri)
        val bitmap2: Bitmap? = BitmapFactory.decodeStream(inputStream2, null, opts)
        inputStream2?.close()
        val originByteCount = bitmap2?.byteCount
        val compressBitmapResult: GMResult<CompressBitmapResultOk, CompressBitmapResultErr> = when {
            bitmap2 == null -> {
                GMResult.Err(CompressBitmapResultErr(null, null, "bitmap is null"))
            }

            originByteCount == null || originByteCount <= 0 -> {
                GMResult.Err(
                    CompressBitmapResultErr(
                        bitmap2,
                        originByteCount,
                        "originalBitmapByteCount <= 0 or null"
                    )
                )
            }

            // Bitmaps at or below the limit are returned exactly as decoded.
            originByteCount <= MAX_THUMBNAIL_SIZE_BYTES -> {
                GMResult.Err(CompressBitmapResultErr(bitmap2, originByteCount, "not need compress"))
            }

            else -> {
                try {
                    // The area ratio is clamped to 0..1, and the square root turns it into a
                    // factor for each side. Example: 8388608 bytes gives 0.25 and a scale of 0.5,
                    // so both sides halve and the byte count drops to about 2097152.
                    val scaleX =
                        (MAX_THUMBNAIL_SIZE_BYTES.toFloat() / originByteCount).coerceIn(
                            0f,
                            1f
                        )
                    val scale = sqrt(scaleX.toDouble()).toFloat()
                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    val scaledBitmap =
                        Bitmap.createBitmap(
                            bitmap2,
                            0,
                            0,
                            bitmap2.width,
                            bitmap2.height,
                            matrix,
                            true
                        )
                    Logger.i(
                        TAG,
                        "209715200 / $originByteCount = $scaleX | $scale | ${bitmap2.byteCount} | ${scaledBitmap.byteCount}"
                    )
                    GMResult.Ok(
                        CompressBitmapResultOk(
                            scaledBitmap,
                            originByteCount,
                            scaledBitmap.byteCount
                        )
                    )
                } catch (e: Exception) {
                    // If scaling throws, the unscaled decode is still returned through the Err
                    // branch.
                    GMResult.Err(
                        CompressBitmapResultErr(
                            bitmap2,
                            originByteCount,
                            "compress exception: ${e.message}"
                        )
                    )
                }
            }
        }
        // Both outcomes are reported. duration carries the original height and total_count the
        // original byte count (-1 if unknown). retry_count carries the scaled byte count on
        // success and -1 otherwise.
        return when (compressBitmapResult) {
            is GMResult.Err -> {
                val bitmap = compressBitmapResult.error.bitmap
                val originByteCount = compressBitmapResult.error.originalByteCount
                val error = compressBitmapResult.error.errorMsg
                reportCompressionResult(
                    errorMessage = error,
                    duration = originHeight,
                    isScaled = false,
                    totalCount = originByteCount ?: -1,
                    retryCount = -1
                )
                bitmap
            }

            is GMResult.Ok -> {
                val newBitmap = compressBitmapResult.data.bitmap
                val originByteCount = compressBitmapResult.data.originalByteCount
                val newOriginalBitmapByteCount = compressBitmapResult.data.newOriginalByteCount
                reportCompressionResult(
                    errorMessage = "",
                    duration = originHeight,
                    isScaled = true,
                    totalCount = originByteCount ?: -1,
                    retryCount = newOriginalBitmapByteCount ?: -1
                )
                newBitmap
            }
        }
    }

    /**
     * Decoding runs on the caller's dispatcher, and the code switches to Main only to set the
     * bitmap. The view is held weakly, so nothing is set if it has been collected in the meantime.
     */
    suspend fun showImageThumbnail(
        localMediaPath: String, // local file path, not a uri
        context: Context,
        imageViewWeakReference: WeakReference<ImageView>,
    ) {
        val sizeCalculator = ThumbnailSizeCalculator()
        var createdBitmap: Bitmap? = null
        try {
            val dimensions = getImageDimensions(localMediaPath)
            // When the bounds can't be read, a default fixed size is used instead of a calculated
            // one.
            val size = if (dimensions != null) {
                sizeCalculator.calculateSize(dimensions.first ?: 0, dimensions.second ?: 0)
            } else {
                DefaultThumbnailSize().getFixedSize(0, 0)
            }
            Logger.d(TAG, "getImageDimensions $dimensions $size")
            createdBitmap =
                createImageThumbnail(
                    file = File(localMediaPath),
                    context = context,
                    size = size
                )
            if (createdBitmap != null) {
                // Integer division: 5242880 allocated bytes are logged as 5120KB and 5MB.
                val bitmapSize = (createdBitmap.allocationByteCount / 1024)
                val bitmapSizeMB = bitmapSize / 1024
                Logger.d(
                    TAG,
                    "bitmap(${createdBitmap.width}, ${createdBitmap.height}) memory size: ${bitmapSizeMB}MB (${bitmapSize}KB)"
                )
            }
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "showImageThumbnailWithFallback failed for $localMediaPath: ${e.message}"
            )
            // A failure anywhere above leads to the fallback below, instead of leaving the view
            // empty.
            createdBitmap = null
            // Continue to fallback
        }
        val image = createdBitmap
        if (image != null) {
            withContext(Dispatchers.Main) {
                imageViewWeakReference.get()?.setImageBitmap(image)
            }
        } else {
            // Fallback: the full file goes to the image loader through the same FileProvider
            // authority that the pre-Q thumbnail path uses. Errors here are only logged.
            try {
                val uriToLoad =
                    FileProviderCompat.getUriForFile(
                        context,
                        File(localMediaPath),
                        "${context.packageName}.photo_picker.image_provider"
                    )
                ImageLoadHelper.loadIntoImageView(
                    uriToLoad.toString(),
                    imageViewWeakReference,
                    0,
                    0,
                    "PhotoListAdapter",
                    "page",
                    "fromPage",
                    ThumbnailLoadListener()
                )
            } catch (e: Exception) {
                Logger.e(
                    "ImageSourceRow",
                    "ImageLoader load original image err: ${e.message} $localMediaPath"
                )
            }
        }
    }

    /**
     * Returns null on any exception. On Q and later, ThumbnailUtils decodes the file directly,
     * with no cancellation signal. Earlier versions go through a content uri and loadScaledBitmap,
     * which also reports its result.
     */
    fun createImageThumbnail(
        file: File,
        context: Context,
        size: Size
    ): Bitmap? {
        Logger.d(TAG, "createImageThumbnail $size")
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logger.d(
                    TAG,
                    "use ThumbnailUtils.createImageThumbnail"
                )
                ThumbnailUtils.createImageThumbnail(
                    file,
                    size,
                    null
                )
            } else {
                Logger.d(
                    TAG,
                    "use FileProvider.getUriForFile"
                )
                val uriToLoad =
                    FileProviderCompat.getUriForFile(
                        context,
                        file,
                        "${context.packageName}.photo_picker.image_provider"
                    )
                loadScaledBitmap(context, uriToLoad, size)
            }
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "createImageThumbnail fail for ${e.message} ${file.path}"
            )
            null
        }
    }

    // Reads only the bounds of the image; null when they are not positive or decoding fails
    private fun getImageDimensions(path: String): Pair<Int?, Int?>? {
        try {
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, opts)
            val outWidth = opts.outWidth
            if (outWidth > 0 && opts.outHeight > 0) {
                return Pair(outWidth, opts.outHeight)
            }
        } catch (e: Exception) {
            Logger.e(TAG, "getImageDimensions failed for $path: ${e.message}")
        }
        return null
    }

    private const val TAG = "GauthThumbnailUtils"

    /**
     * Byte limit for decoded pre-Q thumbnails: 2097152 bytes, or 2 MiB of pixel memory. Larger
     * bitmaps are scaled down to about this size.
     */
    private const val MAX_THUMBNAIL_SIZE_BYTES = 2097152

    /**
     * @param totalCount 原图大小
     * @param retryCount 压缩后大小
     */
    private fun reportCompressionResult(
        errorMessage: String,
        duration: Int,
        isScaled: Boolean,
        totalCount: Int,
        retryCount: Int
    ) {
        // The event is queued as dev_feature_stability rather than sent immediately, and scene
        // tells whether the matrix downscale ran.
        logEventWithParams(
            name = "dev_feature_stability",
            params = LogParams().apply {
                put("type", "report_less_android_q_thumbnail_result")
                put("duration", duration)
                put("total_count", totalCount)
                put("scene", if (isScaled) "scaledByMatrix" else "original")
                put("retry_count", retryCount)
                put("error_message", errorMessage)
            },
            immediate = false
        )
    }
}
