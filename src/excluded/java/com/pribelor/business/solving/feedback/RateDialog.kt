/*
 * Shows the rating options in a bottom sheet: the arguments carry the answer type and positivity,
 * a RatingContentView is filled from them and given the FeedbackHelper, and a keyboard height
 * observer shifts the scroller while the user types. The observer created in createContent is
 * released in onDestroy.
 */
package com.pribelor.business.solving.feedback

import app.android.ui.dimens.DimenUtils
import app.business.base.ui.keyboard.observer.KeyboardHeightObserver

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.widgets.rate.RatingContentView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

class RateDialog: BaseBottomSheetDialogFragment() {
    private var answerType = 0
    private var positive = false
    private var feedbackHelper: FeedbackHelper? = null

    private var scrollHelper: KeyboardHeightObserver? = null
    companion object {
        /**
         * Only answerType and positive go into the Bundle; the helper is set straight on the
         * field, so every use of it is null-safe.
         */
        fun newInstance(answerType: Int, positive: Boolean, feedbackHelper: FeedbackHelper?): RateDialog {
            return RateDialog().apply {
                val args = Bundle()
                args.putInt("answer_type", answerType)
                args.putBoolean("positive", positive)
                arguments = args
                this.feedbackHelper = feedbackHelper
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to type 0 and a negative rating.
        answerType = arguments?.getInt("answer_type") ?: 0
        positive = arguments?.getBoolean("positive") ?: false
        // FeedbackHelper declares no onDialogCreated itself, so this call reaches the
        // RateDialogEventHandler it delegates to.
        feedbackHelper?.onDialogCreated(positive)
    }

    override fun createContent(container: FrameLayout) {
        // Inflated without attaching so its margin can be set before the addView below.
        val ratingContentView: RatingContentView = layoutInflater.inflate(R.layout.rating_content_view,container,false) as RatingContentView
        ratingContentView.feedbackHelper = feedbackHelper
        ratingContentView.bindRatingOptions(answerType)
        ratingContentView.showOptionView(positive)
        ratingContentView.resetContainerBackground()
        (ratingContentView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it : ViewGroup.MarginLayoutParams ->
            it.bottomMargin = DimenUtils.dpToPx(BaseApplication.getInstance(), 4).toInt()
        }
        // The first lambda does nothing; the second closes the sheet.
        ratingContentView.setSubmitCallback({
            }) {
                dismiss()
            }
        container.addView(ratingContentView)
        // No observer is made while the fragment has no activity, and in that case no listener is
        // set either.
        scrollHelper = activity?.let { activity ->
            KeyboardHeightObserver.create(activity)
        }
        scrollHelper?.listener = ScrollerVisibilityCallback(ratingContentView)
    }

    override fun onDestroy() {
        super.onDestroy()
        scrollHelper?.release()
    }
}
