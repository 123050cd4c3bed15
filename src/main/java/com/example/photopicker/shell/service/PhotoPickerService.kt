/*
 * Loads device images for a photo picker from MediaStore. Each public load first checks read
 * permission and, if the setting is on, waits for external storage to be mounted. initLoader runs
 * a LoaderManager loader and keeps the cursor it delivers in the cursor field. loadPhoto then
 * reads that shared cursor one page at a time, so initLoader must finish before loadPhoto returns
 * any photos. loadAlbum runs its own query over all external files and groups images into albums
 * keyed by bucket id, and both loaders report counts and timing to PhotoLoadTracker.
 */
package com.example.photopicker.shell.service

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.renvenia.android.h.intelligence.R
import com.example.photopicker.util.PhotoLoadTracker
import com.example.photopicker.util.PhotoLoadTracker.LoadResult
import com.example.photopicker.util.resumeSafely
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.utils.hasImageReadPermission
import com.ss.android.infrastructure.settings.IAppSettings
import depend.PhotoPickerHostDepend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import photopicker.model.PhotoData
import app.settings.SettingsManager

/**
 * Wraps the storage-state read in runSafely with a null default; both callers substitute "unknown"
 * for null.
 */
private fun safeGetExternalStorageState(): String? =
    { Environment.getExternalStorageState() }.runSafely(null)

class PhotoPickerService {
    companion object {
        private val externalFilesUri: Uri = MediaStore.Files.getContentUri("external")
        private val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        /**
         * The SuppressLint covers constants such as BUCKET_ID and DATE_TAKEN, which MediaColumns
         * only declares on newer API levels.
         */
        @SuppressLint("InlinedApi")
        private val projection = arrayOf(
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
        )
        /**
         * Newest-modified first, so in loadAlbum the first image seen for an album supplies its
         * name and cover.
         */
        private const val sortOrder = "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        /**
         * Maximum number of successfully parsed photos returned by one loadPhoto call; rows that
         * fail to parse don't count toward it.
         */
        const val pageSize = 40

        /**
         * Returns Ok only for mounted or mounted-read-only. Any other state, including a null read
         * turned into "unknown", becomes an Err carrying the raw string; for example "removed"
         * gives Err("removed").
         */
        fun getExternalStorageState(): GMResult<String, String> {
            val stage =
                safeGetExternalStorageState() ?: "unknown"
            return if (mountedStates.contains(stage)) GMResult.Ok(stage) else GMResult.Err(stage)
        }

        /**
         * Returns the state string from either variant; it is used only in log and report text.
         */
        private fun GMResult<String, String>.unwrapValue(): String {
            return when (this) {
                is GMResult.Ok -> data
                is GMResult.Err -> error
            }
        }

        private val mountedStates = listOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)

