/*
 * When an animation ends, makes the RecyclerView invisible and reports false to the optional
 * callback; start, cancel and repeat events are ignored.
 */
package com.pribelor.business.glivetutor.bizui.view

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView消失执行后续逻辑的Listener
 */
class VisibilityAnimatorListener(private val view: RecyclerView, private val callback: ((Boolean) -> Unit)?) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still hides
        // the list; INVISIBLE keeps its layout space, unlike GONE.
        view.visibility = View.INVISIBLE
        callback?.invoke(false)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
