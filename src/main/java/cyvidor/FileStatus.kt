/*
 * Immutable record of one path's item state, folder flag and optional byte content.
 */
package cyvidor

data class FileStatus(
    val path: String,
    val type: ItemState = ItemState.NOT_CREATED,
    val isFolder: Boolean = false,
    val content: ByteArray? = null
)
