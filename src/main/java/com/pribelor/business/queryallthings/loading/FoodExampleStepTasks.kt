package com.pribelor.business.queryallthings.loading

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.animate.SafeLottieView
import queryservice.QueryAllThingsService

/** The example's first step: the hand taps the food icon. */
class FoodExampleStepOneTask(private val fragment: TakeAllThingsLoadingFragment) : Runnable {
    override fun run() {
        val hand = fragment.view?.findViewById<SafeLottieView>(R.id.ivHandClickFoodIconLottie) ?: return
        hand.playAnimation()
        VibratorUtils.vibrate()
    }
}

/** The example's second step: the example's answer page opens in place of the loading page. */
class FoodExampleStepTwoTask(private val fragment: TakeAllThingsLoadingFragment) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        if (activity.isFinishing) return
        QueryAllThingsService.launchQueryAllThingsPage(
            "2", "", "example", "", "", true, fragment.getCurrentSubjectName()
        )
        activity.finish()
    }
}
