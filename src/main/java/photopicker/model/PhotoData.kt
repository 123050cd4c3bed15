/*
 * Holds one media row's id, file path, MIME type and album name, together with a selection-state
 * type and a reader that builds a PhotoData from the current row of a Cursor. fromCursor returns
 * GMResult.Ok with the PhotoData, or GMResult.Err with a message when the _id column is absent or
 * reading throws.
 */
package photopicker.model

import android.annotation.SuppressLint
import android.database.Cursor
import com.example.photopicker.util.getColumnString
import com.ss.android.common.utility.model.GMResult

data class PhotoData(
    val id: String,
    val path: String?,
    val mimeType: String?,
    val albumName: String?,
) {
    override fun toString(): String {
        return "PhotoData(id=$id, path=$path, mimeType=$mimeType, albumName=$albumName)"
    }

    sealed class SelectionState {
        object Loading : SelectionState()
        object Missing : SelectionState()
        data class Checked(val number: Int) : SelectionState()
    }

    object PhotoDataReader {
        // 从 cursor 的当前行读取 PhotoData
        @SuppressLint("InlinedApi")
        @JvmStatic
        fun fromCursor(cursor: Cursor): GMResult<PhotoData, String> {
            return try {
                val columnIndex = cursor.getColumnIndex("_id")
                // getColumnIndex gives -1 for an absent column, which yields null and an Err. A
                // present id is read as a Long and stored as its decimal string, so 42 becomes
                // "42".
                val pid = (if (columnIndex == -1) null else cursor.getLong(columnIndex))
                    ?: return GMResult.Err("#fromCursor# id is null")
                val path = cursor.getColumnString("_data")
                val mimeType = cursor.getColumnString("mime_type")
                val albumName = cursor.getColumnString("bucket_display_name")
                GMResult.Ok(PhotoData(pid.toString(), path, mimeType, albumName))
            } catch (e: Exception) {
                GMResult.Err("#fromCursor# ${e.javaClass.simpleName}-${e.message}")
            }
        }
    }
}
