/*
 * End action of the 0.9 shrink in playPressBounce. It scales back to 1 over 500 ms with overshoot
 * tension 1.8, so the card briefly passes full size and keeps the center pivot set by the first
 * step.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import android.view.animation.OvershootInterpolator

// 回弹动画的第二段：恢复到原始大小。
class PlayProCardBounceRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(500L)
            .setInterpolator(OvershootInterpolator(1.8f))
            .start()
    }
}
