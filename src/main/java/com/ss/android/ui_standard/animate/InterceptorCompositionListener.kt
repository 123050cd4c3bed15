/*
 * When a composition loads, replaces images in a SafeLottieView with bitmaps supplied by a
 * BitmapResourceProvider. First, each of the provider's key-to-resource-id pairs becomes a bitmap
 * and is set for its key. In drawable mode the bitmap is made from a drawable, and otherwise the
 * resource is decoded with the provider's BitmapFactory options. After that, the provider's
 * ready-made bitmap pairs are applied through updateBitmaps, so a key that appears in both lists
 * ends up with the ready-made bitmap.
 */
package com.ss.android.ui_standard.animate

import android.graphics.BitmapFactory
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.ss.android.common.utility.extension.getDrawableCompat
import com.ss.android.common.utility.extension.safeInvoke
import androidx.core.graphics.drawable.toBitmapOrNull
import logging.Logger

class InterceptorCompositionListener(
    private val lottieImageInterceptor: BitmapResourceProvider,
    private val inDrawableMode: Boolean, private val view: SafeLottieView
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition?) {

        val SAFE_LOTTIE = "SafeLottieView"
        val bitmapList = lottieImageInterceptor.getKeyAndDrawableRes()
        safeInvoke({
            val keyAndDrawableRes = bitmapList.toTypedArray()
            // the options are read once, also when drawables are used
            val bitmapOptions = lottieImageInterceptor.getBitmapOptions()
            if (inDrawableMode) {
                keyAndDrawableRes.forEach {
                    try {
                        // A drawable that is missing or cannot be turned into a bitmap is skipped
                        // silently. A NullPointerException from the lookup or from updateBitmap
                        // logs the key, and the loop moves on to the next pair.
                        getDrawableCompat(view.context, it.second)?.toBitmapOrNull()?.let { bitmap ->
                            view.updateBitmap(it.first, bitmap)
                        }
                    } catch (e: NullPointerException) {
                        Logger.appLoggerHolder.e(
                            SAFE_LOTTIE,
                            "invalid resource key=${it.first}"
                        )
                    }
                }
            } else {
                keyAndDrawableRes.forEach {
                    // A null result from decodeResource skips that key. On this path only
                    // updateBitmap sits inside the try.
                    BitmapFactory.decodeResource(
                        view.context.resources,
                        it.second,
                        bitmapOptions
                    )?.let { bitmap ->
                        try {
                            view.updateBitmap(it.first, bitmap)
                        } catch (e: NullPointerException) {
                            Logger.appLoggerHolder.e(
                                SAFE_LOTTIE,
                                "invalid resource key=${it.first}"
                            )
                        }
                    }
                }
            }

        }, null)
        val bitmapListWithDrawableRes = lottieImageInterceptor.getKeyAndBitmapRes()
        safeInvoke({   view.updateBitmaps(*bitmapListWithDrawableRes.toTypedArray())}, null)

    }


}
