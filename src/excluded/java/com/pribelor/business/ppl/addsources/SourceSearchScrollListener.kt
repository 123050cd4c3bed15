package com.pribelor.business.ppl.addsources

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.common.utility.ui.KeyBoardUtils

class SourceSearchScrollListener(private val activity: SourceSearchActivity) : RecyclerView.r_2() {

    override fun a(newState: Int, recyclerView: RecyclerView) {
        // hide the keyboard once the list starts being dragged
        if (newState == 1) {
            // Only state 1 (dragging) hides the keyboard, so settling and idle scroll states leave
            // it as it is.
            KeyBoardUtils.hideKeyboard(activity)
        }
    }

}
