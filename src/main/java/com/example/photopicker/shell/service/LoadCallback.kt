package com.example.photopicker.shell.service

import android.database.Cursor
import androidx.loader.content.Loader

/**
 * What the picker does with the photo loader's cursor.
 */
interface LoadCallback {
    fun onLoadFinish(loader: Loader<Cursor>?, data: Cursor?)

    fun onLoaderReset(loader: Loader<Cursor>?)
}
