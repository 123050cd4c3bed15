/*
 * Watches the subject list's layout and, when its width changes to a positive value, posts a
 * CenterScrollRunnable so the spacing update runs after this layout pass.
 */
package com.ss.android.business.takephoto.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SubjectListLayoutListener(val subjectSelectListView: RecyclerView) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val newWidth = right - left
        if (newWidth <= 0) return
        // A relayout at the same width, such as a height-only change, posts nothing.
        if (newWidth != oldRight - oldLeft) {
            subjectSelectListView.post(CenterScrollRunnable(newWidth, subjectSelectListView))
        }
    }
}
