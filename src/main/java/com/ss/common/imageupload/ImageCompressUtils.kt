/*
 * Prepares local image files for upload by shrinking them in pixel size, re-encoding them at lower
 * quality and, for one path, turning the result into Base64 text. The shared calculateSampleSize
 * picks a divisor from pixel count and aspect ratio. compressImages and encodeImageToBase64 both
 * scale by that divisor through a Matrix. encodeImageToBase64 then compresses once and hands the
 * stream to compressBitmapIfNecessary, which lowers quality until the data fits 500 KB.
 * compressImage writes that result back over the source file. compressImageByQuality is a separate
 * path: it applies EXIF rotation, samples on a 5000-pixel limit and runs a 5-step quality loop
 * against the caller's KB cap.
 */
package com.ss.common.imageupload

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.util.Base64
import app.settings.SettingsManager
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.runSafely as safe
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.eventgenerator.monitor.SolvingLoadingTrackHelper
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

object ImageCompressUtils {

    /**
     * scaleFactor is a size limit in KB, not a pixel divisor. outputStream must already hold one
     * compression of bitmap at tempQuality, because its current size decides whether any retry
     * happens.
     */
    fun compressBitmapIfNecessary(
        bitmap: Bitmap,
        outputStream: ByteArrayOutputStream,
        tempQuality: Int,
        format: Bitmap.CompressFormat,
        scaleFactor: Int,
        scene: String
    ): ByteArray {
        // Sizes are compared in whole KB by integer division. With a limit of 500, any output up
        // to 500*1024+1023 bytes is returned untouched.
        if (outputStream.size() / 1024 <= scaleFactor) {
            return outputStream.toByteArray()
        }

        // 超过大小上限时逐步降低质量重新压缩，最多重试3次
        val startTime = System.currentTimeMillis()
        val originSize = outputStream.size() / 1024
        var retryCount = 0
        do {
            retryCount++
            outputStream.reset()
            // Each retry lowers quality by 10 from the starting value, floored at 0. A start of 70
            // tries 60, 50 and 40; a start of 100 tries 90, 80 and 70. After the third try the
            // result is kept even if it is still over the limit.
            bitmap.compress(format, max(tempQuality - retryCount * 10, 0), outputStream)
        } while (outputStream.size() / 1024 > scaleFactor && retryCount < 3)

        SolvingLoadingTrackHelper.logStepCost(
            "compress 500k, originSize=${originSize}kb, retryCount=$retryCount"
        )
        val resultByteArray = outputStream.toByteArray()
        // The analytics event is wrapped so that a logging failure cannot replace the already
        // computed result.
        safe {
            LogParams().apply {
                put("type", "upload_compress_500k_count")
                put("count", retryCount)
                // target_size carries the size before the retries, in KB, not the limit.
                put("target_size", originSize)
                put("size", resultByteArray.size / 1024)
                put("duration", System.currentTimeMillis() - startTime)
                put("scene", scene)
                logEventWithParams("dev_feature_stability", this, false)
            }
        }
        return resultByteArray
    }


