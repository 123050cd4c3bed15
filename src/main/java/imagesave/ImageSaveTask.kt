package imagesave

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import ui.imageviewer.ImageLoader

/**
 * Saves one preview image to the gallery's Pictures: the file the viewer's loader cached for the
 * url is copied into a new media entry. Runs on the caller's (background) thread and tells
 * [onSaveSuc] or [onSaveFailed] on the main thread.
 */
class ImageSaveTask(
    private val context: Context,
    private val imageLoader: ImageLoader?,
    private val url: Any,
    private val onSaveSuc: () -> Unit,
    private val onSaveFailed: (String) -> Unit,
) : Runnable {

    override fun run() {
        val error = try {
            save()
            null
        } catch (e: Exception) {
            "[saveImage] ${e.message}"
        }
        Handler(Looper.getMainLooper()).post {
            if (error == null) onSaveSuc() else onSaveFailed(error)
        }
    }

    private fun save() {
        val source = imageLoader?.resolveCacheFile(context, url)
        if (source == null || !source.exists()) throw IllegalStateException("no cached image for $url")
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.path, bounds)
        val mimeType = bounds.outMimeType ?: throw IllegalStateException("not an image: $url")
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.${mimeType.substringAfter('/')}")
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= 29) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("no gallery entry")
        val output = resolver.openOutputStream(target) ?: throw IllegalStateException("gallery entry not writable")
        output.use { out -> source.inputStream().use { it.copyTo(out) } }
    }
}
