/*
 * Handles a "too bad" tap on the rating guide sheet. It records the click and reports rate event
 * 3. If the sheet's context is a FragmentActivity, it shows a StoreScoreActionSheet and hands the
 * sheet's dismiss callback to it. Then it dismisses the original sheet.
 */
package com.ss.commonbusiness.feedback.rate

import android.view.View
import androidx.fragment.app.FragmentActivity
import logging.Logger

internal class RateGuideActionSheetTooBadClick(
        private val sheet: RateGuideActionSheet
) : (View) -> Unit {

    override fun invoke(view: View) {
        sheet.trackRateClick("too_bad")
        Logger.d("RateManager", "reportRateFeedback")
        RateManager.reportRateEvent(3)
        // The callback is detached from this sheet before its dismiss below, then attached to the
        // new sheet.
        sheet.onDismissCallback?.let { sheet.removeDismissCallback(it) }
        (sheet.context as? FragmentActivity)?.let {
            StoreScoreActionSheet().apply {
                show(it.supportFragmentManager, "StoreCommentTag")
                this@RateGuideActionSheetTooBadClick.sheet.onDismissCallback?.let { callback ->
                    this.setOnDismissCallback(callback)
                }
            }
        }
        sheet.dismiss()
    }

}
