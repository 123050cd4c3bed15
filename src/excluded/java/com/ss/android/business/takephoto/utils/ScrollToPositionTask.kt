/*
 * Smoothly scrolls the subject list to a fixed position through the manager's scroller, and does
 * nothing when no scroller is set.
 */
package com.ss.android.business.takephoto.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollToPositionTask(
    val manager: SubjectListManager,
    val position: Int,
    val subjectSelectListView: RecyclerView
) : Runnable {
    override fun run() {
        manager.subjectScroller?.scrollToPosition(
            position,
            subjectSelectListView.layoutManager as LinearLayoutManager,
            true
        )
    }
}
