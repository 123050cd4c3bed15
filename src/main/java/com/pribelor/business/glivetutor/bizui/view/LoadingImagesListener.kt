/*
 * Once the loading Lottie composition has loaded, builds a list of image ids paired with bitmaps
 * and installs it on the view as its image interceptor. Five ids are decoded from drawables
 * through decodeAssetBitmap, and image_11 always gets the bitmap passed to the constructor.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.graphics.Bitmap
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView

class LoadingImagesListener(
    private val stemBitmap: Bitmap,
    private val lottieView: SafeLottieView,
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        val bitmapMappings = listOf(
            "image_1" to R.drawable.live_tutor_lottie_loading_image_1,
            "image_3" to R.drawable.live_tutor_lottie_loading_image_3,
            "image_5" to R.drawable.live_tutor_lottie_loading_image_5,
            "image_6" to R.drawable.live_tutor_lottie_loading_image_6,
            "image_9" to R.drawable.live_tutor_lottie_loading_image_9,
        ).mapNotNull { (id, drawableRes) ->
            val context = lottieView.context
            // Pairs each decoded bitmap with its id; a null decode drops only that id, so the list
            // can hold fewer than five decoded entries before image_11 is added.
            decodeAssetBitmap(context, composition, id, drawableRes)?.let { id to it }
        }.toMutableList()
        bitmapMappings.add("image_11" to stemBitmap)
        val imageResourceProvider = AnimationResourceProvider(bitmapMappings)
        lottieView.setLottieImageInterceptor(imageResourceProvider, true)
    }
}
