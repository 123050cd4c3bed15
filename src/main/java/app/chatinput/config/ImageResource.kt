/*
 * Describes one image by URI, optional URLs, width, height and optional local path.
 */
package app.chatinput.config

data class ImageResource(
    val resourceUri: String,
    val resourceUrl: String?,
    val thumbnailUrl: String?,
    val width: Int,
    val height: Int,
    val localPath: String?,
)
