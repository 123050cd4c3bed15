package app.core.base.image.fresco

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.ss.android.infrastructure.image.ImageLoadListener
import logging.Logger

/** Fresco helpers for the app's drawee views. */
object ImageLoader {
    /** Tells [listener], if any, how the load of [url] ended; a failure is logged with the url. */
    class LoadListener(private val url: String, private val listener: ImageLoadListener?) : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            imageInfo?.let { listener?.onLoadImageInfo(it) }
            listener?.onLoadSuccess()
        }

        override fun onFailure(id: String?, throwable: Throwable?) {
            Logger.e("ImageLoader", "load failed: $url", throwable)
            listener?.onLoadFailed()
        }
    }
}
