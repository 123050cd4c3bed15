/*
 * When a Lottie animation fails, logs a tracking event, stops and hides the animation view, then
 * calls onEnter on the activity's current page if there is one.
 */
package com.ss.android.business.guide

import android.view.View
import com.airbnb.lottie.LottieListener
import com.ss.commonbusiness.context.track.EventTracker

internal class LottieFailureListener(
    private val activity: NewUserGuideActivity,
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        EventTracker.logEvent("dev_guide_lottie_fail", activity, emptyArray(), false)
        activity.binding.lottieView.cancelAnimation()
        activity.binding.lottieView.visibility = View.GONE
        activity.currentPage?.onEnter()
    }
}
