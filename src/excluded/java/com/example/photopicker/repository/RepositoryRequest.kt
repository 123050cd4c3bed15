/*
 * Defines the request types the repository emits; each carries its inputs and a callback the
 * collector must invoke to resume the suspended caller, the callback's parameter giving the result
 * type.
 */
package com.example.photopicker.repository

import com.example.photopicker.shell.service.Album
import com.example.photopicker.viewmodel.PhotoPickerViewModel

abstract class RepositoryRequest {

    class AlbumListRequest(
        val callback: (LinkedHashMap<Int, Album>?) -> Unit
    ): RepositoryRequest()

    class PhotoPageRequest(
        val albumId: Int,
        val page: Int,
        val callback: (PhotoPickerViewModel.PageResult) -> Unit
    ): RepositoryRequest()

    class  PermissionRequest(
        val callback: (Boolean) -> Unit
    ) : RepositoryRequest()

    class AlbumSelectRequest(
        val albumId: Int,
        val callback: () -> Unit
    ): RepositoryRequest()

}
