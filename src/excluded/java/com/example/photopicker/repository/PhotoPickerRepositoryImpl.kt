/*
 * Turns suspend calls into requests for an outside handler: each call wraps its arguments and a
 * callback in a RepositoryRequest, emits it on a shared flow from a coroutine launched in the
 * caller's scope, and suspends until the callback runs. Whatever collects events does the real
 * work and invokes the callback, which passes the result and continuation to resumeSafely. The
 * only local state is the permission flag, written by the permission callback and read by
 * clearSelection.
 */
package com.example.photopicker.repository

import com.example.photopicker.shell.service.Album
import com.example.photopicker.util.resumeSafely
import com.example.photopicker.viewmodel.PhotoPickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

class PhotoPickerRepositoryImpl : PhotoRepository {

    private var permissionGranted = false

    /**
     * Created with no replay and no buffer, so emit waits until every current collector has the
     * request; if nothing is collecting, the request reaches no one and the caller stays suspended
     * until cancelled.
     */
    private val mutableEvents = MutableSharedFlow<RepositoryRequest>()
    val events = mutableEvents.asSharedFlow()


    override suspend fun updateSelection(
        scope: CoroutineScope,
        albumId: Int
    ) {
        // Emitting from a launched coroutine lets this block return at once, so the caller resumes
        // only when the handler invokes the callback.
        suspendCancellableCoroutine<Unit> { cont ->
            scope.launch {
                mutableEvents.emit(
                    RepositoryRequest.AlbumSelectRequest(albumId) {
                        resumeSafely(Unit, cont)
                    }
                )
            }
        }
    }

    override suspend fun clearSelection(scope: CoroutineScope) {
        // A false answer leaves the flag false, so every later call asks again until a grant is
        // recorded.
        if (!permissionGranted) {
            innerPreparePermission(scope)
        }


    }

    override suspend fun getSelectedPhotos(
        scope: CoroutineScope
    ): LinkedHashMap<Int, Album>? {
        return suspendCancellableCoroutine { cont ->
            scope.launch {
                mutableEvents.emit(
                    RepositoryRequest.AlbumListRequest { albums ->
                        Logger.i(
                            "PhotoPickerRepositoryImpl",
                            "loadAlbum : ${albums?.map { "[${it.value.albumId}, ${it.value.name}, ${it.value.photoCount}]" }}"
                        )
                        // A null album map from the handler is passed through unchanged.
                        resumeSafely(albums, cont)
                    }
                )
            }
        }
    }

    override suspend fun loadPhotos(
        scope: CoroutineScope,
        albumId: Int,
        page: Int
    ): PhotoPickerViewModel.PageResult {
        return suspendCancellableCoroutine { cont ->
            scope.launch {
                mutableEvents.emit(
                    RepositoryRequest.PhotoPageRequest(albumId, page) { result ->
                        Logger.d(
                            "PhotoPickerRepositoryImpl",
                            "loadPhotoByPage($albumId) hasMore: \$${result.hasMore} photo:${result.photos.map { "[${it.photoId}, ${it.path}]" }}"
                        )
                        Logger.d(
                            "PhotoPickerRepositoryImpl",
                            "loadPhotoByPage2($albumId) hasMore: \$${result.hasMore} photo:${result.photos.map { it.photoId }}"
                        )

                        resumeSafely(result, cont)
                    }
                )
            }
        }
    }

    /**
     * The handler's answer is stored in permissionGranted before resuming, so later calls see it.
     */
    private suspend fun innerPreparePermission(scope: CoroutineScope) =
        suspendCancellableCoroutine<Boolean> { cont ->
            scope.launch {
                mutableEvents.emit(
                    RepositoryRequest.PermissionRequest { granted ->
                        permissionGranted = granted
                        Logger.i(
                            "PhotoPickerRepositoryImpl",
                            "innerPreparePermission : $granted"
                        )
                        resumeSafely(granted, cont)
                    }
                )
            }
        }

}
