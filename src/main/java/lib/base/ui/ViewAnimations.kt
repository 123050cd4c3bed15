package lib.base.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/** A fade and rise in of this view, not yet started. */
fun View.startShowAnimation(): Animator = AnimatorSet().apply {
    playTogether(
        ObjectAnimator.ofFloat(this@startShowAnimation, View.ALPHA, 0f, 1f),
        ObjectAnimator.ofFloat(this@startShowAnimation, View.TRANSLATION_Y, height.toFloat() / 4, 0f),
    )
    duration = 200
}

/** A fade out of this view, not yet started; [onEnd] runs when it ends. */
fun View.startHideAnimation(onEnd: () -> Unit): Animator =
    ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
        duration = 200
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                alpha = 1f
                onEnd()
            }
        })
    }

/** Clicks on this view shrink it briefly, then run [onClick]. */
fun View.startClickAnimation(onClick: () -> Unit) {
    setOnClickListener {
        animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).withEndAction {
            animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        onClick()
    }
}

/** An endless turn of this view, as a loading sign; not yet started. */
fun View.createLoadingAnimator(): Animator =
    ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
    }
