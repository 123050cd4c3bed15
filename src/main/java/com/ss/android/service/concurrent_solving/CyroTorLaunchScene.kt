/*
 * Enumerates launch scenes by string value, and fromValue maps a string back to its constant.
 */
package com.ss.android.service.concurrent_solving

enum class CyroTorLaunchScene(val value: String) {
    STANDARD("standard"),
    CYMEMEX_HOME("cymemex_home"),
    CYMEMEX_HISTORY("cymemex_history");

    companion object {
        /**
         * Null or unknown input falls back to STANDARD, so "other" gives STANDARD.
         */
        fun fromValue(value: String?): CyroTorLaunchScene {
            return values().firstOrNull { it.value == value } ?: STANDARD
        }
    }
}
