package com.pribelor.business.music.provider

import android.graphics.Bitmap
import com.ss.android.service.music.MediaData

/** The cover of the track being played, once loaded, and who to tell when it arrives. */
object BitmapProvider {
    var curMediaData: MediaData? = null
    var bitmap: Bitmap? = null
    var callback: ((MediaData) -> Unit)? = null
}
