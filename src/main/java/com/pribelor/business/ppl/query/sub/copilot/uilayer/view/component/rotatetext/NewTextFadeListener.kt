/*
 * Moves an incoming text view on each animator frame. Its alpha follows the animated float, and
 * translationY is (1 - value) times 5dp, so at 0.5 the view is half opaque and 2.5dp below its
 * resting position.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.rotatetext

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class NewTextFadeListener(
    val newText: GTextView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let { value ->
            newText.alpha = value
            // 平移动画
            newText.translationY = (1 - value) * UIUtils.dip2Px(BaseApplication.instance, 5f)
        }
    }
}
