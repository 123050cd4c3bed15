/*
 * Helpers for ticket logging: one shared timestamp format with zone offset, and a masker that
 * hides most of a string.
 */
package com.bytedance.android.sdk.syviria

import android.annotation.SuppressLint

object TicketUtils {

    @SuppressLint("SimpleDateFormat")
    @JvmField
    val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")

    @JvmStatic
    fun mask(s: String?): String {
        // Null gives the text "null" and an empty string comes back as is.
        if (s.isNullOrEmpty()) return s.toString()
        // Strings under 30 chars become only *****; a 40-char string keeps its first 10 and last
        // 10 chars around *****.
        return if (s.length < 30) "*****"
        else {
            s.substring(0, 10) + "*****" + s.substring(s.length - 10, s.length)
        }
    }
}
