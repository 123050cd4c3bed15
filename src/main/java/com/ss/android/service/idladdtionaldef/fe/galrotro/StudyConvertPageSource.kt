/*
 * Names the page sources for study conversion by integer code.
 */
package com.ss.android.service.idladdtionaldef.fe.galrotro

enum class StudyConvertPageSource(val value: Int) {
    UNKNOWN(0),
    FROM_PHOTO(1),
    FROM_AUDIO(8),
    FROM_YOUTUBE(9),
    FROM_WEB(10),
    FROM_TOPIC(5);

    companion object {
        fun fromValue(value: Int): StudyConvertPageSource {
            // Searches by code rather than by position, since codes are sparse and out of order;
            // unlisted codes such as 2 fall back to UNKNOWN.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
