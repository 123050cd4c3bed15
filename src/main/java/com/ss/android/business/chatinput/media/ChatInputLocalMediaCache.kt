/*
 * Makes local media paths usable by chat input. A readable file outside the app's cache
 * directories is copied into a media subfolder of the internal cache, and a file already inside
 * either cache is kept as it is. normalize runs normalizePath on the IO dispatcher. Each copy goes
 * through createTempCacheFile, which first prunes expired copies with deleteExpiredFiles.
 */
package com.ss.android.business.chatinput.media

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ChatInputLocalMediaCache {
    private const val CACHE_DIR_NAME = "chat_input_media"
    private const val CACHE_PREFIX = "chat_input_"
    private const val CACHE_TTL_MILLIS = 86_400_000L

    suspend fun normalize(paths: List<String>, context: Context): List<String> {
        return withContext(Dispatchers.IO) {
            val cacheDir = context.cacheDir
            val externalCacheDir = context.externalCacheDir
            // Output keeps input order, and blank, unresolvable or unreadable paths are dropped
            // rather than failing the batch.
            paths.mapNotNull { normalizePath(cacheDir, externalCacheDir, it) }
        }
    }

    fun normalizePath(
        cacheDir: File,
        externalCacheDir: File?,
        localPath: String,
    ): String? {
        if (localPath.isBlank()) return null
        // The canonical form resolves links and relative segments, so the cache-root test below
        // compares real locations.
        val sourceFile = runCatching { File(localPath).canonicalFile }.getOrNull() ?: return null
        if (!sourceFile.isFile || !sourceFile.canRead()) return null

        // Files already inside an app cache directory are used as they are.
        val cacheRoots = listOfNotNull(
            runCatching { cacheDir.canonicalFile }.getOrNull(),
            externalCacheDir?.let { runCatching { it.canonicalFile }.getOrNull() },
        )
        val cacheRootPaths = cacheRoots.map(File::getPath)
        // The trailing separator stops a sibling directory such as cache2 from matching the root
        // cache.
        if (cacheRootPaths.any { sourceFile.path.startsWith(it + File.separator) }) {
            return sourceFile.path
        }

        // Keeps a short alphanumeric extension, so photo.JPEG gives .JPEG. A name with no dot, or
        // with a symbol in its extension, falls back to .img.
        val extension = sourceFile.name.substringAfterLast('.', "")
            .takeIf { it.length in 1..10 && it.all(Char::isLetterOrDigit) }
        val suffix = extension?.let { ".$it" } ?: ".img"
        val cacheFile = createTempCacheFile(
            cacheDir = cacheDir,
            suffix = suffix,
        ) { target ->
            sourceFile.inputStream().use { input ->
                target.outputStream().use { output ->
                    val copied = input.copyTo(output)
                    // An empty source counts as a failure, so the temp file is deleted and the
                    // original path is returned instead.
                    if (copied <= 0L) {
                        throw IllegalStateException("empty media source")
                    }
                }
            }
        }

        return cacheFile?.path ?: sourceFile.path
    }

    internal fun createTempCacheFile(
        cacheDir: File,
        suffix: String,
        write: (File) -> Unit,
    ): File? {
        // Held outside the block so that a failed write can delete the partly written file.
        var tempFile: File? = null
        return runCatching {
            val mediaDir = File(cacheDir, CACHE_DIR_NAME)
            if (!mediaDir.exists() && !mediaDir.mkdirs()) {
                throw IllegalStateException("cannot create chat input cache directory")
            }
            // Pruning runs on every copy, so old copies are removed only when new media arrives.
            deleteExpiredFiles(mediaDir, System.currentTimeMillis())
            val file = requireNotNull(File.createTempFile(CACHE_PREFIX, suffix, mediaDir))
            tempFile = file
            write(file)
            file.canonicalFile
        }.getOrElse { throwable ->
            tempFile?.delete()
            null
        }
    }

    // Removes cached media files older than one day.
    internal fun deleteExpiredFiles(
        targetDir: File,
        nowMillis: Long,
    ) {
        // Files in the folder without the cache prefix are left alone, and a null listing skips
        // pruning.
        val expireBefore = nowMillis - CACHE_TTL_MILLIS
        targetDir.listFiles()
            ?.filter { file ->
                file.isFile &&
                    file.name.startsWith(CACHE_PREFIX) &&
                    file.lastModified() < expireBefore
            }
            ?.forEach { file -> file.delete() }
    }
}
