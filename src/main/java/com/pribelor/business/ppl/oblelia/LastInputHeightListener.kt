/*
 * Watches an input view's layout, and when its height differs from the one held in the shared
 * IntRef, stores the new height and posts a web view scroll-to-bottom.
 */
package com.pribelor.business.ppl.oblelia

import android.view.View
import kotlin.jvm.internal.Ref

class LastInputHeightListener(
    private val lastInputHeight: Ref.IntRef,
    private val dialog: ObleLiaDialog
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val newInputHeight = bottom - top
        // A pure move, such as top 100→120 with bottom 500→520, keeps the height at 400 and
        // triggers nothing.
        if (newInputHeight != this.lastInputHeight.element) {
            this.lastInputHeight.element = newInputHeight
            this.dialog.webView?.post(ScrollWebToBottomRunnable(this.dialog))
        }
    }
}
