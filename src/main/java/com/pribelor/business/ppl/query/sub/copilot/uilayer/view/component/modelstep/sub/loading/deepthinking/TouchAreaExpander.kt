/*
 * Widens the tap target of the right text view to the left. When run, it enables both views, reads
 * their hit rectangles, stretches the right view's rectangle to begin at the left view's left edge
 * and installs it as a TouchDelegate on the right view's parent. Hit rectangles only hold real
 * bounds after layout, so this must run after both views are laid out.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

import com.bytedance.android.ehi.ui.view.GTextView

class TouchAreaExpander(
    private val rightView: GTextView,
    private val leftView: GTextView
) : Runnable {

    override fun run() {
        val rightContent: View = rightView
        val textView: View = leftView
        // Use the child View to set the TouchDelegate.
        val parentRect = Rect()
        val rightRect = Rect()
        with(rightContent) {
            isEnabled = true
            getHitRect(rightRect)
        }
        with(textView) {
            isEnabled = true
            getHitRect(parentRect)
        }
        // getHitRect returns parent coordinates, so this edge lines up only when both views share
        // a parent.
        rightRect.left = parentRect.left
        (rightContent.parent as? View)?.touchDelegate = TouchDelegate(rightRect, rightContent)
    }
}
