/*
 * Opens the picker's private SharedPreferences file when it is constructed; the store stays
 * private, so the object exposes nothing else.
 */
package com.ss.common.imagepicker

import android.content.Context
import android.content.SharedPreferences

class ImagePickerPreferences(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES_KEY = "flutter_image_picker_shared_preference"
    }
}
