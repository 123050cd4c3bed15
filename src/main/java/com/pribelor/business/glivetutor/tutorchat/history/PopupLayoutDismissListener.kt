/*
 * Dismisses a popup when the watched view's size changes during layout.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View
import android.widget.PopupWindow

internal class PopupLayoutDismissListener(private val popup: PopupWindow) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Only width and height are compared, so a pure move (left 0→10, right 100→110) keeps the
        // popup open.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            popup.dismiss()
        }
    }
}
