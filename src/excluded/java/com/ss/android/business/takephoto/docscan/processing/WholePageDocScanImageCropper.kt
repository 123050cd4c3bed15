/*
 * Auto-crops a captured photo to the document outline and writes the result as a JPEG next to the
 * source, returning its path or null. The flow first reads the image bounds and decodes a
 * downsampled copy. That copy is rotated by the device rotation and center-cropped to the preview
 * aspect ratio, and the engine detects a four-point outline on it. The points are normalized to
 * 0..1, and the small bitmap is freed before the full-resolution image is decoded. A
 * PreviewCoordinateTransform then replays the same rotation and crop to map the points back onto
 * the unrotated full image, where the engine crops. Each failure logs a "fallback" reason and
 * returns null.
 */
package com.ss.android.business.takephoto.docscan.processing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.media.ExifInterface
import app.scan.DocScanSupport
import com.renvenia.m.lib.camera.scanner.TutorDocScannerEngine
import com.ss.android.business.takephoto.docscan.engine.WholePageDocScannerEngineProvider
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException

object WholePageDocScanImageCropper {
    /**
     * Holds either fractions of the aligned detection bitmap (after normalizePoints) or pixel
     * positions in the unrotated full image (after transformPoints).
     */
    data class CoordinatePoint(
        val x: Float,
        val y: Float,
    )

    private data class BitmapBounds(
        val width: Int,
        val height: Int,
    )

    private data class AlignedBitmapResult(val bitmap: Bitmap)

    /**
     * Describes how an unrotated source of sourceWidth x sourceHeight becomes, after a clockwise
     * rotation by rotationDegrees, a rotatedWidth x rotatedHeight image. The crop fields give a
     * centered rectangle inside that rotated image matching the preview ratio.
     */
    data class PreviewCoordinateTransform(
        val sourceWidth: Int,
        val sourceHeight: Int,
        val rotationDegrees: Int,
        val rotatedWidth: Int,
        val rotatedHeight: Int,
        val cropLeft: Int,
        val cropTop: Int,
        val cropWidth: Int,
        val cropHeight: Int,
    )

