/*
 * Image view that shows the copilot arrow drawable and hooks a ValueAnimator to itself through an
 * ArrowRotationListener built on this view. The direction is held in a State field that starts at
 * UP, and the listener is attached once in init, so every later update from the animator reaches
 * it.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.arrow

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import arrow2.ArrowRotationListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.loadDrawable

class UpDownAnimArrow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int =0)
    : AppCompatImageView(context, attributeSet, defStyleAttr) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    enum class State {
        UP, DOWN
    }
    private val animator = ValueAnimator()
    private var state = State.UP

    init {
        val drawable = (null as Context?).loadDrawable(R.drawable.ppl_copilot_arrow)
        setImageDrawable(drawable)
        animator.addUpdateListener(ArrowRotationListener(this))
    }
}
