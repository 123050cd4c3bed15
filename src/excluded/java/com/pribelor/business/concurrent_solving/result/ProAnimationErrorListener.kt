/*
 * On a Lottie load failure, hides the helpful animation and restores the loading background to
 * full opacity.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.airbnb.lottie.LottieListener

internal class ProAnimationErrorListener(
    private val owner: CymemexResultCard
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        owner.binding.helpfulAnimation.setVisibility(View.GONE)
        owner.binding.proFirstLoadingBackground.alpha = 1f
    }
}