    /**
     * 拍摄后自动裁边入口：先在按预览比例对齐的采样图上检测四边形，再把坐标映射回全分辨率图进行裁剪。
     *
     * 成功时返回裁剪结果的文件路径，任一环节失败时返回 null。
     */
    suspend fun cropWithFinalImageScan(
        engine: TutorDocScannerEngine,
        path: String,
        source: String,
        previewRatio: Float?,
        deviceRotation: Int,
    ): String? {
        val startTime = System.currentTimeMillis()
        val file = File(path)
        DocScanMonitor.logInfo("crop", "start", createLogParams(source, path))

        if (!file.exists()) {
            DocScanMonitor.logInfo(
                "crop",
                "fallback",
                createLogParams(source, path) + mapOf("reason" to "file_not_exists"),
            )
            return null
        }

        /**
         * A read failure yields -1, which is neither UNDEFINED nor NORMAL, so unreadable EXIF also
         * falls back here.
         */
        val exifOrientation = readExifOrientation(path)
        if (exifOrientation != ExifInterface.ORIENTATION_UNDEFINED &&
            exifOrientation != ExifInterface.ORIENTATION_NORMAL
        ) {
            DocScanMonitor.logInfo(
                "crop",
                "fallback",
                createLogParams(source, path) + mapOf(
                    "reason" to "invalid_exif_orientation",
                    "exif_orientation" to exifOrientation,
                ),
            )
            return null
        }

        /**
         * Declared outside the try so the finally block can recycle whichever bitmaps are still
         * held and the catch blocks can delete a partial output file.
         */
        var rotated: Bitmap? = null
        var alignedBitmap: Bitmap? = null
        var finalBitmap: Bitmap? = null
        var outputFile: File? = null

        return try {
            val bounds = readBitmapBounds(path)
            if (bounds == null) {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf("reason" to "bitmap_null"),
                )
                return null
            }
            val originSize = "${bounds.width}x${bounds.height}"

            // Folds any integer into 0..359, e.g. -90 gives (-90 + 360) % 360 = 270 and 450 gives
            // 90.
            val normalizedRotation = ((deviceRotation % 360) + 360) % 360
            if (normalizedRotation % 90 != 0) {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf(
                        "reason" to "invalid_rotation",
                        "device_orientation" to deviceRotation,
                    ),
                )
                return null
            }
            // The computed sample size is only a starting point; decodeSampledBitmap doubles it
            // after a null decode or OutOfMemoryError.
            val sampledBitmap = decodeSampledBitmap(calculateInSampleSize(bounds.width, bounds.height), path)
            if (sampledBitmap == null) {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf("reason" to "bitmap_null"),
                )
                return null
            }

            // alignBitmap takes ownership of sampledBitmap. It recycles sampledBitmap when
            // rotation or cropping produces a new bitmap, and recycles it on error, so
            // sampledBitmap must not be touched afterwards.
            val alignedResult = alignBitmap(sampledBitmap, normalizedRotation, previewRatio)
            alignedBitmap = alignedResult.bitmap
            val alignedSize = "${alignedBitmap.width}x${alignedBitmap.height}"
            // EXIF 方向已确认为正常，全分辨率图不再做 EXIF 旋转
            val exifRotation = 0

            // 四边形检测在对齐后的图像上进行，确保坐标空间一致
            val result = WholePageDocScannerEngineProvider.scan(engine, alignedBitmap, null, "crop")
            // A null scan result becomes an empty list, which normalizePoints rejects because it
            // needs exactly four points.
            val points = result?.points ?: emptyList()
            val normalizedPoints = normalizePoints(points, alignedBitmap.width, alignedBitmap.height)
            if (normalizedPoints == null) {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf(
                        "reason" to "invalid_points",
                        "scan_result" to formatPoints(points),
                    ),
                )
                return null
            }
            // 检测完成后先释放对齐图，再解码全分辨率图
            recycleBitmap(alignedBitmap)
            alignedBitmap = null

            // With exifRotation fixed at 0 this returns the decoded bitmap unchanged, so
            // fullRotated is the full image in its stored, unrotated orientation. The return null
            // inside run exits cropWithFinalImageScan itself, and the finally block still runs.
            val fullRotated = rotateBitmapOrRecycle(
                exifRotation,
                run {
                    val fullOptions =
                        BitmapFactory.Options().apply {
                            inSampleSize = 1
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }
                    val decoded = BitmapFactory.decodeFile(path, fullOptions)
                    decoded ?: run {
                        DocScanMonitor.logInfo(
                            "crop",
                            "fallback",
                            createLogParams(source, path) + mapOf("reason" to "bitmap_null"),
                        )
                        return null
                    }
                },
            ).also { fullRotated ->
                rotated = fullRotated
            }
            // Rebuilds, at full resolution, the same rotation and centered ratio crop that
            // alignBitmap applied to the sample. The sample is a scaled copy, so normalized points
            // land at matching relative positions.
            val transform = createPreviewTransform(
                fullRotated.width,
                fullRotated.height,
                normalizedRotation,
                previewRatio,
            )
            // createPreviewTransform returns null for non-positive sizes or a rotation that is not
            // a multiple of 90.
            if (transform == null) {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf(
                        "reason" to "invalid_rotation",
                        "device_orientation" to deviceRotation,
                    ),
                )
                return null
            }
            val fullPoints = transformPoints(normalizedPoints, transform)
            if (fullPoints == null) {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf(
                        "reason" to "invalid_points",
                        "device_orientation" to deviceRotation,
                        "working_rotation" to normalizedRotation,
                    ),
                )
                return null
            }

            val cropPoints = fullPoints.map { PointF(it.x, it.y) }
            val cropResult =
                WholePageDocScannerEngineProvider.cropWithPoints(
                    engine,
                    fullRotated,
                    cropPoints,
                )
            // Assigned before the null check so the finally block can recycle the cropped bitmap
            // on every later exit path.
            finalBitmap = cropResult?.croppedBitmap
            val bitmap = finalBitmap ?: run {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf(
                        "reason" to "invalid_bitmap",
                        "scan_result" to formatPoints(cropPoints),
                    ),
                )
                return null
            }
            if (bitmap.width <= 0 || bitmap.height <= 0) {
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf(
                        "reason" to "invalid_bitmap",
                        "output_size" to "${bitmap.width}x${bitmap.height}",
                        "scan_result" to formatPoints(cropPoints),
                    ),
                )
                return null
            }

            // The file goes in the source file's directory, and the timestamp plus the source base
            // name keeps repeated crops of the same photo from colliding.
            outputFile = File(file.parentFile, "doc_scan_${System.currentTimeMillis()}_${file.nameWithoutExtension}.jpg")
            val outputPath = outputFile.absolutePath
            val outputSize = bitmap.width.toString() + "x" + bitmap.height.toString()
            // use closes the stream even if compress throws, and compress returns false when
            // encoding fails.
            val success = FileOutputStream(outputFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            if (!success) {
                outputFile.delete()
                DocScanMonitor.logInfo(
                    "crop",
                    "fallback",
                    createLogParams(source, path) + mapOf("reason" to "compress_failed"),
                )
                return null
            }

            DocScanMonitor.logInfo(
                "crop",
                "success",
                mapOf(
                    "source" to source,
                    "origin_size" to originSize,
                    "bitmap_size" to "detect=$alignedSize,full=${fullRotated.width}x${fullRotated.height}",
                    "output_size" to outputSize,
                    "exif_rotation" to exifRotation,
                    "device_orientation" to deviceRotation,
                    "working_rotation" to normalizedRotation,
                    "aligned_size" to "${transform.cropWidth}x${transform.cropHeight}",
                    "target" to "preview=$previewRatio",
                    "crop_strategy" to "detect_then_full_resolution_crop",
                    "output_path" to outputPath,
                    "scan_result" to formatPoints(cropPoints),
                    "duration" to (System.currentTimeMillis() - startTime),
                ),
            )
            outputPath
        } catch (e: CancellationException) {
            outputFile?.delete()
            throw e
        } catch (e: OutOfMemoryError) {
            outputFile?.delete()
            DocScanMonitor.logError(
                e,
                "crop",
                createLogParams(source, path) + mapOf(
                    "reason" to "out_of_memory",
                    "duration" to (System.currentTimeMillis() - startTime),
                ),
            )
            null
        } catch (e: Exception) {
            outputFile?.delete()
            DocScanMonitor.logError(
                e,
                "crop",
                createLogParams(source, path) + mapOf("duration" to (System.currentTimeMillis() - startTime)),
            )
            null
        } finally {
            // 裁剪结果可能与全分辨率图是同一个 Bitmap，此时只回收一次。
            if (finalBitmap !== rotated) {
                recycleBitmap(finalBitmap)
            }
            recycleBitmap(rotated)
            // alignedBitmap is non-null here only when an exit happened between alignment and its
            // release after detection; recycleBitmap ignores null and already recycled bitmaps.
            recycleBitmap(alignedBitmap)
        }
    }

    /**
     * Tries increasing sample sizes until a decode succeeds, treating null and OutOfMemoryError
     * alike. With initial 2 and a cap of 8 it attempts 2, 4, 8 and then gives up with null.
     */
    private fun decodeSampledBitmap(
        initialSampleSize: Int,
        path: String,
    ): Bitmap? {
        val maxSampleSize = DocScanSupport.scanSettings.decodeBitmapMaxSampleSize.coerceAtLeast(1)
        var sampleSize = initialSampleSize
        while (sampleSize <= maxSampleSize) {
            val decoded = try {
                val options = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                BitmapFactory.decodeFile(path, options)
            } catch (_: OutOfMemoryError) {
                null
            }
            if (decoded != null) return decoded
            // Stops once the cap has been tried, since doubling and coercing at the cap would
            // repeat the same size forever.
            if (sampleSize >= maxSampleSize) break
            sampleSize = (sampleSize * 2).coerceAtMost(maxSampleSize)
        }
        return null
    }

    /**
     * Recycles source if rotation throws, because the caller has not yet stored the bitmap
     * anywhere the finally block could reach.
     */
    private fun rotateBitmapOrRecycle(
        exifOrientation: Int,
        source: Bitmap,
    ): Bitmap {
        return try {
            rotateBitmap(exifOrientation, source)
        } catch (error: Throwable) {
            recycleBitmap(source)
            throw error
        }
    }

    private fun alignBitmap(
        bitmap: Bitmap,
        workingRotation: Int,
        targetAspectRatio: Float?,
    ): AlignedBitmapResult {
        var current = bitmap
        return try {
            // 顺序：先做 EXIF 旋转（固定为 0），再按工作旋转角度旋转，最后按目标比例居中裁剪。
            current = rotateBitmap(0, current)
            current = rotateBitmap(workingRotation, current)
            val ratioCropped = centerCropToAspectRatio(current, targetAspectRatio)
            // centerCropToAspectRatio returns its input unchanged when no crop is needed, and
            // recycling in that case would destroy the result.
            if (ratioCropped !== current) {
                recycleBitmap(current)
                current = ratioCropped
            }
            AlignedBitmapResult(bitmap = current)
        } catch (error: Throwable) {
            recycleBitmap(current)
            throw error
        }
    }

    /**
     * Doubles the sample size from 1 until both the long edge and pixel count fit the configured
     * limits, or the cap is reached. For example, with a long-edge limit of 2000 and a pixel limit
     * of 4,000,000, a 4000x3000 image fails at size 1 (long edge 4000). It passes at 2, at
     * 2000x1500 and 3,000,000 pixels. The cap is returned even when the limits are still exceeded.
     */
    private fun calculateInSampleSize(
        width: Int,
        height: Int,
    ): Int {
        val maxSampleSize = DocScanSupport.scanSettings.decodeBitmapMaxSampleSize.coerceAtLeast(1)
        var sampleSize = 1
        while (sampleSize < maxSampleSize) {
            val sampledWidth = (width / sampleSize).coerceAtLeast(1)
            val sampledHeight = (height / sampleSize).coerceAtLeast(1)
            val sampledLongEdge = maxOf(sampledWidth, sampledHeight)
            val sampledPixels = sampledWidth.toLong() * sampledHeight.toLong()
            if (
                sampledLongEdge <= DocScanSupport.scanSettings.decodeBitmapMaxLongEdge.coerceAtLeast(1) &&
                sampledPixels <= DocScanSupport.scanSettings.decodeBitmapMaxPixels.coerceAtLeast(1)
            ) {
                break
            }
            sampleSize = (sampleSize * 2).coerceAtMost(maxSampleSize)
        }
        return sampleSize
    }

    private fun createLogParams(
        source: String,
        path: String,
    ): Map<String, Any?> {
        return mapOf("source" to source, "path" to path)
    }

    /**
     * Requires exactly four finite points and a bitmap larger than 1x1. The return null inside map
     * exits the whole function. Values are divided, not clamped, so (540, 960) on 1080x1920
     * becomes (0.5, 0.5).
     */
    private fun normalizePoints(
        points: List<PointF>,
        width: Int,
        height: Int,
    ): List<CoordinatePoint>? {
        if (points.size != 4 || width <= 1 || height <= 1) return null
        return points.map { point ->
            if (point.x.isNaN() || point.x.isInfinite() || point.y.isNaN() || point.y.isInfinite()) {
                return null
            }
            CoordinatePoint(x = point.x / width.toFloat(), y = point.y / height.toFloat())
        }
    }

    private fun formatPoints(points: List<PointF>): String {
        return points.joinToString(prefix = "[", postfix = "]", transform = PointF::toString)
    }

    private fun recycleBitmap(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * Shrinks one side so width/height approaches the target, never growing either side. 4000x3000
     * (1.333) with target 0.75 narrows the width to 3000*0.75 = 2250, giving 2250x3000. 3000x4000
     * (0.75) with target 1.0 shortens the height to 3000, giving 3000x3000. Invalid input, or a
     * ratio within 0.001 of the target, comes back unchanged.
     */
    fun fitSizeToAspectRatio(
        width: Int,
        height: Int,
        targetAspectRatio: Float?,
    ): Pair<Int, Int> {
        if (width <= 0 || height <= 0 || targetAspectRatio == null ||
            !(targetAspectRatio.isFinite() && targetAspectRatio > 0f)
        ) {
            return width to height
        }
        val currentRatio = width.toFloat() / height.toFloat()
        if (kotlin.math.abs(currentRatio - targetAspectRatio) <= 0.001f) {
            return width to height
        }
        return if (currentRatio > targetAspectRatio) {
            // toInt truncates, and coerceIn keeps the side at least 1 and no larger than the
            // original.
            val targetWidth = (height * targetAspectRatio).toInt().coerceIn(1, width)
            targetWidth to height
        } else {
            val targetHeight = (width / targetAspectRatio).toInt().coerceIn(1, height)
            width to targetHeight
        }
    }

    /**
     * At 90 or 270 degrees the rotated dimensions swap. For example, 4000x3000 at 90 degrees
     * becomes 3000x4000. With a preview ratio of 0.75 that already matches, so the crop covers all
     * of it at offset 0,0. Offsets use integer division, so an odd leftover pixel goes to the
     * right or bottom.
     */
    private fun createPreviewTransform(
        sourceWidth: Int,
        sourceHeight: Int,
        rotationDegrees: Int,
        targetAspectRatio: Float?,
    ): PreviewCoordinateTransform? {
        if (sourceWidth <= 0 || sourceHeight <= 0) return null
        val rotation = ((rotationDegrees % 360) + 360) % 360
        if (rotation % 90 != 0) return null
        val rotatedWidth = if (rotation == 90 || rotation == 270) sourceHeight else sourceWidth
        val rotatedHeight = if (rotation == 90 || rotation == 270) sourceWidth else sourceHeight
        val (cropWidth, cropHeight) = fitSizeToAspectRatio(rotatedWidth, rotatedHeight, targetAspectRatio)
        return PreviewCoordinateTransform(
            sourceWidth = sourceWidth,
            sourceHeight = sourceHeight,
            rotationDegrees = rotation,
            rotatedWidth = rotatedWidth,
            rotatedHeight = rotatedHeight,
            cropLeft = (rotatedWidth - cropWidth) / 2,
            cropTop = (rotatedHeight - cropHeight) / 2,
            cropWidth = cropWidth,
            cropHeight = cropHeight,
        )
    }

    /**
     * Scales each normalized point into the crop rectangle of the rotated image, undoes the
     * clockwise rotation to reach source pixels, and clamps to the source bounds. With source
     * 4000x3000 at 90 degrees and a full crop, normalized (0,0) maps to rotated (0,0) and then to
     * source (0,3000). Normalized (1,0) maps to rotated (3000,0) and then to source (0,0).
     */
    fun transformPoints(
        normalizedPoints: List<CoordinatePoint>,
        transform: PreviewCoordinateTransform,
    ): List<CoordinatePoint>? {
        if (normalizedPoints.size != 4) return null
        val rotatedPoints = normalizedPoints.map { point ->
            if (point.x.isNaN() || point.x.isInfinite() || point.y.isNaN() || point.y.isInfinite()) return null
            val rotatedX = transform.cropLeft + point.x * transform.cropWidth
            val rotatedY = transform.cropTop + point.y * transform.cropHeight
            when (transform.rotationDegrees) {
                90 -> CoordinatePoint(x = rotatedY, y = transform.sourceHeight - rotatedX)
                180 -> CoordinatePoint(x = transform.sourceWidth - rotatedX, y = transform.sourceHeight - rotatedY)
                270 -> CoordinatePoint(x = transform.sourceWidth - rotatedY, y = rotatedX)
                else -> CoordinatePoint(x = rotatedX, y = rotatedY)
            }
        }.map { point ->
            CoordinatePoint(
                x = point.x.coerceIn(0f, transform.sourceWidth.toFloat()),
                y = point.y.coerceIn(0f, transform.sourceHeight.toFloat()),
            )
        }
        // Shifts the list cyclically by one place per 90 degrees while keeping the winding. In the
        // 90 degree example above, the second point lands at the source's (0,0) and moves to the
        // front.
        val order = when (transform.rotationDegrees) {
            90 -> intArrayOf(1, 2, 3, 0)
            180 -> intArrayOf(2, 3, 0, 1)
            270 -> intArrayOf(3, 0, 1, 2)
            else -> intArrayOf(0, 1, 2, 3)
        }
        return order.map(rotatedPoints::get)
    }

    /**
     * The input is recycled whenever a new bitmap is produced, so callers must keep only the
     * returned bitmap. The true flag applies filtering when resampling through the matrix.
     */
    private fun rotateBitmap(
        rotation: Int,
        bitmap: Bitmap,
    ): Bitmap {
        if (rotation == 0) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        val rotated =
            Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
        if (rotated != bitmap) {
            recycleBitmap(bitmap)
        }
        return rotated
    }

    private fun centerCropToAspectRatio(
        bitmap: Bitmap,
        targetAspectRatio: Float?,
    ): Bitmap {
        // Repeats the validity and 0.001 tolerance checks from fitSizeToAspectRatio so the same
        // instance comes back when no crop is needed, which alignBitmap relies on.
        if (targetAspectRatio == null || !(targetAspectRatio.isFinite() && targetAspectRatio > 0f)) return bitmap
        val currentRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        if (kotlin.math.abs(currentRatio - targetAspectRatio) <= 0.001f) return bitmap

        val (cropWidth, cropHeight) =
            fitSizeToAspectRatio(
                bitmap.width,
                bitmap.height,
                targetAspectRatio,
            )
        val offsetX = (bitmap.width - cropWidth) / 2
        val offsetY = (bitmap.height - cropHeight) / 2
        return Bitmap.createBitmap(bitmap, offsetX, offsetY, cropWidth, cropHeight)
    }

    /**
     * -1 marks a failed read and differs from every value ExifInterface returns here.
     */
    private fun readExifOrientation(path: String): Int {
        return runCatching {
            ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED,
            )
        }.getOrDefault(-1)
    }

    private fun readBitmapBounds(path: String): BitmapBounds? {
        // inJustDecodeBounds makes decodeFile read only the header and return null, filling
        // outWidth/outHeight without allocating pixels. The sizes stay non-positive when the file
        // cannot be decoded, which is caught below.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth
        val height = options.outHeight
        if (width <= 0 || height <= 0) return null
        return BitmapBounds(width = width, height = height)
    }
}
