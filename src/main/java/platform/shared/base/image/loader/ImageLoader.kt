package platform.shared.base.image.loader

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.infrastructure.image.BitmapLoadListener

/** Loads a bitmap from a URL through the app's image pipeline (ImageLoadHelper), telling the listener. */
object ImageLoader {
    fun loadBitmap(context: Context, url: String, listener: BitmapLoadListener) {
        ImageLoadHelper.fetchBitmap(context, url, 0, 0, "", "", "", object : ImageLoadCallback {
            override fun onSuccess(bitmap: Bitmap?) = listener.onLoadSuccess(bitmap)

            override fun onError(errorMessage: String?) = listener.onLoadFailed(errorMessage)
        })
    }
}
