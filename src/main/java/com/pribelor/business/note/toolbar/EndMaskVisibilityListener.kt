package com.pribelor.business.note.toolbar

import android.view.View

/** After a layout, shows the tool bar's end mask only when its tools overflow toward the end. */
class EndMaskVisibilityListener(private val toolBar: NoteToolBarView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        toolBar.setEndMaskShow(v.canScrollHorizontally(1))
    }
}
