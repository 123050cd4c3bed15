package lib.app.base.infra.image.loader

import com.facebook.imagepipeline.image.ImageInfo

/** How an [ImageLoader.loadImage] call goes: started, the final image set, then loaded, or failed. */
interface ImageLoadCallback {
    fun onLoadStart()

    fun onFinalImageSet(imgInfo: ImageInfo?)

    fun onLoadSuccess()

    fun onLoadFailed(error: String?)
}
