package preview

import android.graphics.Rect

/**
 * One image of a full-screen preview: its low and high quality uris, the on-screen rect the
 * preview opens from (null: none) and its size in pixels (0 when unknown).
 */
data class PreviewImageInfo(
    val lowUri: String,
    val highUri: String,
    val startRect: Rect? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
)
