/*
 * Entry points for Fresco image loading: fetching a decoded bitmap into a callback, binding a URL
 * to a SimpleDraweeView, showing a low/high preview pair, and prefetching to disk. Most paths
 * attach an EventParams caller context from createMonitorParams, so scene, page, from_page, id and
 * task_type travel with the request. loadIntoImageView goes through fetchBitmap, and the bitmap
 * reaches the view through WeakImageCallback. loadImage and loadPreImage build their requests with
 * buildImageRequest.
 */
package com.ss.android.common.imageloader.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import callercontext.EventParams
import com.bytedance.common.utility.NetworkUtils
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import preimage.PreImage
import monitor.ErrorReporter
import java.lang.ref.WeakReference

object ImageLoadHelper {

    /**
     * Holds the view weakly, so a pending load does not keep it alive. If the view has been
     * collected, the wrapped callback is still told of success.
     */
    class WeakImageCallback(
        private val imageViewRef: WeakReference<ImageView>,
        private val callback: ImageLoadCallback?
    ) : ImageLoadCallback {
        override fun onSuccess(result: android.graphics.Bitmap?) {
            // A null bitmap triggers neither onSuccess nor onError, so the caller hears nothing in
            // that case.
            if (result != null) {
                imageViewRef.get()?.setImageBitmap(result)
                callback?.onSuccess(result)
            }
        }

        override fun onError(message: String?) {
            callback?.onError(message)
        }
    }

    class DataSourceSubscriber(
        private val callback: ImageLoadCallback?,
        private val url: String?
    ) : BaseBitmapDataSubscriber() {
        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
            if (callback != null) {
                val failure = dataSource.failureCause
                // A failure with no cause is reported to the callback as an empty message.
                callback.onError(if (failure == null) "" else failure.message)
            }
        }

