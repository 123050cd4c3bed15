/*
 * Prepares a bitmap for server prediction by shrinking it so its shorter side equals a configured
 * threshold, compressing it to JPEG and encoding the bytes as single-line Base64. The ratio
 * applied is written into the shared scale reference for the caller to read. Once encoding ends, a
 * SERVER_COMPRESS marker with no result is offered on the shared channel before the string is
 * returned. The work runs inside ExtensionUtils.tryOrElse, whose fallback block recycles any
 * scaled copy.
 */
package com.ss.common.ehiphoto

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.ehiphoto.EhiphotoPlugin.PredictJobTYPE
import com.ss.common.imageupload.ImageCompressUtils
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.SendChannel
import logging.Logger

/**
 * suspend call!
 */
private suspend fun serverCropResult(
    bitmap: Bitmap,
    scale: AtomicReference<Float>,
    channel: SendChannel<Pair<PredictJobTYPE, DetectResult?>>
): String? {
    // 缩放后的 bitmap，失败时回收
    var scaleBitmap: Bitmap? = null
    return ExtensionUtils.tryOrElse(
        tryBlock = {

            val start = System.currentTimeMillis()
            Logger.d("PhotoEhiphotoPlugin", "multiRunPredict SERVER compress begin ${Thread.currentThread()}")
            val scaleThreshold = SettingManagerDelegator.commonSetting().commonPhotoScaleSize.let {
                // A negative setting is clamped to 0, which turns scaling off through the check
                // below.
                if (it >= 0) it else 0
            }
            val bitmapWidth = bitmap.width
            val bitmapHeight =
                bitmap.height

            val minSize = kotlin.math.min(bitmapWidth, bitmapHeight).let {
                if (it >= 0) it else 0
            }
            if (scaleThreshold > 0 && minSize > 0 && minSize > scaleThreshold) {
                val ratio = scaleThreshold / minSize.toFloat()
                // The ratio goes into the caller's AtomicReference before use, so the caller can
                // see what factor was applied to the image sent out.
                scale.set(ratio)
                val matrix = Matrix()
                matrix.postScale(scale.get(), scale.get())
                scaleBitmap = Bitmap.createBitmap(
                    bitmap,
                    0, 0,
                    bitmapWidth,
                    bitmapHeight,
                    matrix,
                    true
                )
                Logger.d(
                    "PhotoEhiphotoPlugin",
                    "multiRunPredict SERVER compress scale ($minSize, $scale) end " +
                        "${System.currentTimeMillis() -
                            start}"
                )
            } else {
                Logger.d(
                    "PhotoEhiphotoPlugin",
                    "multiRunPredict SERVER compress scale not need end ${System.currentTimeMillis() -
                        start}"
                )
            }
            val scaleThumbBitmap = scaleBitmap ?: bitmap

            val start2 = System.currentTimeMillis()
            // Bitmap 转化 base64
            ByteArrayOutputStream().run {
                // The JPEG at quality 100 is written into the stream first; that stream, the
                // bitmap and the configured base quality are then handed to
                // compressBitmapIfNecessary, and only its returned bytes are encoded.
                scaleThumbBitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    this
                )
                val baseQuality =
                    SettingManagerDelegator.commonSetting().imageCompressBaseQualityPredictPhoto
                val compressResult = ImageCompressUtils.compressBitmapIfNecessary(
                    scaleThumbBitmap, this,
                    100,
                    Bitmap.CompressFormat.JPEG,
                    baseQuality,
                    ImageCompressUtils.Image2Base64Scene.SERVER_PHOTO_CROP.str
                )
                // NO_WRAP keeps the Base64 output on a single line without line breaks.
                val value = Base64.encodeToString(
                    compressResult,
                    /* flag = */ Base64.NO_WRAP
                )
                close()
                Logger.d(
                    "PhotoEhiphotoPlugin", "multiRunPredict SERVER compress end " +
                        "${System.currentTimeMillis() - start2}"
                )
                // This marker reports that compression has finished; it carries no result.
                channel.offer(Pair(PredictJobTYPE.SERVER_COMPRESS, null))
                // The labelled return leaves only the run block, making value the result of
                // tryBlock.
                return@run value
            }
        }, tryElse = {
            scaleBitmap?.recycle()
        }
    )
}
