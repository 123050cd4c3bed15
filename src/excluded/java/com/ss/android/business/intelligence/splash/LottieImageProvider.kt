package com.ss.android.business.intelligence.splash

import android.graphics.Bitmap
import com.ss.android.ui_standard.animate.BitmapResourceProvider

/**
 * Supplies only bitmaps keyed by asset id. The drawable-resource list is always a new empty list.
 */
class LottieImageProvider(
    private val decodeImages: List<Pair<String, Bitmap>>
) : BitmapResourceProvider {
    override val keyAndDrawableRes: List<Pair<String, Int>>
        get() = ArrayList()

    override val keyAndBitmapRes: List<Pair<String, Bitmap>>
        get() = decodeImages
}
