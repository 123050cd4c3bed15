/*
 * Maps a lens-facing string to one of three fixed labels.
 */
package com.ss.android.business.takephoto.performance

internal fun lensFacingName(value: String?): String {
    // Matching is exact and case-sensitive, so "Front", null or any other value yields "unknown".
    return when (value) {
        "front" -> "front"
        "back" -> "back"
        else -> "unknown"
    }
}
