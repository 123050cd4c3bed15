package com.ss.android.business.guide.lottie

import app.biz.base.ui.lottie.LottieImageInterceptor
import app.util.view.getDefaultBitmapOptions
import android.graphics.BitmapFactory
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R

@Keep
class GuideShowAllLottieImageInterceptor : LottieImageInterceptor {
    override fun getBitmapOptions(): BitmapFactory.Options {
        return getDefaultBitmapOptions()
    }

    override fun getKeyAndDrawableRes(): List<Pair<String, Int>> {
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
