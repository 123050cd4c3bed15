/*
 * Handles a "rating" tap on the rating guide sheet. It records the click, then on the main thread
 * starts the review flow, reports rate event 2 and dismisses the sheet.
 */
package com.ss.commonbusiness.feedback.rate

import android.view.View
import com.ss.android.common.utility.extension.safeLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import logging.Logger

internal class RateGuideActionSheetRatingClick(
        private val sheet: RateGuideActionSheet
) : (View) -> Unit {

    override fun invoke(view: View) {
        sheet.trackRateClick("rating")
        // GlobalScope is not tied to the sheet, and dismiss runs only after startReviewing
        // returns.
        GlobalScope.safeLaunch(Dispatchers.Main) {
            RateReviewManager.startReviewing()
            Logger.d("RateManager", "reportRateScore")
            RateManager.reportRateEvent(2)
            sheet.dismiss()
        }
    }

}
