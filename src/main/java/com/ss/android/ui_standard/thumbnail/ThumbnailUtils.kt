package com.ss.android.ui_standard.thumbnail

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.ss.common.ehiphoto.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.ref.WeakReference

/** Shows a small copy of a local image in an image view, decoded off the main thread. */
object ThumbnailUtils {
    private const val THUMBNAIL_SIZE = 256

    suspend fun showImageThumbnail(url: String, context: Context, imageViewRef: WeakReference<ImageView>) {
        val uri = if (url.contains("://")) Uri.parse(url) else Uri.fromFile(File(url))
        val scaled = withContext(Dispatchers.IO) {
            BitmapUtils.loadScaledBitmap(context, uri, THUMBNAIL_SIZE, THUMBNAIL_SIZE)
        } ?: return
        imageViewRef.get()?.setImageBitmap(scaled.bitmap)
    }
}
