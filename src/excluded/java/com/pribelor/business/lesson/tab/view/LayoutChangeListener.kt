package com.pribelor.business.lesson.tab.view

import android.view.View

class LayoutChangeListener(private val owner: LessonTabView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Only height changes matter here; a width change or a move alone is ignored.
        if (bottom - top != oldBottom - oldTop) owner.updateLayoutHeight()
    }
}
