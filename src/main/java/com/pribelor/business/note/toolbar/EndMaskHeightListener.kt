package com.pribelor.business.note.toolbar

import android.view.View
import com.renvenia.android.h.intelligence.R

/** Keeps the tool bar's end mask as tall as its row of tools. */
class EndMaskHeightListener(private val toolBar: NoteToolBarView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val endMask = toolBar.findViewById<View>(R.id.endMask) ?: return
        if (endMask.layoutParams.height != v.height) {
            endMask.layoutParams = endMask.layoutParams.apply { height = v.height }
        }
    }
}
