/*
 * Supplies bitmaps to Lottie as key and bitmap pairs, exactly the list it was built with. It
 * offers no drawable resources and uses the default decode options from BitmapResourceProvider.
 */
package com.ss.android.business.intelligence.splash

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ss.android.ui_standard.animate.BitmapResourceProvider

class LottieImageProvider(
    private val decodeImages: List<Pair<String, Bitmap>>
) : BitmapResourceProvider {
    override fun getKeyAndDrawableRes(): List<Pair<String, Int>> = ArrayList()

    override fun getKeyAndBitmapRes(): List<Pair<String, Bitmap>> = decodeImages

    override fun getBitmapOptions(): BitmapFactory.Options = BitmapResourceProvider.Defaults.createDefaultOptions()
}