    /**
     * 压缩图片并返回压缩后的路径
     */
    fun compressImages(
        imagePaths: List<String>,
        imagesSizeList: ArrayList<Pair<Int, Int>>
    ): List<String> {
        val compressedImagePaths = ArrayList<String>()
        // Each image that exists adds exactly one entry to compressedImagePaths and one to
        // imagesSizeList, or none to either, so the two lists stay aligned by index. Missing files
        // and images whose full decode fails are dropped from both lists.
        imagePaths.forEach { path ->
            if (File(path).exists()) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this call only fills outWidth and outHeight, so the
                // sample size is chosen without loading any pixels.
                BitmapFactory.decodeFile(path, options)
                val sampleSize = calculateSampleSize(options.outWidth, options.outHeight)
                var width = options.outWidth
                var height = options.outHeight
                if (sampleSize != 1) {
                    // A full-size decode happens only when the image must shrink. Images with
                    // sample size 1 keep their original path and bounds.
                    val bitmap = BitmapFactory.decodeFile(path) ?: return@forEach
                    val newPath = getCompressedPath(path)
                    val matrix = Matrix()
                    // Scaling by 1/sampleSize with filtering gives, for example, 4000x3000 with
                    // sampleSize 2 an output of 2000x1500.
                    matrix.setScale(
                        1f / sampleSize,
                        1f / sampleSize
                    )
                    val scaledBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                    )
                    width = scaledBitmap.width
                    height = scaledBitmap.height
                    var out: FileOutputStream? = null
                    try {
                        out = FileOutputStream(
                            File(newPath)
                        )
                        // newPath always ends in .jpg, so getCompressFormat returns JPEG here.
                        // check turns a false result from compress into an exception, which the
                        // catch below handles.
                        check(scaledBitmap.compress(
                            getCompressFormat(newPath),
                            80,
                            out
                        ))
                        out.flush()
                    } catch (e: Exception) {
                        // On any write or compress failure the original path and its original
                        // bounds are recorded, so the caller still gets a usable entry.
                        compressedImagePaths.add(path)
                        imagesSizeList.add(Pair(options.outWidth, options.outHeight))
                        return@forEach

                    } finally {
                        safe {
                            out?.close()
                        }
                    }
                    compressedImagePaths.add(newPath)
                } else {
                    compressedImagePaths.add(path)
                }
                // Records the scaled size when a compressed copy was written, or the decoded
                // bounds when the original was kept.
                imagesSizeList.add(Pair(width, height))
            }
        }
        return compressedImagePaths
    }

    /**
     * 将图片文件按指定压缩比例转换为Base64编码字符串，同时支持进一步的质量压缩。
     *
     * @param path 图片文件路径
     * @return Pair<Base64编码字符串, 采样大小>
     *
     *
     * 方法内部首先检查给定的图片路径是否有效，随后通过BitmapFactory解码原始图片的尺寸，
     * 计算缩略图采样率，实际减小Bitmap尺寸。接着，根据配置判断是否需要降低质量，
     * 并将Bitmap压缩成字节数组，最后将字节数组转换为Base64编码返回。
     */
    @SuppressLint("NewApi")
    fun encodeImageToBase64(path: String?, scene: Image2Base64Scene): Pair<String, Int> {
        // 检查输入路径是否为空，若为空则记录错误并返回空字符串和采样率0
        if (path.isNullOrBlank()) {
            logEncodeError("image path is null", scene, path)
            return Pair("", 0)
        }

        // 将路径转换为File对象
        val imageFile = File(path)

        try {
            // 检查文件是否存在，不存在则记录错误并返回空字符串和采样率1
            if (!imageFile.exists()) {
                logEncodeError("file is not exist", scene, path)
                return Pair("", 1)
            }
        } catch (e: SecurityException) {
            // 捕获安全异常，记录错误并返回空字符串和采样率1
            logEncodeError("Security Exception", scene, path)
            return Pair("", 1)
        }

        // 创建BitmapFactory.Options对象，设置为只解码边界信息
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A file that cannot be decoded leaves outWidth and outHeight non-positive, which the next
        // check uses to reject it.
        BitmapFactory.decodeFile(path, options)

        // 检查图片宽高是否有效，无效则记录错误并返回空字符串和采样率1
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            logEncodeError("decode bounds failed", scene, path)
            return Pair("", 1)
        }

        // 计算缩放采样率
        val scaleFactor = calculateSampleSize(options.outWidth, options.outHeight)

        // 获取原始图片文件大小（单位：KB）
        val originSizeKb = imageFile.length() / 1024.0

        // 获取图片格式
        val format = getCompressFormat(path)

        // 保存解码后的Bitmap
        var decodeBitmap: Bitmap? = null
        // 保存压缩后的Bitmap
        var bitmap: Bitmap? = null
        // 保存压缩后的字节数
        var base64SizeKb = 0
        try {
            // 解码原始图片为Bitmap
            decodeBitmap = BitmapFactory.decodeFile(path)
            if (decodeBitmap == null) {
                logEncodeError("decode bitmap failed", scene, path)
                return Pair("", 1)
            }

            // 按采样率缩放，减小解码后的Bitmap尺寸
            val matrix = Matrix()
            matrix.setScale(1f / scaleFactor, 1f / scaleFactor)
            bitmap = Bitmap.createBitmap(
                decodeBitmap,
                0,
                0,
                decodeBitmap.width,
                decodeBitmap.height,
                matrix,
                true
            )

            // 创建ByteArrayOutputStream对象，用于存储Bitmap压缩后的字节数组
            ByteArrayOutputStream().use { baos ->
                // 根据原始大小设置压缩质量
                val tempQuality = if (originSizeKb > SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().compressSizeKb) {
                    70
                } else {
                    100
                }

                // 压缩Bitmap为字节数组
                val compressStatus = bitmap.compress(
                    format,
                    tempQuality,
                    baos
                )

                // 如果压缩失败，记录错误并返回空字符串和采样率1
                if (!compressStatus) {
                    logEncodeError("compress bitmap failed", scene, path)
                    return Pair("", 1)
                }

                // The upload limit is fixed at 500 KB. The scene string tags the analytics event
                // written by the retry step.
                val compressedBytes = compressBitmapIfNecessary(bitmap, baos, tempQuality, format, 500, scene.str)
                // base64SizeKb holds a byte count; the log in finally divides it by 1024.
                base64SizeKb = compressedBytes.size

                // 返回Base64编码字符串和采样率
                return Pair(android.util.Base64.encodeToString(compressedBytes, android.util.Base64.NO_WRAP), scaleFactor)
            }
        } catch (e: Exception) {
            // 捕获异常，记录错误并返回空字符串和采样率1
            Logger.appLogger.e("ImageCompressUtils", "encodeImageToBase64 error:" + e.message)
            // The second value is 1 for every failure after the path check and 0 only for a null
            // or blank path. Callers must test the empty string, not the number, to detect
            // failure.
            logEncodeError("msg: ${e.message}, cause msg: ${e.cause?.message}", scene, path)
            return Pair("", 1)
        } finally {
            // 确保decodeBitmap和bitmap都被回收，避免OOM
            if (bitmap != decodeBitmap) {
                bitmap?.recycle()
            }
            decodeBitmap?.recycle()
            // Runs on every exit from the try, including the early failure returns. For those,
            // base64SizeKb is still 0.
            SolvingLoadingTrackHelper.logStepCost(
                "encode base64 finish, originSize=$originSizeKb" +
                    "kb, base64Size=${base64SizeKb / 1024.0}kb"
            )
        }
    }


    private fun getCompressFormat(newPath: String): Bitmap.CompressFormat {
        // A path with no dot falls back to "jpg" and so to JPEG. Matching is case-sensitive, so
        // only lower-case suffixes reach the PNG and JPEG branches.
        val suffix = newPath.substringAfterLast(".", "jpg")
        return when {
            suffix.endsWith("png") -> {
                Bitmap.CompressFormat.PNG
            }

            suffix.endsWith("jpg") || suffix.endsWith("jpeg") -> {
                Bitmap.CompressFormat.JPEG
            }

            else -> {
                // WEBP_LOSSY exists only from API 30, so older devices use the older WEBP
                // constant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Bitmap.CompressFormat.WEBP_LOSSY
                } else {
                    Bitmap.CompressFormat.WEBP
                }
            }
        }
    }

    /**
     * 将图片按场景压缩后，覆盖写回原图片文件。
     *
     * @param imagePath 图片文件路径
     */
    fun compressImage(imagePath: String, scene: Image2Base64Scene) {
        // The image goes through Base64 and back, so the bytes written are those from
        // encodeImageToBase64. They are scaled, quality-reduced and in the format picked from this
        // path's suffix.
        val base64Data = encodeImageToBase64(imagePath, scene)
        val decodedBytes = Base64.decode(base64Data.first, Base64.NO_WRAP)
        // 编码失败时不覆盖原文件
        if (decodedBytes.isEmpty()) {
            return
        }
        // FileOutputStream truncates the original before writing. Errors during the write are
        // swallowed by safe, leaving no signal to the caller.
        safe {
            // 创建文件输出流，将解码后的Base64数据写入文件
            FileOutputStream(imagePath).use { outputStream ->
                outputStream.write(decodedBytes)
            }
        }
    }

    /**
     * 按质量压缩图片：尺寸过大时先采样解码，并按EXIF方向旋转
     *
     * @param imagePaths 要压缩的图片路径列表
     * @param imagesSizeList 用于存储压缩后图片尺寸的列表
     * @param maxSize 压缩后图片大小上限（KB）
     * @return 压缩后的图片路径列表
     */
    fun compressImageByQuality(
        imagePaths: List<String>,
        imagesSizeList: ArrayList<Pair<Int, Int>>,
        maxSize: Int
    ): List<String> {
        val compressedImagePaths = ArrayList<String>()
        imagePaths.forEach { path ->
            if (File(path).exists()) {
                var compressBitmap: Bitmap? = null
                safeRun({
                    // 读取图片的旋转角度
                    val rotationAngle = try {
                        // Only EXIF values 3, 6 and 8 are treated as rotations. Any other value,
                        // including mirrored orientations, gives 0.
                        when (ExifInterface(path).getAttributeInt("Orientation", 1)) {
                            3 -> 180
                            6 -> 90
                            8 -> 270
                            else -> 0
                        }
                    } catch (e: Exception) {
                        0
                    }

                    // 宽或高超过5000时按比例采样解码
                    compressBitmap = try {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(path, options)
                        val outHeight = options.outHeight
                        val outWidth = options.outWidth
                        var inSampleSize = 1
                        if (outHeight > 5000 || outWidth > 5000) {
                            // Each dimension's ratio to 5000 is rounded, and the larger ratio
                            // wins. 12000x8000 gives round(2.4)=2 and round(1.6)=2, so sample size
                            // 2; 6000x4000 gives 1 and 1, so it decodes at full size.
                            inSampleSize = Math.round(outHeight / 5000f)
                            val widthRatio = Math.round(outWidth / 5000f)
                            if (inSampleSize < widthRatio) {
                                inSampleSize = widthRatio
                            }
                        }
                        options.inSampleSize = inSampleSize
                        options.inJustDecodeBounds = false
                        // A null result here, or an exception above, leaves compressBitmap null,
                        // and the image is skipped in both output lists.
                        BitmapFactory.decodeFile(path, options)
                    } catch (e: Exception) {
                        null
                    }
                    val newPath = getCompressedPath(path)

                    compressBitmap?.let { bitmap ->
                        val quarterTurn = rotationAngle == 90 || rotationAngle == 270
                        // For a quarter turn the reported width and height are swapped, so
                        // imagesSizeList matches the rotated output rather than the decoded
                        // bitmap.
                        val width = if (quarterTurn) bitmap.height else bitmap.width
                        val height = if (quarterTurn) bitmap.width else bitmap.height

                        // 压缩图片
                        var outputStream: ByteArrayOutputStream? = null
                        try {
                            // 获取压缩格式
                            val lowerCasePath = path.lowercase(Locale.ROOT)
                            // The output format follows the source path's suffix in lower case,
                            // and anything unrecognised is written as PNG.
                            val format = when {
                                lowerCasePath.endsWith("png") -> Bitmap.CompressFormat.PNG
                                lowerCasePath.endsWith("jpg") || lowerCasePath.endsWith("jpeg") -> Bitmap.CompressFormat.JPEG
                                lowerCasePath.endsWith("webp") -> Bitmap.CompressFormat.WEBP
                                else -> Bitmap.CompressFormat.PNG
                            }

                            // 创建一个新的 Bitmap 来应用旋转
                            var rotatedBitmap = bitmap
                            if (rotationAngle != 0) {
                                val rotateMatrix = Matrix()
                                // Rotating about the bitmap centre lets createBitmap produce a new
                                // bitmap with the swapped dimensions for 90 or 270 degrees.
                                rotateMatrix.setRotate(
                                    rotationAngle.toFloat(),
                                    bitmap.width / 2f,
                                    bitmap.height / 2f
                                )
                                rotatedBitmap = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    0,
                                    bitmap.width,
                                    bitmap.height,
                                    rotateMatrix,
                                    true
                                )
                            }
                            outputStream = ByteArrayOutputStream()
                            rotatedBitmap.compress(format, 100, outputStream)
                            var currentQuality = 100

                            // 循环压缩直到文件大小符合要求
                            while (outputStream.toByteArray().size / 1024 > maxSize && currentQuality > 0) {
                                outputStream.reset()
                                rotatedBitmap.compress(format, currentQuality, outputStream)
                                currentQuality -= 5 // 下降的步长
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // outputStream is non-null only if the first compression step was reached.
                        // An exception before that point drops the image from both lists.
                        if (outputStream != null) {
                            var fileOutputStream: FileOutputStream? = null
                            try {
                                fileOutputStream = FileOutputStream(File(newPath))
                                fileOutputStream.write(outputStream.toByteArray())
                                fileOutputStream.flush()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                fileOutputStream?.close()
                                outputStream.close()
                            }
                            // The path and size are added together, keeping the two lists aligned
                            // by index.
                            compressedImagePaths.add(newPath)
                            imagesSizeList.add(Pair(width, height))
                        }
                    }
                }, {
                    // Recycles the sampled decode once processing of this path ends, unless it was
                    // already recycled.
                    if (compressBitmap?.isRecycled == false) {
                        compressBitmap?.recycle()
                    }
                })
            }
        }
        return compressedImagePaths
    }


    /**
     * Returns the divisor that compressImages and encodeImageToBase64 pass to their scale Matrix.
     * 1 means the image keeps its size.
     */
    private fun calculateSampleSize(width: Int, height: Int): Int {
        var w = width
        var h = height
        return if (w * h < VALID_IMAGE_SIZE_THRESHOLD) {
            1
        } else {
            // Odd dimensions are bumped to even before the ratio is taken, so 1081 is treated as
            // 1082.
            if (w % 2 == 1) {
                ++w
            }
            if (h % 2 == 1) {
                ++h
            }
            val longSideCeil = max(w, h)
            val shortSideFloat = min(w, h).toFloat()
            val ratio = shortSideFloat / longSideCeil
            // 4000x3000 gives ratio 0.75 and a long side of 4000, so the result is 2. 1920x1080
            // gives a ratio of exactly 0.5625, so it goes to the next branch instead.
            if (ratio > 0.5625 && ratio <= 1.0F) {
                when {
                    longSideCeil < 1664 -> {
                        1
                    }

                    longSideCeil >= 1664 && longSideCeil < 4990 -> {
                        2
                    }

                    longSideCeil in 4991..10239 -> {
                        4
                    }

                    else -> {
                        // Very large near-square images divide the long side by 1280. 12800x12800
                        // gives 10.
                        longSideCeil / 1280
                    }
                }
            } else if (ratio > 0.5 && ratio <= 0.5625) {
                // 1920x1080 lands here: 1920/1280 is 1. A long side under 1280 would give 0, which
                // is raised to 1.
                val sampleSize = longSideCeil / 1280
                if (sampleSize == 0) 1 else sampleSize
            } else {
                // This equals ceil(short side / 1280). 1000x4000 gives ratio 0.25, 4000/5120 =
                // 0.78, so 1; 2600x6000 gives 3.
                Math.ceil(longSideCeil / (1280.0 / ratio)).toInt()
            }

        }
    }

    /**
     * The suffix is always "jpg", so "photo.png" gives "photo_compressed.jpg", and "a.b.png" gives
     * "a.b_compressed.jpg". The file goes next to the original, and an existing file with that name
     * is overwritten.
     */
    private fun getCompressedPath(path: String): String {
        val originFile = File(path)
        val fileName = originFile.nameWithoutExtension
        val newFile = File(originFile.parent, "${fileName}_compressed.jpg")
        return newFile.absolutePath
    }

    /**
     * This is 2,000,000 pixels. 1920x1080 at 2,073,600 is above it and goes through the ratio
     * rules.
     */
    private val VALID_IMAGE_SIZE_THRESHOLD =
        4 * 500 * 1000 // 像素总数小于该值时不缩放

    /**
     * str is the value sent as the scene field in analytics events from this object.
     */
    enum class Image2Base64Scene(val str: String) {
        JSB_SELECT_IMAGE_COMMON("jsb_select_image_common"),
        CREATE_V3("create_v3"),
        QUERY_V2("query_v2"),
        QUERY_ALL_THINKING("query_all_thinking"),
        ALL_THINKING_TO_WEB("all_thinking_to_web"),
        TRANSLATE("translate"),
        SERVER_PHOTO_CROP("server_photo_crop"),

        LIVE_TUTOR_TAB("live_tutor_tab"),
        LIVE_TUTOR_ROOM_PHOTO("live_tutor_room_photo")
    }

    /**
     * Each call sends one dev_feature_stability event of type encode_base64_empty. The event
     * carries the server-clock timestamp and the failing path, which may be null.
     */
    private fun logEncodeError(msg: String?, scene: Image2Base64Scene, path: String?) {
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "encode_base64_empty")
                put("scene", scene.str)
                put("error_message", msg)
                put("path", path)
                put("timestamp", ServerTimeClock.getCurrentTimeMillis())
            },
            false
        )
    }
}
