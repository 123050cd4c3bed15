package com.pribelor.business.note.toolbar

import android.view.View

/** Shows the tool bar's end mask while the table tools can still scroll on toward the end. */
class TableScrollChangeListener(private val toolBar: NoteToolBarView) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        toolBar.setEndMaskShow(v.canScrollHorizontally(1))
    }
}
