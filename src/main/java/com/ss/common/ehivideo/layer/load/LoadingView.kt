/*
 * Indeterminate progress bar with a custom loading drawable and a paired animator, hidden until
 * show is called.
 */
package com.ss.common.ehivideo.layer.load

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.renvenia.android.h.intelligence.R

import lib.base.ui.createLoadingAnimator

class LoadingView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProgressBar(context, attrs, defStyleAttr) {
    val loadingAnimator: Animator
    init {
        indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.ehivideo_loading)
        isIndeterminate = true
        visibility = View.GONE
        loadingAnimator=createLoadingAnimator()
    }
    /**
     * Pauses the animator rather than cancelling it while hidden, and show calls start on it
     * again.
     */
    fun hide(){
        visibility= View.GONE
        loadingAnimator.pause()
    }
    fun show(){
        visibility= View.VISIBLE
        loadingAnimator.start()
    }
}
