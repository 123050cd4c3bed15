/*
 * Reads one named column from the first row a content query returns for a URI, and gives an empty
 * string for a null URI, a null cursor or any logged exception.
 */
package com.ss.common.imagepicker

import android.database.Cursor
import android.net.Uri
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger

object DocumentFileUtils {
    const val defaultFlag: Int = 0
    fun queryColumn(uri: Uri?, columnName: String): String {
        if (uri == null) {
            return ""
        }
        var cursor: Cursor? = null
        try {
            cursor = BaseApplication.appContext.getContentResolver()
                .query(uri, null, null, null, null)
            if (cursor == null) {
                return ""
            }
            val columnIndex = cursor.getColumnIndex(columnName)
            // If the cursor has no rows, the read below throws and the catch turns that into an
            // empty string.
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } catch (e: Exception) {
            Logger.e("DocumentFileUtils", "fail getData", e)
            return ""
        } finally {
            // Runs on every exit, including the early returns, so the cursor is always closed once
            // opened.
            cursor?.close()
        }
    }
}
