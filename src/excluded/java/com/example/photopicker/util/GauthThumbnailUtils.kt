/*
 * Produces a downscaled thumbnail bitmap for an image file and shows it in an ImageView, falling
 * back to an image loader with a content URI when no bitmap can be made.
 * showImageThumbnailWithFallback drives the flow: loadBitmapFromPath reads the bounds with
 * getImageDimensions, asks the given SizeCalculator for a target size and calls
 * createImageThumbnail. From Android Q that uses the platform thumbnail API; below Q it uses
 * decodeScaledBitmap, which subsamples while decoding, shrinks any result above 2 MiB with a
 * matrix and sends one stability event per decode. Failures at each step are logged and turned
 * into null rather than thrown.
 */
package com.example.photopicker.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ThumbnailUtils
import android.os.Build
import android.util.Size
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.welsato.common.track.LogParams
import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.utility.model.GMResult
import com.ss.commonbusiness.context.track.logEventWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.sqrt

object GauthThumbnailUtils {

    /**
     * Decoding runs on the caller's dispatcher and only the view update moves to Main. Because the
     * view is held weakly, a view that is already gone is skipped. The fallback runs only when no
     * bitmap was produced, not when the view is gone.
     */
    suspend fun showImageThumbnailWithFallback(
        path: String,
        context: Context,
        photoWeakRef: WeakReference<ImageView>,
        tag: String,
        sizeCalculator: SizeCalculator
    ) {
        // 第一步：尝试加载bitmap结果
        val bitmapResult = loadBitmapFromPath(
            path = path,
            context = context,
            sizeCalculator = sizeCalculator
        )

        if (bitmapResult != null) {
            // bitmap加载成功，直接显示
            withContext(Dispatchers.Main) {
                photoWeakRef.get()?.setImageBitmap(bitmapResult)
            }
            return
        }

        // 第二步：bitmap加载失败，使用ImageLoader作为fallback
        loadImageWithFallback(
            path = path,
            context = context,
            photoWeakRef = photoWeakRef,
            tag = tag
        )
    }

