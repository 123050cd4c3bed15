package com.ss.android.business.main.solrania

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CountDownEndListener(
    private val controller: SolraNiaCountDownController,
    private val toValue: Int
) : AnimatorListenerAdapter() {

    /**
     * Also runs after cancel, so a roll cut short still lands on toValue with both texts'
     * transforms reset.
     */
    override fun onAnimationEnd(animation: Animator) {
        controller.primary.text = toValue.toString()
        SolraNiaCountDownController.resetTransform(controller.primary)
        controller.secondary.visibility = View.INVISIBLE
        SolraNiaCountDownController.resetTransform(controller.secondary)
        controller.updateClipBounds(animating = false)
    }
}
