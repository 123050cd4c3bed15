package com.pribelor.business.glivetutor.tutorchat

import android.view.View
import android.widget.PopupWindow

// Dismisses the popup, then runs the feedback callback posted on the parent view.
internal class FeedbackClickAction(
    private val popup: PopupWindow,
    private val parentView: View,
    private val onFeedbackClick: () -> Unit
) : (View) -> Unit {
    /**
     * Posting defers the callback until after dismiss() returns, so it runs once this click has
     * finished.
     */
    override fun invoke(it: View) {
        popup.dismiss()
        parentView.post { onFeedbackClick() }
    }
}
