/*
 * Runnable meant to run after layout; it enables both text views, reads their hit rects and
 * installs a TouchDelegate on the right view's parent.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView

// extends the right view's touch area leftwards to the left edge of the left view
class TouchDelegateRunnable(
    viewRight: GTextView,
    viewLeft: GTextView
) : Runnable {
    val viewRight: View = viewRight
    val viewLeft: View = viewLeft

    override fun run() {
        val out1 = Rect()
        val out2 = Rect()

        viewRight.isEnabled = true
        viewRight.getHitRect(out2)

        viewLeft.isEnabled = true
        viewLeft.getHitRect(out1)

        // Hit rects are in each view's parent coordinates, so the edges match only when both views
        // share that parent.
        out2.left = out1.left
        (viewRight.parent as? View)?.touchDelegate = TouchDelegate(out2, viewRight)
    }

}
