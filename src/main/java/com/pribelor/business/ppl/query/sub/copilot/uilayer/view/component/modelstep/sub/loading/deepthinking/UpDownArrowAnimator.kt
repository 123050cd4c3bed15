/*
 * Wraps a ValueAnimator that passes each float frame to setRotate, together with an UP/DOWN state
 * that callers manage.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.animation.ValueAnimator

class UpDownArrowAnimator(val setRotate: (Float) -> Unit) {
    val animator = ValueAnimator()
    var state = State.UP

    init {
        animator.addUpdateListener { setRotate(it.animatedValue as Float) }
    }

    enum class State {
        UP,
        DOWN
    }
}
