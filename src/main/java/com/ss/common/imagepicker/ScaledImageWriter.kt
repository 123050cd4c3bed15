/*
 * Shrinks a bitmap to optional maximum width and height and writes it as PNG or JPEG under an
 * external files directory. It also copies a fixed set of EXIF tags from one image file to
 * another. saveScaledBitmap works in one pass: it clamps the sizes and quality, restores the
 * aspect ratio, scales, compresses into memory and then writes the bytes to a file named after the
 * given path. copyExifData is a separate step that takes source and destination paths, and it
 * catches and drops any failure.
 */
package com.ss.common.imagepicker

import android.graphics.Bitmap
import android.media.ExifInterface

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

internal class ScaledImageWriter(
    private val externalFilesDirectory: File,
    private val exifDataCopier: PickerConfig,
) {
    fun saveScaledBitmap(
        bitmap: Bitmap,
        maxWidth: Double?,
        maxHeight: Double?,
        quality: Int?,
        path: String,
    ): File {
        val width = bitmap.width.toDouble()
        val height = bitmap.height.toDouble()
        // A null quality, or one outside 1..99, becomes 100; e.g. 0 and 150 both give 100.
        val clampedQuality = quality?.takeIf { it in 1..99 } ?: 100
        // Targets never exceed the original size, so a maximum larger than the bitmap leaves that
        // side unchanged and images are only ever shrunk.
        var targetWidth = maxWidth?.let { kotlin.math.min(width, it) } ?: width
        var targetHeight = maxHeight?.let { kotlin.math.min(height, it) } ?: height
        val scaledForWidth = maxWidth != null && maxWidth < width
        val scaledForHeight = maxHeight != null && maxHeight < height
        // Scaling happens only when a maximum is strictly below the matching side; otherwise the
        // bitmap is re-encoded at its own size.
        val shouldScale = scaledForWidth || scaledForHeight
        // Recompute one side from the other so the aspect ratio is kept.
        if (shouldScale) {
            val ratioWidthByHeight = height
            val alternateWidth = targetHeight / ratioWidthByHeight * width
            val alternateHeight = targetWidth / width * height
            // Example: for a 4000x3000 bitmap with maxWidth 1000, the targets are 1000x3000; width
            // is the smaller target and maxWidth is set, so height becomes 1000/4000*3000 = 750,
            // giving 1000x750. With both maxima at 500, the targets are equal, so the last two
            // cases decide; height < width sets height to 500/4000*3000 = 375.
            when {
                targetWidth < targetHeight -> if (maxWidth != null) {
                    targetHeight = alternateHeight
                } else {
                    targetWidth = alternateWidth
                }

                targetHeight < targetWidth -> if (maxHeight != null) {
                    targetWidth = alternateWidth
                } else {
                    targetHeight = alternateHeight
                }

                width < height -> targetWidth = alternateWidth
                height < width -> targetHeight = alternateHeight
            }
        }
        // toInt truncates, so 749.9 becomes 749; false turns off filtering during the resize.
        val resizedBitmap = Bitmap.createScaledBitmap(
            bitmap,
            targetWidth.toInt(),
            targetHeight.toInt(),
            false,
        )
        // The path may contain separators, so the output can land in subdirectories of
        // externalFilesDirectory; the parent is therefore created before writing.
        val fileName = "/scaled_$path"
        val outputStream = ByteArrayOutputStream()
        // Bitmaps with an alpha channel are written as PNG to keep transparency; PNG ignores the
        // quality hint, so clampedQuality only affects JPEG output.
        val format = if (resizedBitmap.hasAlpha()) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        resizedBitmap.compress(format, clampedQuality, outputStream)
        val outputFile = File(externalFilesDirectory, fileName)
        if (!outputFile.parentFile.exists()) {
            outputFile.parentFile.mkdirs()
        }
        // use closes the stream even if the write throws; an existing file with the same name is
        // overwritten.
        FileOutputStream(outputFile).use {
            it.write(outputStream.toByteArray())
        }
        return outputFile
    }

    /**
     * Each listed tag that is present on the source is set on the destination; tags absent from
     * the source keep their destination value, and saveAttributes then rewrites the destination
     * file. Any exception, such as an unreadable file, is swallowed, so the caller gets no signal
     * of failure.
     */
    fun copyExifData(filePathOri: String, filePathDest: String) {
        try {
            val oldExif = ExifInterface(filePathOri)
            val newExif = ExifInterface(filePathDest)
            listOf(
                ExifInterface.TAG_F_NUMBER,
                ExifInterface.TAG_EXPOSURE_TIME,
                ExifInterface.TAG_ISO_SPEED_RATINGS,
                ExifInterface.TAG_GPS_ALTITUDE,
                ExifInterface.TAG_GPS_ALTITUDE_REF,
                ExifInterface.TAG_FOCAL_LENGTH,
                ExifInterface.TAG_GPS_DATESTAMP,
                ExifInterface.TAG_WHITE_BALANCE,
                ExifInterface.TAG_GPS_PROCESSING_METHOD,
                ExifInterface.TAG_GPS_TIMESTAMP,
                ExifInterface.TAG_DATETIME,
                ExifInterface.TAG_FLASH,
                ExifInterface.TAG_GPS_LATITUDE,
                ExifInterface.TAG_GPS_LATITUDE_REF,
                ExifInterface.TAG_GPS_LONGITUDE,
                ExifInterface.TAG_GPS_LONGITUDE_REF,
                ExifInterface.TAG_MAKE,
                ExifInterface.TAG_MODEL,
                ExifInterface.TAG_ORIENTATION
            ).forEach { tag ->
                if (oldExif.getAttribute(tag) != null) {
                    newExif.setAttribute(tag, oldExif.getAttribute(tag))
                }
            }
            newExif.saveAttributes()
        } catch (e: Exception) {
            e.toString()
        }
    }
}
