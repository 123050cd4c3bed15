/*
 * Clears the view's animating flag and scroll timestamp, then turns its sync callback off, undoing
 * StartAnimationAction.
 */
package com.ss.android.business.community.widget

import com.ss.android.common.utility.utils.ChoreographerUtils

class StopAnimationAction(private val view: MarqueeRecycleView) : () -> Unit {
    override fun invoke() {
        view.animating = false
        view.lastScrollTime = 0
        ChoreographerUtils.toggleSync(view.syncCallback, false)
    }
}
