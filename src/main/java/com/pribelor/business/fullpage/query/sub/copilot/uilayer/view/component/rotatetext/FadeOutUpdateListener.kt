/*
 * Fades a text view out while lifting it, driven by the Float value of a ValueAnimator; values of
 * any other type are ignored.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.rotatetext

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class FadeOutUpdateListener(private val oldText: GTextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        oldText.apply {
            (animation.animatedValue as? Float)?.let {
                this.alpha = it
                // As the animator runs from 1 to 0, the offset grows from 0 to 5 dp upward
                // (negative y); at 0.5 it is 2.5 dp up.
                this.translationY = (1 - it) * UIUtils.dpToPx(BaseApplication.appContext, -5)
            }
        }
    }
}
