/*
 * Immutable snapshot of the picker screen: the selection cap, loaded photos and albums, the chosen
 * album, selected photos keyed by string with path and number, permission result and loading flag.
 */
package app.photopicker.ui

import com.example.photopicker.shell.service.Album
import com.ss.android.common.utility.utils.Action
import photopicker.model.PhotoData

data class UIState(
    val maxSelectablePhotoNum: Int = Int.MAX_VALUE,
    val photoList: List<PhotoData> = emptyList(),
    val albumList: List<Album> = emptyList(),
    val selectAlbum: Int = 4096,
    val selectedPhotoRecords: Map<String, SelectedPhotoRecord> = emptyMap(),
    val imageReadGrantResult: Action = Action.Default,
    val showLoading: Boolean = true,
) {
    data class SelectedPhotoRecord(
        val photoId: String,
        val path: String,
        val number: Int,
    )
}
