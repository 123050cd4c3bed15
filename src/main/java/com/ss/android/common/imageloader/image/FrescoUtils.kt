/*
 * Builds Fresco image requests and runs them to get bitmaps, check loads, look up caches and show
 * blurred images. createImageRequest feeds both isInMemoryCache and callers of the fetch helpers.
 * Each fetch opens a data source, reads the decoded image, closes the image reference and then
 * closes the data source. The calls that wait for a final result block their thread;
 * loadUriFromRequestSync moves itself to the IO dispatcher first.
 */
package com.ss.android.common.imageloader.image

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.common.utility.extension.ExtensionUtils
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableXml
import app.image.ResizeTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import postprocess.BlurPostprocessor

object FrescoUtils {
    internal const val INDEX_NONE = 0
    fun createImageRequest(uri: Uri, resizeTarget: ResizeTarget?): ImageRequest {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
        // With rotation disabled, the decoded image is not rotated.
        imageRequest.rotationOptions = RotationOptions.disableRotation()
        // Without a resize target, no resize options are set on the request.
        resizeTarget?.let {
            imageRequest.resizeOptions = ResizeOptions(it.width, it.height, it.scale, it.ratio)
        }
        return imageRequest.build()
    }

    /**
     * Returns the bitmap or null, paired with false only when the decoded image is XML; a missing
     * or non-bitmap result gives (null, true).
     */
    fun getBitmapFromRequestSync(imageRequest: ImageRequest, inMemory: Boolean): Pair<Bitmap?, Boolean> {
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
        var bitmap: Bitmap? = null
        var supportType = true
        ExtensionUtils.runSafely({
            // With inMemory, the current result is read without waiting, so an unfinished request
            // yields null; otherwise the call blocks until the final result.
            val copyClosable =
                (if (inMemory) dataSource.getResult()
                else DataSources.waitForFinalResult(dataSource))
                        as CloseableReference<CloseableImage>?
            val closeable = copyClosable?.get()
            if (closeable is CloseableXml) {
                supportType = false
            } else {
                // Read before the reference is closed below; anything other than a bitmap image
                // gives a null bitmap.
                bitmap = (closeable as? CloseableBitmap)
                    ?.underlyingBitmap?.let { Bitmap.createBitmap(it) }
            }
            CloseableReference.closeSafely(copyClosable)
        }, null)
        // The data source is closed once the block finishes, after the image reference has been
        // closed.
        dataSource.close()
        return Pair(bitmap, supportType)

    }

    suspend fun isInMemoryCache(uri: Uri): Boolean {
        val imageRequest = createImageRequest(uri, null)
        // A bitmap memory hit returns at once; otherwise a disk hit also gives true, so true does
        // not mean the image is already decoded in memory.
        if (Fresco.getImagePipeline().isInBitmapMemoryCache(imageRequest)) {
            return true
        }
        // Looks the request up in the disk cache chosen by its cache choice
        return Fresco.getImagePipeline().isInDiskCacheSync(imageRequest)
    }

    /**
     * Shows imgUrl through BlurPostprocessor, decoded as an ARGB_8888 bitmap. On any
     * exception the error is logged and the controller is not replaced.
     */
    fun loadBlurImage(draweeView: SimpleDraweeView, imgUrl: String, height: Int, width: Int) {
        try {
            val decodeOptions = ImageDecodeOptions.newBuilder()
                .setBitmapConfig(Bitmap.Config.ARGB_8888)
                .build()
            val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
            imageRequestBuilder.imageDecodeOptions = decodeOptions
            // BlurPostprocessor takes width before height, the reverse of this method's parameter
            // order.
            imageRequestBuilder.postprocessor = BlurPostprocessor(width, height)
            val imageRequest = imageRequestBuilder.build()

            val draweeControllerBuilder = Fresco.newDraweeControllerBuilder()
            // Passing the old controller lets Fresco reuse it instead of building a new one.
            draweeControllerBuilder.oldController = draweeView.controller
            draweeControllerBuilder.imageRequest = imageRequest
            draweeView.controller = draweeControllerBuilder.build()
        } catch (e: Exception) {
            Logger.error("FrescoUtils", "loadBlurImage error")
        }
    }

    suspend fun loadUriFromRequestSync(imageRequest: ImageRequest): Boolean = withContext(Dispatchers.IO) {
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null)
        var loadSuccess = false
        ExtensionUtils.runSafely({
            val closeable =
                DataSources.waitForFinalResult(dataSource) as? CloseableReference<CloseableImage>
            // True only when the final result is a bitmap image with an underlying bitmap; a
            // failed, empty or XML result leaves false.
            val hasPreviewImage = (closeable?.get() as? CloseableBitmap)?.underlyingBitmap != null
            loadSuccess = hasPreviewImage
            CloseableReference.closeSafely(closeable)
        }, null)
        dataSource.close()
        loadSuccess
    }
}
