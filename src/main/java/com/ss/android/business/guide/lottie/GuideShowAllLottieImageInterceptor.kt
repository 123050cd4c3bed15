/*
 * Supplies the Lottie image replacements for the show-all guide animation as seven
 * asset-key-to-drawable pairs. No prebuilt bitmaps are given, and decoding uses the provider's
 * default options.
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
class GuideShowAllLottieImageInterceptor : BitmapResourceProvider {
    override fun getBitmapOptions(): BitmapFactory.Options {
        return BitmapResourceProvider.Defaults.createDefaultOptions()
    }

    override fun getKeyAndBitmapRes(): List<Pair<String, Bitmap>> = emptyList()

    override fun getKeyAndDrawableRes(): List<Pair<String, Int>> {
        // Each pair is an asset key mapped to a drawable resource; the drawable numbers do not
        // track the key numbers from image_54 onward.
        return listOf(
            "image_42" to R.drawable.lottie_showall_image_42,
            "image_48" to R.drawable.lottie_showall_image_48,
            "image_54" to R.drawable.lottie_showall_image_53,
            "image_73" to R.drawable.lottie_showall_image_72,
            "image_75" to R.drawable.lottie_showall_image_73,
            "image_77" to R.drawable.lottie_showall_image_74,
            "image_79" to R.drawable.lottie_showall_image_75
        )
    }
}
