/*
 * Fades a text view in and slides it up into place, driven by the Float value of a ValueAnimator;
 * values of any other type are ignored.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.rotatetext

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class FadeInUpdateListener(private val newText: GTextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        newText.apply {
            (animation.animatedValue as? Float)?.let {
                this.alpha = it
                // The offset is (1 - value) × 5 dp below the rest position: a value of 0 gives 5
                // dp, 0.4 gives 3 dp, and 1 gives none.
                this.translationY = (1 - it) * UIUtils.dpToPx(BaseApplication.appContext, 5)
            }
        }
    }
}
