/*
 * Encodes an NV21 frame to JPEG bytes each time it is invoked, first center-cropping to
 * targetAspectRatio when one is given. It wraps the work as a function with no arguments that
 * returns the encoded bytes.
 */
package com.ss.android.business.takephoto.engine

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import kotlin.io.use

internal class Yuv420JpegLambda(
  private val nv21: ByteArray,
  private val width: Int,
  private val height: Int,
  private val targetAspectRatio: Float?,
  private val quality: Int,
) : () -> ByteArray {

  override fun invoke(): ByteArray {
    return ByteArrayOutputStream().use { out ->
      val image = YuvImage(nv21, ImageFormat.NV21, width, height, null)
      // A null or non-positive ratio encodes the whole frame; for example, 1920x1080 with target
      // 1.0 trims the width to 1080, giving left 420 and the rect 420..1500 by 0..1080.
      val cropRect = targetAspectRatio
        ?.takeIf { it > 0f }
        ?.let { target ->
          val surfaceRatio = width.toFloat() / height.toFloat()
          var cropWidth = width
          var cropHeight = height
          when {
            surfaceRatio > target -> {
              cropWidth = (height * target).toInt().coerceAtMost(width)
            }

            surfaceRatio < target -> {
              cropHeight = (width / target).toInt().coerceAtMost(height)
            }
          }

          // Sizes are rounded down to even values of at least 2 and no larger than the frame,
          // because NV21 chroma samples cover 2x2 pixel blocks.
          cropWidth = (cropWidth - (cropWidth % 2)).coerceAtLeast(2).coerceAtMost(width)
          cropHeight = (cropHeight - (cropHeight % 2)).coerceAtLeast(2).coerceAtMost(height)
          // Keep the crop origin on even coordinates.
          val left = ((width - cropWidth) / 2) - (((width - cropWidth) / 2) % 2)
          val top = ((height - cropHeight) / 2) - (((height - cropHeight) / 2) % 2)
          Rect(left, top, left + cropWidth, top + cropHeight)
        }
        ?: Rect(0, 0, width, height)

      // quality follows compressToJpeg's 0..100 scale.
      image.compressToJpeg(cropRect, quality, out)
      out.toByteArray()
    }
  }
}
