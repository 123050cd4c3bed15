/*
 * Turns the first path returned by the camera screen into a SinglePhotoMedia. A content URI is
 * copied into a temporary cache file, while an absolute path or file URI is used directly. The
 * resulting file must resolve inside cacheDir or externalCacheDir, be readable and non-empty, and
 * decode to positive image bounds. Any failure yields Idle, and a temporary copy made along the
 * way is deleted.
 */
package com.ss.android.business.camera

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import com.ss.android.business.chatinput.media.ChatInputLocalMediaCache
import photo.question.PhotoCropState
import photo.question.SinglePhotoMedia
import java.io.File
import java.net.URI

internal object PreparedPhotos {
    fun prepare(activity: Activity, paths: List<String>): PhotoCropState {
        val photoDir = activity.cacheDir
        val config = PhotoNormalizerConfig(
            cacheDir = photoDir,
            externalCacheDir = activity.externalCacheDir,
            openContent = { uri -> activity.contentResolver.openInputStream(Uri.parse(uri)) },
            imageBounds = { file ->
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.path, options)
                options.outWidth to options.outHeight
            },
        )
        // Only the first path is used, and a null or blank one gives Idle.
        val raw = paths.firstOrNull()?.takeIf { it.isNotBlank() } ?: return PhotoCropState.Idle
        // Records the temporary copy so the catch block can delete it.
        var materialized: File? = null
        val media = try {
            val path = if (raw.startsWith("content://")) {
                // A null stream leaves path null, which returns Idle.
                config.openContent(raw)?.use { input ->
                    materialized = ChatInputLocalMediaCache.createTempCacheFile(photoDir, ".img") { file -> file.outputStream().use { input.copyTo(it) } }
                    materialized?.path
                }
            } else {
                // Absolute paths are used as they are and file URIs are converted, while any other
                // scheme returns Idle before touching disk.
                val localPath = if (raw.startsWith('/')) {
                    raw
                } else if (raw.startsWith("file:")) {
                    File(URI(raw)).path
                } else {
                    return PhotoCropState.Idle
                }
                ChatInputLocalMediaCache.normalizePath(photoDir, config.externalCacheDir, localPath)
            } ?: return PhotoCropState.Idle
            // Canonicalising resolves ".." and symlinks so the prefix check compares real
            // locations.
            val file = File(path).canonicalFile
            // Only files inside one of the app's cache directories are accepted.
            val insideCache = listOfNotNull(photoDir, config.externalCacheDir).any {
                // The separator is appended so that "/x/cache2/a" does not pass as inside
                // "/x/cache".
                file.path.startsWith(it.canonicalPath + File.separator)
            }
            // A failed check throws IllegalStateException, which the catch below turns into null.
            check(insideCache && file.isFile && file.canRead() && file.length() > 0L)
            // The bounds decode reads only the header, and a non-image reports -1 dimensions,
            // which fails this check.
            val bounds = config.imageBounds(file).also { check(it.first > 0 && it.second > 0) }
            SinglePhotoMedia(
                localPath = file.path,
                previewUri = URI("file", "", file.path, null).toASCIIString(),
                width = bounds.first,
                height = bounds.second,
                sizeBytes = file.length(),
            )
        } catch (e: Exception) {
            // Only the temporary copy is removed, never a file the caller supplied.
            materialized?.delete()
            null
        }
        return media?.let(PhotoCropState::Ready) ?: PhotoCropState.Idle
    }
}
