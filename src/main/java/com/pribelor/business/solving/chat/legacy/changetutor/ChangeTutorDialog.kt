/*
 * Bottom sheet that asks why the user wants to change tutor. newInstance packs the answer type and
 * two ids into arguments, onCreate reads them back into fields, and createContent passes them to a
 * rate option view. On submit, the button is disabled and changeTutor runs on the feedback helper
 * from the host activity. The sheet is then dismissed and the button re-enabled. If the host
 * activity is not an IRatePage, submitting does nothing.
 */
package com.pribelor.business.solving.chat.legacy.changetutor

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import app.common.base.ui.view.utils.ViewUtils
import com.pribelor.business.solving.chat.legacy.widget.rate.RateOptionView
import com.pribelor.business.solving.history.HistoryDetailActivity
import com.pribelor.business.solving.page.IRatePage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.launch

class ChangeTutorDialog : BaseBottomSheetPopupFragment() {
    private lateinit var contentView: ViewGroup
    private var answerType = 0
    private var solutionId = 0L
    private var questionId = 0L

    companion object {
        /**
         * These keys must match the ones read in onCreate. The values go into arguments so they
         * can be restored when the system recreates the fragment.
         */
        fun newInstance(answerType: Int, solutionId: Long, questionId: Long): ChangeTutorDialog {
            return ChangeTutorDialog().apply {
                val bundle = Bundle()
                bundle.putInt("answer_type", answerType)
                bundle.putLong("solutionId", solutionId)
                bundle.putLong("questionId", questionId)
                this.arguments = bundle
            }
        }

        /**
         * Returns null when the fragment has no activity or the activity is not an IRatePage.
         */
        private fun ChangeTutorDialog.feedbackHelperOf() = (this.activity as? IRatePage)?.provideFeedbackHelper()
    }

    override fun createContent(container: FrameLayout) {
        contentView =
            layoutInflater.inflate(
                R.layout.solve_change_tutor_reason_layout,
                container,
                false
            ) as ViewGroup

        contentView.findViewById<RateOptionView>(R.id.ll_rate_option_layout)
            ?.apply {
                // These fields are set in onCreate; until then they hold 0.
                initData(answerType, true, solutionId, questionId)
                setSubmitText(R.string.ui_standard_confirm)
                show(false, false)
                setSubmitHandler { btn, reasons ->
                    feedbackHelperOf()?.let {
                        btn.isEnabled = false
                        // Runs in the fragment's lifecycle scope, so dismiss and re-enable happen
                        // only after changeTutor returns.
                        lifecycleScope.launch {
                            it.changeTutor(
                                (activity as? BaseActivity)?.currentPageInfo,
                                reasons,
                                this@ChangeTutorDialog.activity is HistoryDetailActivity,
                                mOtherReasonContent
                            )
                            dismiss()
                            btn.isEnabled = true
                        }
                    }
                }

                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // Converts dp to pixels with rounding: at density 2.0, 13 * 2 + 0.5 = 26.5,
                    // which becomes 26.
                    topMargin = (13 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                    bottomMargin = (24 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                }
            }

        container.addView(contentView)

        setTitleInfo(ViewUtils.getString(R.string.flutter_reasons_of_changing), false)
        setSubtitle(ViewUtils.getString(R.string.flutter_change_totur_subtitle))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives Bundle's default of 0, and null arguments give 0 through the elvis
        // operator.
        answerType = arguments?.getInt("answer_type") ?: 0
        solutionId = arguments?.getLong("solutionId") ?: 0L
        questionId = arguments?.getLong("questionId") ?: 0L
    }

    fun getContentHeight(): Int {
        return 0
    }

}
