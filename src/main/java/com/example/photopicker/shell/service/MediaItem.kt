package com.example.photopicker.shell.service

import android.database.Cursor
import com.example.photopicker.util.getColumnString

/**
 * One row of the media query that the albums are built from.
 */
class MediaItem(val bucketId: Int, val albumName: String, val path: String?, val mimeType: String?) {
    companion object {
        /**
         * The current row, or null when it has no bucket.
         */
        fun fromCursor(cursor: Cursor): MediaItem? {
            val bucket = cursor.getColumnIndex("bucket_id")
            if (bucket == -1 || cursor.isNull(bucket)) return null
            return MediaItem(
                cursor.getInt(bucket),
                cursor.getColumnString("bucket_display_name").orEmpty(),
                cursor.getColumnString("_data"),
                cursor.getColumnString("mime_type"),
            )
        }
    }
}
