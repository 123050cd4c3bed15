package com.example.photopicker.shell.service

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

/**
 * Loads the images of one album (4096: all albums), newest first, and hands the cursor on.
 */
class PhotoLoader(
    private val context: Context,
    private val albumId: Int,
    private val callback: LoadCallback,
) : LoaderManager.LoaderCallbacks<Cursor> {

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val inAlbum = albumId != 4096
        return CursorLoader(
            context,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf("_id", "_data", "mime_type", "bucket_display_name"),
            if (inAlbum) "bucket_id = ?" else null,
            if (inAlbum) arrayOf(albumId.toString()) else null,
            "${MediaStore.MediaColumns.DATE_MODIFIED} DESC",
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        callback.onLoadFinish(loader, data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        callback.onLoaderReset(loader)
    }
}
