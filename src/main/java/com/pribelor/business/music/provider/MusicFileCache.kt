package com.pribelor.business.music.provider

import com.ss.android.common.utility.context.BaseApplication
import java.io.File

/**
 * The downloaded tracks under the cache's study_room folder (external cache when there is one).
 * A finished download is named by its key; one still downloading has "_tmp" after the key.
 */
object MusicFileCache {
    fun getCacheFile(name: String, finished: Boolean): File? {
        val application = BaseApplication.getApplication()
        val root = application.externalCacheDir ?: application.cacheDir ?: return null
        val folder = File(root, "study_room").apply { mkdirs() }
        return File(folder, if (finished) name else name + "_tmp")
    }

    /** Deletes the file: whether it went, and how many bytes it held. */
    fun deleteFile(path: String): Pair<Boolean, Long> = SafeRemoveFile(path)()
}
