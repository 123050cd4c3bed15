/*
 * Runs after a width change, giving the subject adapter half the new width as spacing and
 * redrawing only the first and last items.
 */
package com.ss.android.business.takephoto.utils

import androidx.recyclerview.widget.RecyclerView
import photosearch.subjects.SubjectListAdapter

class CenterScrollRunnable(
    val newWidth: Int,
    val subjectSelectListView: RecyclerView
) : Runnable {
    override fun run() {
        val adapter = subjectSelectListView.adapter as? SubjectListAdapter ?: return
        // Nothing is redrawn when updateSpacing returns false; for example, a width of 1080 passes
        // a spacing of 540.
        if (!adapter.updateSpacing(newWidth / 2)) return
        adapter.notifyItemChanged(0)
        adapter.notifyItemChanged(adapter.itemCount - 1)
    }
}
