package com.ss.android.common.imageloader.image

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.facebook.datasource.f_2
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.common.utility.extension.ExtensionUtils
import fresco.PreviewImagePipeline
import imagedata.BitmapImage
import imagedata.ImageResult
import imagedata.UnsupportedImage
import app.image.DecodeOptions
import app.image.DecodeOptionsBuilder
import app.image.ResizeTarget
import app.image.Rotation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import postprocess.BlurPostprocessor
import references.ImageReference

object FrescoUtils {
    internal const val INDEX_NONE = 0
    /**
     * Rotation is always NONE; resizeTarget is applied only when non-null.
     */
    fun createImageRequest(uri: Uri, resizeTarget: ResizeTarget?): ImageRequest {
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
        imageRequest.d = Rotation.NONE
        resizeTarget?.let {
            imageRequest.c = it
        }
        return imageRequest.build()
    }

    /**
     * Returns the bitmap, or null, and false only for an UnsupportedImage. With inMemory,
     * dataSource.getResult() is read directly, so only an already available result counts.
     */
    fun getBitmapFromRequestSync(imageRequest: ImageRequest, inMemory: Boolean): Pair<Bitmap?, Boolean> {
        val dataSource = PreviewImagePipeline.get().b(imageRequest, null)
        var bitmap: Bitmap? = null
        var supportType = true
        ExtensionUtils.runSync({
            val copyClosable =
                (if (inMemory) dataSource.getResult()
                else f_2.b(dataSource))
                        as ImageReference<ImageResult>?
            val closeable = copyClosable?.get()
            if (closeable is UnsupportedImage) {
                supportType = false
            } else {
                // Read before the reference is closed below; anything other than a BitmapImage
                // gives a null bitmap.
                bitmap = (closeable as? BitmapImage)
                    ?.bitmap?.let { Bitmap.createBitmap(it) }
            }
            ImageReference.closeQuietly(copyClosable)
        }, null)
        // Closed only after the sync block has released the image reference.
        dataSource.close()
        return Pair(bitmap, supportType)

    }

    suspend fun isInMemoryCache(uri: Uri): Boolean {
        val imageRequest = createImageRequest(uri, null)
        if (PreviewImagePipeline.get().e(imageRequest)) {
            return true
        }
        val pipeline = PreviewImagePipeline.get()
        val cacheKey = pipeline.k.c(imageRequest, null)
        // Looks the key up in the disk cache chosen by the request's cache choice
        return when (imageRequest.a) {
            ImageRequest.CacheChoice.DEFAULT -> pipeline.h.b(cacheKey)
            ImageRequest.CacheChoice.SMALL -> pipeline.i.b(cacheKey)
            ImageRequest.CacheChoice.CUSTOM -> {
                val customCaches = pipeline.j
                // With no custom caches the key cannot be found.
                if (customCaches == null || customCaches.isEmpty()) {
                    false
                } else if (!TextUtils.isEmpty(imageRequest.t)) {
                    pipeline.j[imageRequest.t]?.b(cacheKey) ?: false
                } else {
                    pipeline.j.values.any { it.b(cacheKey) }
                }
            }
            else -> false
        }
    }

    /**
     * Shows imgUrl through BlurPostprocessor, decoded as a mutable ARGB_8888 bitmap. On any
     * exception the error is logged and the controller is not replaced.
     */
    fun loadBlurImage(draweeView: SimpleDraweeView, imgUrl: String, height: Int, width: Int) {
        try {
            val decodeOptionsBuilder = DecodeOptionsBuilder().apply {
                bitmapConfig = Bitmap.Config.ARGB_8888
                isMutable = true
            }
            val decodeOptions = DecodeOptions(decodeOptionsBuilder)
            val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
            imageRequestBuilder.e = decodeOptions
            imageRequestBuilder.m = BlurPostprocessor(width, height)
            val imageRequest = imageRequestBuilder.build()

            val draweeControllerBuilder = PreviewImagePipeline.newControllerBuilder()
            draweeControllerBuilder.k = draweeView.controller
            draweeControllerBuilder.d = imageRequest
            draweeView.controller = draweeControllerBuilder.a()
        } catch (e: Exception) {
            Logger2.error("FrescoUtils", "loadBlurImage error")
        }
    }

    /**
     * Runs on Dispatchers.IO; true only when the result holds a non-null bitmap.
     */
    suspend fun loadUriFromRequestSync(imageRequest: ImageRequest): Boolean = withContext(Dispatchers.IO) {
        val dataSource = PreviewImagePipeline.get().b(imageRequest, null)
        var loadSuccess = false
        ExtensionUtils.runSync({
            val closeable =
                f_2.b(dataSource) as? ImageReference<ImageResult>
            val hasPreviewImage = (closeable?.get() as BitmapImage?)?.bitmap != null
            loadSuccess = hasPreviewImage
            ImageReference.closeQuietly(closeable)
        }, null)
        dataSource.close()
        loadSuccess
    }
}
