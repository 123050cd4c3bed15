/*
 * A rating panel that lets the user pick helpful or unhelpful, reveals a RateOptionView for that
 * choice and submits the chosen reasons through a FeedbackHelper. bindRatingOptions must run first
 * to store the rating and wire both groups; each tap then reaches showOptionView, whose submit
 * handler launches a coroutine that reports the start, awaits rate and hands the result to the
 * callbacks from setSubmitCallback.
 */
package com.pribelor.business.solving.widgets.rate

import app.business.solving.machine.provider.FeedbackHelperProvider
import app.uikit.base.view.interaction.click.ViewClickHandler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.feedback.FeedbackHelper
import com.ss.android.common.utility.utils.VibratorUtils

import database.entity.Type

import e.o.q_2

import kotlinx.coroutines.launch

class RatingContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passed to the option view on each showOptionView; replaced by bindRatingOptions.
     */
    private var rating: Int = Type.POSITIVE.ordinal
    private var onSubmitResult: ((Boolean) -> Unit)? = null
    private var onStartSubmit: (() -> Unit)? = null

    /**
     * With nothing assigned, the getter asks a FeedbackHelperProvider context on every read
     * without caching it, and yields null for any other context.
     */
    var feedbackHelper: FeedbackHelper? = null
        get() {
            if (field == null) {
                return (context as? FeedbackHelperProvider)?.provideFeedbackHelper()
            }
            return field
        }


    fun setSubmitCallback(onStartSubmit: () -> Unit = {}, cb: (Boolean) -> Unit) {
        onSubmitResult = cb
        this.onStartSubmit = onStartSubmit
    }

    fun resetContainerBackground() {
        val rateContainer = findViewById<LinearLayout>(R.id.rating_container)
        rateContainer?.run {
            // Drops the background and top padding while keeping the other three paddings.
            background = null
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
    }

    fun bindRatingOptions(rating: Int) {
        this.rating = rating

        val helpfulGroup = findViewById<LinearLayout>(R.id.helpfulGroup)
        helpfulGroup?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                VibratorUtils.vibrate()
                ViewClickHandler.onViewClicked(this@RatingContentView)
                showOptionView(true)
            }
        })

        val unhelpfulGroup = findViewById<LinearLayout>(R.id.unHelpfulGroup)
        unhelpfulGroup?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                VibratorUtils.vibrate()
                ViewClickHandler.onViewClicked(this@RatingContentView)
                showOptionView(false)
            }
        })

    }

    fun showOptionView(isPositive: Boolean) {

        // For isPositive true the helpful group becomes selected and unclickable while unhelpful
        // stays clickable, so only a change of choice fires again.
        findViewById<LinearLayout>(R.id.helpfulGroup)?.run {
            isSelected = isPositive
            isClickable = !isPositive
        }
        findViewById<LinearLayout>(R.id.unHelpfulGroup)?.run {
            isSelected = !isPositive
            isClickable = isPositive
        }

        val rate_option_view = findViewById<View>(R.id.rate_option_view) as? RateOptionView
        rate_option_view?.apply {
            // Both ids fall back to 0L when no helper is available.
            initData(rating, false, feedbackHelper?.solutionId ?: 0L, feedbackHelper?.questionId ?: 0L)
            setOptionsVisible(isPositive, true) {
                ScrollHelper.scrollToBottom(this@RatingContentView.findViewById(R.id.ui_standard_solve_scroller_view))
            }
            // With no helper the submit does nothing and the button stays enabled.
            setSubmitHandler { btn, reasons ->
                feedbackHelper?.run {
                    // The polarity sent comes from the option view, not from the isPositive
                    // argument.
                    val positive = this@apply.positive
                    this@RatingContentView.feedbackHelper?.updatePositive(positive)
                    // Stays disabled until rate returns, blocking a second submission meanwhile.
                    btn.isEnabled = false
                    q_2.a(activity).launch {
                        onStartSubmit?.invoke()
                        val result = rate(positive, reasons, null, this@apply.mOtherReasonContent)

                        onSubmitResult?.invoke(result)
                        btn.isEnabled = true
                    }
                }
            }
        }

    }

    companion object ScrollHelper {
        /**
         * Does nothing if the scroll view is null or has no child; otherwise hands on the first
         * child's measured height with an x of 0.
         */
        fun scrollToBottom(scrollView: NestedScrollView?) {
            scrollView?.let { s ->
                val child = s.getChildAt(0)
                child?.let {
                    s.a(0, it.measuredHeight)
                }
            }
        }
    }
}