    /**
     * 使用ImageLoader加载原图作为fallback
     */
    private fun loadImageWithFallback(
        path: String,
        context: Context,
        photoWeakRef: WeakReference<ImageView>,
        tag: String
    ) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the path lies outside
        // the provider's configured roots; the catch logs it and nothing is shown.
        try {
            // 获取 FileProvider URI
            val fileProvider = "${context.packageName}.photo_picker.image_provider"
            val imageUri = FileProvider.getUriForFile(context, fileProvider, File(path))

            // Passes the URI string with zero width and height. Failures arrive later through
            // onError and are only logged under the caller's tag.
            ImageLoadHelper.loadImage(
                imageUri.toString(),
                photoWeakRef,
                0,
                0,
                "PhotoListAdapter",
                "page",
                "fromPage",
                object : ImageLoadCallback {
                    override fun onSuccess(bitmap: Bitmap) {}
                    override fun onError(msg: String) {
                        AppLogger.e(tag, "ImageLoader.loadImage err $msg")
                    }
                }
            )
        } catch (e: Exception) {
            AppLogger.e(tag, "ImageLoader load original image err: ${e.message} $path")
        }
    }

    /**
     * 从文件路径加载bitmap，处理小于Android Q的兼容性问题
     * Handle dimension detection and bitmap creation internally
     */
    internal fun loadBitmapFromPath(
        path: String,
        context: Context,
        sizeCalculator: SizeCalculator
    ): Bitmap? {
        return try {
            // Get dimensions internally
            val dimensions = getImageDimensions(path)
            // When the bounds can't be read, the size comes from FixedSizeCalculator for 0 by 0
            // instead of the given calculator.
            val size = if (dimensions != null) {
                sizeCalculator.calculateSize(dimensions.first ?: 0, dimensions.second ?: 0)
            } else {
                // Fallback to default size if dimensions can't be detected
                FixedSizeCalculator().calculateSize(0, 0)
            }

            AppLogger.d("GauthThumbnailUtils", "getImageDimensions $dimensions $size")

            createImageThumbnail(File(path), context, size)?.also {
                // allocationByteCount divided by 1024 gives KB, and a second integer division
                // gives whole MB, so 3,000,000 bytes logs as 2MB (2929KB).
                val memorySize = it.allocationByteCount / 1024
                AppLogger.d("GauthThumbnailUtils", "bitmap(${it.width}, ${it.height}) memory size: ${memorySize / 1024}MB (${memorySize}KB)")
            }
        } catch (e: Exception) {
            AppLogger.e("GauthThumbnailUtils", "showImageThumbnailWithFallback failed for $path: ${e.message}")
            null
        }
    }

    internal fun createImageThumbnail(file: File, context: Context, size: Size): Bitmap? {
        AppLogger.d("GauthThumbnailUtils", "createImageThumbnail $size")
        return try {
            // ThumbnailUtils.createImageThumbnail throws IOException when it cannot decode, and
            // the catch turns that into null.
            when {
                // Android Q及以上使用原生API
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    AppLogger.d("GauthThumbnailUtils", "use ThumbnailUtils.createImageThumbnail")
                    ThumbnailUtils.createImageThumbnail(file, size, null)
                }
                // Android Q以下使用兼容
                else -> {
                    AppLogger.d("GauthThumbnailUtils", "use FileProvider.getUriForFile")
                    // Below Q the file is read through the app's FileProvider URI and the content
                    // resolver rather than by path.
                    val fileProvider = "${context.packageName}.photo_picker.image_provider"
                    val imageUri = FileProvider.getUriForFile(context, fileProvider, file)
                    decodeScaledBitmap(context, imageUri, size)
                }
            }
        } catch (e: Exception) {
            AppLogger.e("GauthThumbnailUtils", "createImageThumbnail fail for ${e.message} ${file.path}")
            null
        }
    }


    /**
     * Decodes in two passes over two separate streams from the same URI, because the bounds-only
     * pass consumes the first stream. The first pass learns the size and the second does the real
     * decode with a sample size.
     */
    private fun decodeScaledBitmap(context: Context, uri: android.net.Uri, size: Size): Bitmap? {
        val inputStream = context.contentResolver.openInputStream(uri)
        val options = android.graphics.BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        android.graphics.BitmapFactory.decodeStream(inputStream, null, options)
        inputStream?.close()
        // 保留边界解码得到的高度，第二次解码会覆盖 options.outHeight
        val outHeight = options.outHeight

        // 计算压缩比例
        if (outHeight != 0) {
            // Integer division: a 4000x3000 image aimed at 512x384 gives ratios 7 and 7. Taking
            // the smaller ratio keeps both sides at or above the target, and BitmapFactory rounds
            // the value down to a power of two (4 here). A zero target side throws
            // ArithmeticException, which createImageThumbnail catches.
            val widthRatio: Int = options.outWidth / size.width
            val heightRatio: Int = options.outHeight / size.height
            val inSampleSize: Int = if (widthRatio < heightRatio) widthRatio else heightRatio
            if (inSampleSize > 1) options.inSampleSize = inSampleSize
        }

        // 重新获取输入流解码
        val newInputStream = context.contentResolver.openInputStream(uri)
        options.inJustDecodeBounds = false
        val originalBitmap = android.graphics.BitmapFactory.decodeStream(newInputStream, null, options)
        newInputStream?.close()

        val originalBitmapByteCount = originalBitmap?.byteCount

        // Every branch keeps the decoded bitmap when there is one. Err carries the unscaled bitmap
        // when no scaling was needed or scaling failed; Ok carries the scaled copy.
        val resultBitmap = when {
            originalBitmap != null -> {
                if (originalBitmapByteCount == null || originalBitmapByteCount <= 0) {
                    GMResult.Err(CompressBitmapResultErr(originalBitmap, originalBitmapByteCount, "originalBitmapByteCount <= 0 or null"))
                } else if (originalBitmapByteCount <= 1024 * 1024 * 2) {
                    GMResult.Err(CompressBitmapResultErr(originalBitmap, originalBitmapByteCount, "not need compress"))
                } else try {
                    // Scaling both sides by the square root of 2 MiB / byteCount brings the pixel
                    // count, and so the byte count, to about 2 MiB. For example, 8,388,608 bytes
                    // gives ratio 0.25 and scale 0.5, about 2,097,152 bytes.
                    val ratio = (1024 * 1024 * 2f / originalBitmapByteCount).coerceIn(0f, 1f)
                    val scale = sqrt(ratio)
                    val matrix = Matrix().also { it.setScale(scale, scale) }
                    val newBitmap = Bitmap.createBitmap(
                        originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true
                    )
                    val newByteCount = newBitmap.byteCount
                    AppLogger.i(
                        "GauthThumbnailUtils",
                        "209715200 / $originalBitmapByteCount = $ratio | $scale | ${originalBitmap.byteCount} | ${newBitmap.byteCount}"
                    )
                    GMResult.Ok(CompressBitmapResultOk(newBitmap, originalBitmapByteCount, newByteCount))
                } catch (e: Exception) {
                    GMResult.Err(CompressBitmapResultErr(originalBitmap, originalBitmapByteCount, "compress exception: ${e.message}"))
                }
            }

            else -> {
                GMResult.Err(CompressBitmapResultErr(null, originalBitmapByteCount, "bitmap is null"))
            }
        }

        // Err results report false and -1 for the new byte count. In both cases the carried
        // bitmap, possibly null, is what the caller gets.
        return when (resultBitmap) {
            is GMResult.Err -> {
                reportThumbnailResult(resultBitmap.value.errorMsg, outHeight, false, resultBitmap.value.originalBitmapByteCount ?: -1, -1)
                resultBitmap.value.bitmap
            }
            is GMResult.Ok -> {
                reportThumbnailResult("", outHeight, true, resultBitmap.value.originalBitmapByteCount ?: -1, resultBitmap.value.newOriginalBitmapByteCount ?: -1)
                resultBitmap.value.bitmap
            }
        }
    }

    /**
     * Hold the bitmap to return plus byte counts for the report. Ok carries the scaled bitmap and
     * its new count; Err carries the unscaled bitmap, or null, and a reason.
     */
    data class CompressBitmapResultOk(val bitmap: Bitmap?, val originalBitmapByteCount: Int?, val newOriginalBitmapByteCount: Int?)
    data class CompressBitmapResultErr(val bitmap: Bitmap?, val originalBitmapByteCount: Int?, val errorMsg: String)

    /**
     * 获取图片尺寸信息
     */
    internal fun getImageDimensions(path: String): Pair<Int, Int>? {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // With inJustDecodeBounds set, decodeFile returns no bitmap but fills outWidth and
            // outHeight. A file it cannot read leaves them at -1, which maps to null.
            BitmapFactory.decodeFile(path, options)

            if (options.outWidth <= 0 || options.outHeight <= 0) {
                null
            } else {
                options.outWidth to options.outHeight
            }
        } catch (e: Exception) {
            AppLogger.e("GauthThumbnailUtils", "getImageDimensions failed for $path: ${e.message}")
            null
        }
    }



    /**
     * Puts outHeight under duration, the original and scaled byte counts under total_count and
     * retry_count, and scaledByMatrix or original under scene depending on useFallback. The event
     * is sent with isLogUpload false.
     */
    private fun reportThumbnailResult(errorMessage: String, outHeight: Int, useFallback: Boolean, originBytes: Int, newOriginBytes: Int) {
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "report_less_android_q_thumbnail_result")
                put("duration", outHeight)
                put("total_count", originBytes)
                put("scene", if (useFallback) "scaledByMatrix" else "original")
                put("retry_count", newOriginBytes)
                put("error_message", errorMessage)
            },
            isLogUpload = false
        )
    }



}
