/*
 * Shows a rating form for one answer as a bottom sheet. newInstance puts the answer type and the
 * positive flag into the fragment arguments, and onCreate copies them into fields. The feedback
 * helper is assigned straight to a field and is not part of the arguments. createContent inflates
 * the rating view, feeds it those values, and dismisses the sheet once a rating is submitted.
 */
package com.pribelor.business.solving.chat.legacy.changetutor

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.chat.legacy.widget.rate.RatingContentView
import com.pribelor.business.solving.chat.legacy.widget.rate.RatingLayoutType
import app.common.base.ui.view.utils.ViewUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment

class RateDialog : BaseBottomSheetPopupFragment() {

    companion object {
        fun newInstance(
            type: Int,
            isPositive: Boolean,
            helper: FeedbackHelper?,
        ): RateDialog {
            val dialog = RateDialog()

            val args = Bundle()
            args.putInt("answer_type", type)
            args.putBoolean("positive", isPositive)
            dialog.arguments = args
            dialog.feedbackHelper = helper

            return dialog
        }
    }

    private var answerType = 0

    private var positive = false

    private var feedbackHelper: FeedbackHelper? = null

    override fun createContent(container: FrameLayout) {
        val view =
            layoutInflater.inflate(R.layout.solve_rating_content_view, container, false) as RatingContentView
        view.feedbackHelper = feedbackHelper
        // The view is bound in chat layout with no item; the ask-again entry is then hidden and
        // the options are shown according to the positive flag.
        view.bind(null, answerType, RatingLayoutType.CHAT)
        view.setAskItAgainVisibility(false)
        view.showOptionView(positive)
        view.clearRatingBackground()

        // 底部留出 4dp 间距
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // Converts 4dp to pixels, rounding to nearest: at density 2.75, 4 × 2.75 + 0.5 = 11.5,
            // truncated to 11 px.
            bottomMargin = (4 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        }

        view.setSubmitCallback { dismiss() }

        container.addView(view)
        setTitleInfo(ViewUtils.getString(R.string.feedback_answer), false)
        setTitleStyle(
            20f,
            R.font.ui_standard_redhat_display_bold,
            "middle_title"
        )
        setLeftIcon(null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments fall back to type 0 and a non-positive rating.
        answerType = arguments?.getInt("answer_type") ?: 0
        positive = arguments?.getBoolean("positive") ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
