/*
 * Scores how sharp a photo file is by decoding a downsampled copy, converting it to grey levels
 * and taking the variance of its Laplacian, where higher values mean more edge detail.
 * detectClarity wraps computeClarity, times it, logs every outcome and turns a result into a
 * CameraPerformanceClarity.
 */
package com.ss.android.business.takephoto.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import com.ss.android.business.takephoto.performance.CameraPerformanceClarity
import java.util.Locale
import kotlin.math.max
import logging.Logger

object PhotoClarityDetector {
  /**
   * sampleWidth and sampleHeight are the decoded bitmap's actual size, which can differ from the
   * original size divided by inSampleSize.
   */
  data class ClarityResult(
    val score: Double,
    val originalWidth: Int,
    val originalHeight: Int,
    val sampleWidth: Int,
    val sampleHeight: Int,
    val inSampleSize: Int,
    val implementation: String = "kotlin_laplacian"
  )

  /**
   * Returns null when the image is skipped or computeClarity throws; runCatching catches any
   * Throwable, so failures appear only in the error log.
   */
  fun detectClarity(
    imagePath: String,
    traceId: String,
    source: String,
    cameraType: String?
  ): CameraPerformanceClarity? {
    /**
     * Assigned only in onSuccess with a non-null result, so it stays null on skip and on failure.
     */
    var clarity: CameraPerformanceClarity? = null
    val startTime = SystemClock.elapsedRealtime()
    runCatching {
      computeClarity(imagePath)
    }.onSuccess { result ->
      val costMills = SystemClock.elapsedRealtime() - startTime
      if (result == null) {
        Logger.i(
          "PhotoClarityDetector",
          "photo clarity skip, traceId=$traceId, source=$source, cameraType=$cameraType, imagePath=$imagePath, cost=${costMills}ms"
        )
        return@onSuccess
      }
      Logger.i(
        "PhotoClarityDetector",
        "photo clarity score=${String.format(Locale.US, "%.2f", result.score)}, traceId=$traceId, source=$source, cameraType=$cameraType, image=${result.originalWidth}x${result.originalHeight}, sample=${result.sampleWidth}x${result.sampleHeight}, inSampleSize=${result.inSampleSize}, implementation=${result.implementation}, imagePath=$imagePath, cost=${costMills}ms"
      )
      // Reports the original dimensions rather than the sampled ones.
      clarity = CameraPerformanceClarity(result.score, costMills, result.originalWidth, result.originalHeight)
    }.onFailure { throwable ->
      val costMills = SystemClock.elapsedRealtime() - startTime
      Logger.e(
        "PhotoClarityDetector",
        "photo clarity failed, traceId=$traceId, source=$source, cameraType=$cameraType, imagePath=$imagePath, cost=${costMills}ms",
        throwable
      )
    }
    return clarity
  }

  fun computeClarity(path: String): ClarityResult? {
    // This first pass reads only the header, so the size is known without allocating pixel memory.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    val originalWidth = bounds.outWidth
    val originalHeight = bounds.outHeight
    // Non-positive sizes mean the file could not be read as an image.
    if (originalWidth <= 0 || originalHeight <= 0) return null

    var inSampleSize = 1
    // Doubles until the longer side fits. For a 4000x3000 image, 4000 and 2000 both exceed 1920
    // but 1000 does not, so inSampleSize is 4.
    while (max(originalWidth, originalHeight) / inSampleSize > MAX_SIDE) {
      inSampleSize *= 2
    }

    val options = BitmapFactory.Options().apply {
      this.inSampleSize = inSampleSize
      inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    // The decoder may round the sample size, so later code uses the bitmap's own width and height.
    val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
    return try {
      val width = bitmap.width
      val height = bitmap.height
      // The Laplacian needs a one-pixel border on every side, so below 3 pixels there is no
      // interior pixel to score.
      if (width < 3 || height < 3) return null
      val pixels = IntArray(width * height)
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
      // Convert each pixel to an approximate luma value.
      for (i in pixels.indices) {
        val color = pixels[i]
        val r = color shr 16 and 0xFF
        val g = color shr 8 and 0xFF
        val b = color and 0xFF
        // Overwrites the packed colour with its grey level in place, so no second array is needed.
        pixels[i] = (r * 77 + g * 150 + b * 29) shr 8
      }

      // Variance of the Laplacian, accumulated with an online mean/variance update.
      var count = 0L
      var mean = 0.0
      var m2 = 0.0
      for (y in 1 until height - 1) {
        val row = y * width
        for (x in 1 until width - 1) {
          val index = row + x
          // This is a four-neighbour Laplacian. The loop ranges skip the border pixels, so every
          // index stays inside the array.
          val laplacian = pixels[index - width] + pixels[index - 1] + pixels[index + 1] + pixels[index + width] - 4 * pixels[index]
          count += 1
          val value = laplacian.toDouble()
          val delta = value - mean
          mean += delta / count
          // Welford update: m2 / count at the end gives the population variance without storing
          // every value.
          m2 += delta * (value - mean)
        }
      }
      // After the size check count is at least 1, so this only guards the division.
      if (count <= 0L) {
        null
      } else {
        ClarityResult(
          score = m2 / count,
          originalWidth = originalWidth,
          originalHeight = originalHeight,
          sampleWidth = width,
          sampleHeight = height,
          inSampleSize = inSampleSize
        )
      }
    } finally {
      // Runs on every exit path, including the early return for tiny bitmaps.
      bitmap.recycle()
    }
  }

  private const val MAX_SIDE = 1920
}
