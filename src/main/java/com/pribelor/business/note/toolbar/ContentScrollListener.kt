package com.pribelor.business.note.toolbar

import androidx.recyclerview.widget.RecyclerView

/** Shows the tool bar's end mask while its tools can still scroll on toward the end. */
class ContentScrollListener(private val toolBar: NoteToolBarView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        toolBar.setEndMaskShow(recyclerView.canScrollHorizontally(1))
    }
}
