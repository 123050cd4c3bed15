/*
 * Reads a string by column name, giving null when that column is absent.
 */
package com.example.photopicker.util

import android.database.Cursor

internal fun Cursor.getColumnString(id: String): String? {
    val index = getColumnIndex(id)
    // 若没有指定列则返回 null
    if (index == -1) return null
    return getString(index)
}
