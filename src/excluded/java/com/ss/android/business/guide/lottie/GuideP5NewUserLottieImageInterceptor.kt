package com.ss.android.business.guide.lottie

import app.biz.base.ui.lottie.LottieImageInterceptor
import app.util.view.getDefaultBitmapOptions
import android.graphics.BitmapFactory
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R

@Keep
class GuideP5NewUserLottieImageInterceptor : LottieImageInterceptor {
    override fun getBitmapOptions(): BitmapFactory.Options {
        return getDefaultBitmapOptions()
    }

    override fun getKeyAndDrawableRes(): List<Pair<String, Int>> {
        return listOf("image_20" to R.drawable.lottie_p5_new_user_image_20)
    }
}
