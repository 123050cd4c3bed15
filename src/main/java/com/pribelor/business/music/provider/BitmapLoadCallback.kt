package com.pribelor.business.music.provider

import android.graphics.Bitmap
import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.service.music.MediaData

/** Keeps a loaded cover when its track is still the one being played, and says so. */
class BitmapLoadCallback(private val media: MediaData) : ImageLoadCallback {
    override fun onSuccess(bitmap: Bitmap?) {
        if (bitmap == null || BitmapProvider.curMediaData?.serverUri != media.serverUri) return
        BitmapProvider.bitmap = bitmap
        BitmapProvider.callback?.invoke(media)
    }

    override fun onError(errorMessage: String?) = Unit
}
