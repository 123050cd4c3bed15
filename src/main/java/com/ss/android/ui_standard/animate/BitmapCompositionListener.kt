/*
 * When a composition loads, fetches key-bitmap pairs from the provider and passes them to
 * SafeLottieView.updateBitmaps through safeInvoke. The pairs are fetched outside safeInvoke, so
 * only the update runs inside it.
 */
package com.ss.android.ui_standard.animate

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.ss.android.common.utility.extension.safeInvoke

class BitmapCompositionListener(val lottieImageInterceptor: BitmapResourceProvider, val view: SafeLottieView) :
    LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition?) {
        val bitmapListWithDrawableRes = lottieImageInterceptor.getKeyAndBitmapRes()
        safeInvoke({ view.updateBitmaps(*bitmapListWithDrawableRes.toTypedArray())
        },null)

    }


}
