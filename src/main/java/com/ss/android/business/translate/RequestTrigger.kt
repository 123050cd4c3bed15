/*
 * Lists four request triggers, each paired with a fixed string value.
 */
package com.ss.android.business.translate

enum class RequestTrigger(val value: String) {
    TAKE_PHOTO("take_photo"),

    VIEW_PHOTO_ALBUM("album"),

    RETRY("retry"),

    LANGUAGE_SELECT("language_select")
}
