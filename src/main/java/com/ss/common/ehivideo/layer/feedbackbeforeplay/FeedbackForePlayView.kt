/*
 * A progress bar that stays hidden until showLoading makes it visible and starts one animator
 * built at construction, while hideLoading hides it and pauses that animator.
 */
package com.ss.common.ehivideo.layer.feedbackbeforeplay

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import com.renvenia.android.h.intelligence.R

import androidx.core.content.ContextCompat

import lib.base.ui.createLoadingAnimator

class FeedbackForePlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    @JvmField
    val loadingAnimator: Animator

    init {
        val loadingDrawable = ContextCompat.getDrawable(context, R.drawable.ehivideo_loading)
        indeterminateDrawable = loadingDrawable
        isIndeterminate = true
        // Starting as GONE keeps the bar out of layout until showLoading is called.
        visibility = View.GONE
        // Built once, after the indeterminate drawable is set, and reused by every show and hide
        // call.
        loadingAnimator = createLoadingAnimator()
    }

    fun showLoading() {
        visibility = View.VISIBLE
        loadingAnimator.start()
    }

    fun hideLoading() {
        visibility = View.GONE
        loadingAnimator.pause()
    }
}
