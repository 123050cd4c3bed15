/*
 * Removes one animated child from its LikePopView and drops its AnimatorSet from runningAnimators,
 * returning whether that set was still recorded.
 */
package com.ss.android.ui_standard.likePopView

import android.animation.AnimatorSet
import android.view.View

class PlayAnimRemoval(
    private val likePopView: LikePopView,
    private val childView: View,
    private val animatorSet: AnimatorSet
): ()->Boolean {

    override fun invoke(): Boolean {
        likePopView.removeView(childView)
        return likePopView.runningAnimators.remove(animatorSet)
    }
}
