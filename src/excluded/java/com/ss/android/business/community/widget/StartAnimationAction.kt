/*
 * Sets the view's animating flag, then asks it to start syncing.
 */
package com.ss.android.business.community.widget

class StartAnimationAction(private val view: MarqueeRecycleView) : () -> Unit {
    override fun invoke() {
        view.animating = true
        view.tryStartAnimation()
    }
}
