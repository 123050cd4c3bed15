package lib.app.base.infra.image.loader

import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadListener

/** Loads an image into a drawee view through the app's pipeline ([ImageLoadHelper]), telling a [ImageLoadCallback]. */
object ImageLoader {
    /**
     * Resized to [width] x [height] when both are positive. Fresco keeps what it fetches in its
     * disk cache, so [supportDiskCache] asks for nothing more.
     */
    fun loadImage(
        view: SimpleDraweeView,
        url: String,
        scene: String = "",
        page: String = "",
        fromPage: String = "",
        grayscale: Boolean = false,
        callback: ImageLoadCallback? = null,
        width: Int = 0,
        height: Int = 0,
        supportDiskCache: Boolean = false,
    ) {
        callback?.onLoadStart()
        ImageLoadHelper.loadImage(view, url, scene, page, fromPage, grayscale, object : ImageLoadListener {
            override fun onError(errorMsg: String?) {
                callback?.onLoadFailed(errorMsg)
            }

            override fun onImageReady(image: ImageInfo?) {
                callback?.onFinalImageSet(image)
                callback?.onLoadSuccess()
            }

            override fun onComplete() {}
        }, width, height)
    }

    /** Loads [url] resized to [width] x [height] into the view, while it is still there. */
    fun loadScaledImage(url: String, view: java.lang.ref.WeakReference<ImageView>, width: Int, height: Int, callback: ImageLoadCallback?) {
        val target = view.get() as? SimpleDraweeView ?: return
        loadImage(target, url, callback = callback, width = width, height = height)
    }
}
