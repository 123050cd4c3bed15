/*
 * Owns a 400 ms eased ValueAnimator whose frames drive the container's alpha and progress through
 * ProgressAnimatorUpdateListener; construction also sets the container's beginHeight to 64 dp.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.animation.ValueAnimator
import animation.CubicBezier
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class StemContainerAnimator(val container: StemEditDialogContainer) {
  val animator = ValueAnimator().apply {
    interpolator = CubicBezier.create(0.35f, 1.25f, 0.68f, 1.0f)
    duration = 400L
  }

  init {
    container.beginHeight = UIUtils.dip2Px(BaseApplication.instance, 64f).toInt()
    animator.addUpdateListener(ProgressAnimatorUpdateListener(this))
  }
}
