/*
 * Keeps the rating scroller above the soft keyboard by setting its bottom margin to the keyboard
 * height, e.g. 800 px while shown, and back to 0 when hidden.
 */
package com.pribelor.business.solving.feedback

import app.business.base.ui.keyboard.observer.KeyboardHeightListener
import app.util.helper.ListUtils

import android.view.View

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.widgets.rate.RatingContentView

class ScrollerVisibilityCallback(contentView: RatingContentView): KeyboardHeightListener {
    private val scrollerView = contentView.findViewById<View>(R.id.ui_standard_solve_scroller_view)
    override fun onKeyboardHidden(height: Int) {
        ListUtils.updateMarginBottom(scrollerView, 0)
    }

    override fun onKeyboardShown(height: Int) {
        ListUtils.updateMarginBottom(scrollerView, height)
    }
}
