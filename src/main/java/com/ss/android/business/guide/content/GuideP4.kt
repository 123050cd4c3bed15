/*
 * Defines one guide step whose title highlights one string inside another, and whose Lottie
 * animation plays an intro range and then moves on to a longer range. While onShow runs,
 * animatorListener is attached to the activity's newUserGuideBackLottie view, and when the intro
 * ends it restarts that view over frames 614 to 1212. After super.onShow returns, every listener
 * on that view is removed.
 */
package com.ss.android.business.guide.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R
import app.common.base.feature.guide.step.GuideStep
import app.util.view.ViewUtils

class GuideP4 : GuideStep() {
    override fun getPageTag(): String? {
        return "fourth_guide_dynamic"
    }

    override fun getFrameRange(): Pair<Int, Int>? {
        // Ends at frame 614, the same frame the follow-up range starts from.
        return Pair(540, 614)
    }

    override fun getTitleText(): CharSequence? {
        return ViewUtils.highlightText(ViewUtils.getString(R.string.App_open_page_9),
            ViewUtils.getString(R.string.App_open_page_10),
            R.color.ui_standard_color_primary_main)
    }

    var lottieView: LottieAnimationView? = null
    // Once the intro part ends, play frames 614 to 1212
    var animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            lottieView?.apply {
                cancelAnimation()
                setMinFrame(614)
                setMaxFrame(1212)
                playAnimation()
            }
        }
    }

    override suspend fun onShow(rootView: View, activity: Activity) {
        lottieView = activity.findViewById(R.id.newUserGuideBackLottie)
        lottieView?.addAnimatorListener(animatorListener)
        super.onShow(rootView, activity)
        lottieView?.removeAllAnimatorListeners()
    }
}
