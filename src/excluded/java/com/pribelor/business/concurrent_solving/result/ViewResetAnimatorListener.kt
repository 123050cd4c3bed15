/*
 * Returns the view to rest state through resetViewState whenever its animator ends, including
 * after a cancel.
 */
package com.pribelor.business.concurrent_solving.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewResetAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        CardAnimationUtils.resetViewState(view)
    }
}
