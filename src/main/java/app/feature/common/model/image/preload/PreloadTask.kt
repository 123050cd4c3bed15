package app.feature.common.model.image.preload

import com.ss.android.common.imageloader.image.ImageLoadHelper

/** Fetches the given image urls into the disk cache ahead of the pages that show them, under [scene]. */
class PreloadTask(private val scene: String, private val urls: List<String>) {
    fun start() {
        urls.forEach { ImageLoadHelper.prefetchToDisk(it, scene) }
    }
}
