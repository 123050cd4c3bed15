/*
 * Describes one picked photo: local path, preview URI, dimensions and byte size.
 */
package photo.question

data class SinglePhotoMedia(
    val localPath: String,
    val previewUri: String,
    val width: Int,
    val height: Int,
    val sizeBytes: Long
)
