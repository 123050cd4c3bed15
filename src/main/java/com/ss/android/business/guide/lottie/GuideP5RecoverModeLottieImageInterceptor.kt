/*
 * Supplies the Lottie image replacement for the recover-mode payment guide. Asset key image_20
 * maps to this mode's drawable, no prebuilt bitmaps are given, and decoding uses default options.
 */
package com.ss.android.business.guide.lottie

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.BitmapResourceProvider

/**
 * Keeps the class and its name through code shrinking.
 */
@Keep
class GuideP5RecoverModeLottieImageInterceptor : BitmapResourceProvider {
    override fun getBitmapOptions(): BitmapFactory.Options {
        return BitmapResourceProvider.Defaults.createDefaultOptions()
    }

    override fun getKeyAndBitmapRes(): List<Pair<String, Bitmap>> = emptyList()

    override fun getKeyAndDrawableRes(): List<Pair<String, Int>> {
        return listOf("image_20" to R.drawable.lottie_p5_recover_mode_image_20)
    }
}
