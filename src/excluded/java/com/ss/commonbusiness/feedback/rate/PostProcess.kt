package com.ss.commonbusiness.feedback.rate

import androidx.fragment.app.FragmentActivity
import com.ss.android.common.utility.context.BaseApplication

/**
 * What the rate guide sheet's buttons do. The comment button sends the user to rate the app: the
 * store's in-app review when the sheet offers the star rating, else the app's store page. The
 * feedback button opens the store comment sheet. Each choice is reported like the other rate
 * guides' (2: rating, 3: feedback).
 */
object PostProcess {

    fun onClickRateGuidePopupCommentButton(activity: FragmentActivity, starRating: Boolean, report: Boolean) {
        if (starRating) {
            RateReviewManager.startReviewing()
        } else {
            RateReviewManager.openGooglePlay(BaseApplication.instance)
        }
        if (report) {
            RateManager.reportRateEvent(2)
        }
    }

    fun onClickRateGuidePopupFeedbackButton(activity: FragmentActivity, starRating: Boolean) {
        RateManager.reportRateEvent(3)
        StoreScoreActionSheet().showIfNotSaved(activity.supportFragmentManager, "StoreCommentTag")
    }
}
