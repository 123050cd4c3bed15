/*
 * Moves an outgoing text view on each animator frame. Its alpha follows the animated float, and
 * translationY is (1 - value) times -5dp, so as the value falls from 1 to 0 the view fades while
 * rising 5dp.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.rotatetext

import android.animation.ValueAnimator
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class OldTextFadeListener(val oldText: GTextView): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (animation.animatedValue as? Float)?.let { value ->
            oldText.alpha = value
            // 平移动画
            oldText.translationY = (1 - value) * UIUtils.dip2Px(BaseApplication.instance, -5f)
        }
    }
}