        /**
         * Builds a fresh insertion-ordered map seeded with album 4096 under the recent-photos
         * label. Later getOrPut calls find this entry, so it always stays first when the map is
         * iterated.
         */
        fun createAlbumMap(): LinkedHashMap<Int, Album> {
            return LinkedHashMap<Int, Album>().apply {
                // album 4096 collects all images
                val recent = Album(
                    4096,
                    getString(R.string.photo_picker_recent_photos)
                )
                put(recent.bucketID, recent)
            }
        }
    }

    // Guards each public load. It logs and reports the permission and storage state, and returns
    // defaultValue without running block when read permission is missing. Otherwise it waits for
    // storage as configured and runs block only if the final state is Ok.
    private suspend fun <T> withPermissionCheck(
        tag: String,
        defaultValue: T,
        block: suspend () -> T,
    ): T {
        val hasPermission = hasImageReadPermission()
        val state = getExternalStorageState()
        Logger.i(
            "PhotoPickerService",
            "#withPermissionCheck# $tag, hasGranted: $hasPermission, ExternalStorageState ${state.unwrapValue()}"
        )
        // This report comes before the permission branch, so the host sees every attempt,
        // including denied ones.
        PhotoPickerHostDepend.asIPhotoPickerGetExternalStorageState()
            .reportExternalStorageStateBeforeAccess(state.unwrapValue(), tag, hasPermission)

        if (!hasPermission) {
            Logger.e("PhotoPickerService", "$tag return for not hasGranted")
            return defaultValue
        }

        val final = waitExternalStorageMountedIfNeed(state, tag)
        // An Err here means storage was still unmounted after the wait, or the check was disabled
        // and the original state was Err; both cases fall back to defaultValue.
        return when (final) {
            is GMResult.Err -> {
                defaultValue
            }

            is GMResult.Ok -> {
                block()
            }
        }
    }

    private suspend fun waitExternalStorageMountedIfNeed(
        state: GMResult<String, String>,
        message: String
    ): GMResult<String, String> {
        // When the setting is off, the state passed in is returned untouched, so an unmounted
        // state still makes withPermissionCheck skip block.
        if (!SettingsManager.getSettings(IAppSettings::class.java)
                .commonSetting().checkExternalStorageStateEnabled
        ) {
            Logger.d(
                "PhotoPickerService",
                "#withPermissionCheck# don't check ExternalStorageState ${getExternalStorageState().unwrapValue()}"
            )
            return state
        }
        Logger.d(
            "PhotoPickerService",
            "#withPermissionCheck# check ExternalStorageState start ${getExternalStorageState().unwrapValue()}"
        )
        var finalState = state

        if (finalState !is GMResult.Err) return state // ExternalStorageState状态正常，不需要继续wait

        // Polls on the IO dispatcher in a tight loop for up to 3000 ms, measured with
        // currentTimeMillis. The lambda returns as soon as one read gives Ok.
        withContext(Dispatchers.IO) {
            @Suppress("LocalVariableName")
            val WAIT_US = 3000
            val wait = wait@{
                val start = System.currentTimeMillis()
                do {
                    val current = getExternalStorageState()
                    if (current !is GMResult.Err) {
                        return@wait
                    }
                } while (System.currentTimeMillis() - start < WAIT_US)
                // Reached only when the whole window passed without an Ok read; the timeout is
                // logged and reported with a fresh raw state.
                Logger.e(
                    "PhotoPickerService",
                    "#withPermissionCheck# check ExternalStorageState timeout ${getExternalStorageState().unwrapValue()}"
                )
                PhotoPickerHostDepend.asIPhotoPickerGetExternalStorageState()
                    .reportWaitExternalStorageStateTimeOut(
                        safeGetExternalStorageState() ?: "unknown",
                        message,
                        hasImageReadPermission()
                    )
            }
            wait.runSafely(null)
        }
        // The state is read again rather than taken from the loop, so storage that mounts just
        // after the window still counts as Ok.
        finalState = getExternalStorageState()
        return finalState
    }

    // Set by initLoader's loader callback and read forward by loadPhoto, one page per call; its
    // position carries over between loadPhoto calls.
    private var cursor: Cursor? = null
        set(value) {
            field = value
        }

    /**
     * 加载照片
     * @return 是否还有更多
     */
    suspend fun loadPhoto(activity: PermissionHandlerHost, albumId: Int): Pair<Boolean, List<PhotoData>> {
        // A permission or storage failure yields hasMore false and an empty list.
        return withPermissionCheck("[loadPhoto]", false to emptyList()) {
            withContext(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                val list = mutableListOf<PhotoData>()
                var hasMore = false
                var count = 0
                var dbPhotoCount = 0
                var failResultPath = mutableListOf<String>()
                cursor?.let { cursor ->
                    try {
                        // Reads from the cursor's current position. Each parsed row is added and
                        // each failed row's error text is recorded, until 40 rows parse or
                        // moveToNext fails. Example: with 100 valid rows, the first two calls
                        // return rows 0-39 and 40-79 with hasMore true. The third returns rows
                        // 80-99 with hasMore false.
                        do {
                            when (val result = PhotoData.PhotoDataReader.fromCursor(cursor)) {
                                is GMResult.Err -> {
                                    failResultPath.add(result.error ?: "null")
                                }

                                is GMResult.Ok -> {
                                    list.add(result.data)
                                    dbPhotoCount++
                                }
                            }
                            // count includes failed rows, so the report can compare rows scanned
                            // against rows parsed.
                            count++
                            if (cursor.isClosed) {
                                // A cursor closed, for example by onLoaderReset, ends the page
                                // with hasMore left at its previous value.
                                break
                            }
                            hasMore = cursor.moveToNext()
                        } while (hasMore && dbPhotoCount < pageSize)
                        Logger.i("PhotoPickerService", "[loadPhoto] suc $hasMore ${list.size}")
                        PhotoLoadTracker.reportPhotoLoad(
                            LoadResult.Normal(
                                count, dbPhotoCount, System.currentTimeMillis() - start, failResultPath
                            )
                        )
                    } catch (e: Exception) {
                        // An exception during traversal is reported with the counts reached so
                        // far; rows already added are still returned.
                        val errMsg =
                            "cursor traverse err ${e.javaClass.simpleName}-${e.message}"
                        Logger.e("PhotoPickerService", "[loadPhoto] $errMsg")
                        PhotoLoadTracker.reportPhotoLoad(
                            LoadResult.Exception(
                                count, System.currentTimeMillis() - start, dbPhotoCount, errMsg
                            )
                        )
                    }
                } ?: run {
                    // No cursor means initLoader has not stored one or the field was cleared; an
                    // empty page with hasMore false is returned.
                    val errMsg = "cursor is null"
                    Logger.e("PhotoPickerService", "[loadPhoto] $errMsg")
                    PhotoLoadTracker.reportPhotoLoad(
                        LoadResult.Exception(
                            0, System.currentTimeMillis() - start, 0, errMsg
                        )
                    )
                }

                hasMore to list
            }
        }
    }

    // Suspends until the loader delivers a cursor, stores it for loadPhoto and resumes with it; a
    // setup exception resumes with null instead. The field is cleared first, so a loadPhoto call
    // during the new load sees null rather than the earlier cursor.
    suspend fun initLoader(activity: PermissionHandlerHost, albumId: Int): Cursor? {
        return withPermissionCheck("[initLoader]", null) {
            suspendCancellableCoroutine { continuation ->
                cursor = null
                try {
                    val loaderManager = LoaderManager.getInstance(activity)
                    val arg = Bundle()
                    val loader = PhotoLoader(activity, albumId, object : LoadCallback {
                        // Records whether this callback ever received data; onLoaderReset closes
                        // the stored cursor only when it did not.
                        var isLoaded = false
                        override fun onLoadFinish(loader: Loader<Cursor>?, data: Cursor?) {
                            isLoaded = true
                            this@PhotoPickerService.cursor = data
                            resumeSafely(data, continuation)
                        }

                        override fun onLoaderReset(loader: Loader<Cursor>?) {
                            if (!isLoaded) {
                                this@PhotoPickerService.cursor?.apply {
                                    if (!this.isClosed) {
                                        this.close()
                                    }
                                }
                            }
                        }
                    })
                    // An existing loader with this id is restarted, so the new albumId and
                    // callback run a fresh query. initLoader would instead reuse the existing
                    // loader and its data.
                    if (loaderManager.getLoader<Cursor>(R.id.photo_picker_photo_loader) == null) {
                        loaderManager.initLoader(R.id.photo_picker_photo_loader, arg, loader)
                    } else {
                        loaderManager.restartLoader(R.id.photo_picker_photo_loader, arg, loader)
                    }
                } catch (exception: Exception) {
                    Logger.e("PhotoPickerService", "[initLoader] err ${exception.message}")
                    resumeSafely(null, continuation)
                }
            }
        }
    }

    // Returns null when the query fails. A permission or storage failure instead returns the map
    // holding only album 4096.
    suspend fun loadAlbum(activity: PermissionHandlerHost): LinkedHashMap<Int, Album>? {
        return withPermissionCheck("[loadAlbum]", createAlbumMap()) {
            withContext(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                var totalCount = 0
                var err = false
                val albums = createAlbumMap()
                var loadedAlbums: LinkedHashMap<Int, Album>? = null
                val toUpdate = mutableListOf<Album>()
                val allPhotoDBData = mutableListOf<MediaItem>()

                try {
                    // Queries every external file, not only images; non-image rows count toward
                    // totalCount but are skipped when grouping.
                    val cursor = activity.contentResolver.query(
                        externalFilesUri,
                        projection,
                        null,
                        null,
                        sortOrder
                    )
                    if (cursor != null) {
                        try {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            // Rows that MediaItem.fromCursor rejects are skipped, yet totalCount
                            // still counts them.
                            MediaItem.fromCursor(cursor)?.let { allPhotoDBData.add(it) }
                            cursor.moveToNext()
                            totalCount++
                        }
                        } finally {
                            cursor.close()
                        }

                        allPhotoDBData.forEach { photoData ->
                            if (photoData.mimeType?.startsWith("image/") != true) return@forEach
                            // Example: images in buckets 7, 7 and 9 give album 4096 count 3, album
                            // 7 count 2 and album 9 count 1. An image whose bucketId is itself
                            // 4096 is counted once, since only the owned list holds that album.
                            toUpdate.clear()
                            // every image is also counted in album 4096
                            val owned = if (photoData.bucketId == 4096) {
                                val album = albums.getOrPut(4096) {
                                    Album(4096)
                                }
                                listOf(album)
                            } else {
                                toUpdate.add(albums.getOrPut(4096) {
                                    Album(4096)
                                })
                                val album = albums.getOrPut(photoData.bucketId) {
                                    Album(photoData.bucketId)
                                }
                                listOf(album)
                            }
                            toUpdate.addAll(owned)
                            // Name and cover are filled only while empty, so with newest-first
                            // order they come from each album's most recently modified image;
                            // album 4096 keeps its seeded name.
                            toUpdate.forEach { album ->
                                if (album.name.isEmpty()) {
                                    album.name = photoData.albumName
                                }
                                if (album.coverPath.isEmpty()) {
                                    album.coverPath = photoData.path ?: ""
                                }
                                album.count++
                            }
                        }
                        // The success report passes false as the error flag, with rows scanned,
                        // items parsed and elapsed time.
                        PhotoLoadTracker.reportAlbumLoad(
                            totalCount,
                            allPhotoDBData.size,
                            false,
                            System.currentTimeMillis() - start
                        )
                        Logger.i(
                            "PhotoPickerService",
                            "[loadAlbum] allPhotoDBData: ${allPhotoDBData.size} album: ${albums.size}"
                        )
                        loadedAlbums = albums
                    } else {
                        err = true
                        PhotoLoadTracker.reportAlbumLoad(totalCount, 0, err, System.currentTimeMillis() - start)
                    }
                } catch (exception: Exception) {
                    err = true
                    Logger.e("PhotoPickerService", "[loadAlbum] err ${exception.message}")
                    PhotoLoadTracker.reportAlbumLoad(totalCount, 0, err, System.currentTimeMillis() - start)
                }

                // Stays null unless the query returned a cursor and grouping finished.
                loadedAlbums
            }
        }
    }
}