        override fun onNewResultImpl(bitmap: android.graphics.Bitmap?) {
            // If either the bitmap or the callback is null, the result is dropped and no callback
            // runs.
            if (bitmap != null && callback != null) {
                if (bitmap.width > 0 && bitmap.height > 0) {
                    // The callback receives createBitmap's result, not the pipeline's bitmap
                    // object.
                    val returnBitmap = Bitmap.createBitmap(bitmap)
                    callback.onSuccess(returnBitmap)
                } else {
                    // A zero-sized bitmap is reported to ErrorReporter and then sent to the
                    // callback as an error.
                    ErrorReporter.report("bitmap url $url, size < 0")
                    callback.onError("bimtap width <= 0 or bitmap height <= 0")
                }
            }
        }
    }

    fun fetchBitmap(
        context: Context?, 
        url: String?, 
        width: Int, 
        height: Int, 
        scene: String,
        page: String,
        fromPage: String,
        callback: ImageLoadCallback?
    ) {
        // A null context or an empty URL makes this return without calling the callback at all.
        if (context != null && !TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val builder = ImageRequestBuilder.newBuilderWithSource(uri)
            // Resize is applied only when both dimensions are positive. For example, 300×0 loads
            // the image at full size.
            if (width > 0 && height > 0) {
                builder.resizeOptions = ResizeOptions(width, height, 2.14748365E9f)
            }
            val imageRequest = builder.build()
            val dataSource = Fresco.getImagePipeline().fetchDecodedImage(
                imageRequest,
                createDefaultMonitorParams(scene, page, fromPage)
            )
            val subscriber = DataSourceSubscriber(callback, url)
            // Subscriber methods run through UiThreadImmediateExecutorService.
            dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance())
        }
    }

    fun loadIntoImageView(
        url: String?,
        imageViewRef: WeakReference<ImageView>,
        width: Int,
        height: Int,
        scene: String,
        page: String,
        fromPage: String,
        callback: ImageLoadCallback?
    ) {
        // Uses the application context, not the view's, so the fetch does not depend on the view's
        // Activity.
        fetchBitmap(
            BaseApplication.getAppContext(),
            url,
            width,
            height,
            scene,
            page,
            fromPage,
            WeakImageCallback(imageViewRef, callback)
        )
    }

    @JvmOverloads
    @JvmStatic
    fun loadImage(
        targetView: SimpleDraweeView, 
        url: String, 
        scene: String = "", 
        page: String = "", 
        fromPage: String = "", 
        grayscale: Boolean = false, 
        listener: ImageLoadListener? = null,
        width: Int? = null,
        height: Int? = null,
        retainImageOnFailure: Boolean = false,
        autoPlayAnimations: Boolean = false
    ) {
        // Setting oldController lets the view reuse its current controller. A null width or height
        // leaves the image unresized.
        val builder = Fresco.newDraweeControllerBuilder().apply {
            setAutoPlayAnimations(autoPlayAnimations)
            setControllerListener(ActivityPopupImageListener(listener, url))
            imageRequest = buildImageRequest(Uri.parse(url), width, height, grayscale)
            oldController = targetView.controller
            setRetainImageOnFailure(retainImageOnFailure)
            setCallerContext(createDefaultMonitorParams(scene, page, fromPage))
        }
        targetView.controller = builder.build()
    }

    /**
     * The low URI is shown at once, without grayscale. The high URI is only prefetched to disk,
     * and only on Wi-Fi.
     */
    @JvmOverloads
    @JvmStatic
    fun loadPreImage(
        targetView: SimpleDraweeView, 
        preImage: PreImage, 
        scene: String = "", 
        page: String = "", 
        fromPage: String = "", 
        listener: ImageLoadListener? = null,
        width: Int? = null,
        height: Int? = null
    ) {
        Logger.d("loadPreImage", "loadPreImageSimple, lowUri: ${preImage.lowUri}")
        // The low URI is always loaded, even when the Wi-Fi check below fails.
        loadImage(targetView, preImage.lowUri, scene, page, fromPage, false, listener, width, height)
        val appContext = BaseApplication.getAppContext()
        if (NetworkUtils.isWifi(appContext)) {
            Logger.d("loadPreImage", "prefetch to disk ${preImage.highUri}")
            val pipeline = Fresco.getImagePipeline()
            val request = ImageRequest.fromUri(preImage.highUri)
            // The high-URI prefetch is tagged with the PRELOAD task type. The low load above is
            // not.
            val params = createDefaultMonitorParams(scene, page, fromPage, TaskType.PRELOAD.taskName)
            // Falls back to HIGH priority when fromUri produced no request.
            pipeline.prefetchToDiskCache(request, params, if (request != null) request.priority else Priority.HIGH)
        }
    }

    @JvmStatic
    fun buildImageRequest(uri: Uri, width: Int?, height: Int?, grayscale: Boolean): ImageRequest {
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        // Resize needs both values non-null and positive, so (200, null) or (0, 200) leaves the
        // image at full size.
        if (width != null && height != null && width > 0 && height > 0) {
            builder.resizeOptions = ResizeOptions(width, height, 2.14748365E9f)
        }
        if (grayscale) {
            // Each call creates a new GrayscalePostprocessor instance.
            builder.postprocessor = GrayscalePostprocessor()
        }
        return builder.build()
    }

    @JvmStatic
    fun loadUrl(targetView: SimpleDraweeView, type: Int, url: String) {
        // Type 0 builds a controller that keeps the last image on failure and carries monitor
        // params with an empty scene. Any other type falls back to setImageURI, which attaches no
        // monitor params.
        if (type == 0) {
            val builder = Fresco.newDraweeControllerBuilder()
            builder.oldController = targetView.controller
            builder.setRetainImageOnFailure(true)
            val b = builder.setUri(Uri.parse(url))
            b.setCallerContext(createDefaultMonitorParams(""))
            targetView.controller = b.build()
        } else {
            targetView.setImageURI(url)
        }
    }

    @JvmOverloads
    @JvmStatic
    fun prefetchToDisk(
        uri: String, 
        scene: String,
        page: String = "", 
        fromPage: String = "", 
        id: String = ""
    ) {
        // Prefetch requests never resize or gray the image. Unlike the default params, the params
        // here include the caller's id.
        val request = buildImageRequest(Uri.parse(uri), null, null, false)
        val pipeline = Fresco.getImagePipeline()
        val params = createMonitorParams(scene, page, fromPage, id, TaskType.PRELOAD.taskName)
        pipeline.prefetchToDiskCache(request, params, request.priority)
    }

    @JvmStatic
    fun createMonitorParams(
        scene: String,
        page: String,
        fromPage: String,
        id: String,
        taskType: String
    ): EventParams {
        // All five keys are always written, even when their values are empty strings.
        val extra = EventParams()
        extra.extras["scene"] = scene
        extra.extras["page"] = page
        extra.extras["from_page"] = fromPage
        extra.extras["id"] = id
        extra.extras["task_type"] = taskType
        return extra
    }

    @JvmOverloads
    @JvmStatic
    fun createDefaultMonitorParams(
        scene: String,
        page: String = "",
        fromPage: String = "",
        taskType: String = ""
    ) = createMonitorParams(scene, page, fromPage, "", taskType)
}
